package org.dalrozo.jaddress.parser;

/**
 * An index into a list of addresses.
 */
public class AddressesIndex {

	public final int value;

	public AddressesIndex(int value) {
		this.value = value;
	}
}
