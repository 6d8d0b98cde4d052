/*
 * Gives access to the context that covers the whole address being parsed.
 */
package org.dalrozo.jaddress.parser;

public interface OverAllAddressContextHolder{
	
	OverAllAddressContext overAllAddressContext();
	
}
