/*
 * Contract for turning an address token into a TripletAddressToken, either on its own or
 * continuing from an earlier triplet.
 */
package org.dalrozo.jaddress.parser;

public interface StringMatcher {

	public TripletAddressToken match(AddressToken prefix);
	
	public TripletAddressToken matchWithSuccessor(TripletAddressToken prefixHead);
}
