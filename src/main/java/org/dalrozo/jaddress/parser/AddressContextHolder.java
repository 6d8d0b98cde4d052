package org.dalrozo.jaddress.parser;

/**
 * Gives access to the address context without fixing where it is stored.
 */
public interface AddressContextHolder {
	AddressContext addressContext();
}
