package org.dalrozo.jaddress.parser;

import java.util.List;

import org.dalrozo.jaddress.entity.zip.ZipBasedAddress;

/**
 * Holds the zip dictionary rows of the address's zip.
 */
public interface u90f5u4fbfu756au53f7u8f9eu66f8Holder {

	List<? extends ZipBasedAddress> zipBasedAddresses();

	void setZipBasedAddresses(List<? extends ZipBasedAddress> zipBasedAddresses);
}
