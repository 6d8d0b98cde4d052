package org.dalrozo.jaddress.parser;

import java.util.List;

import org.dalrozo.jaddress.entity.zip.ZipBasedAddress;

/**
 * Holds the zip dictionary rows of the address's zip.
 */
public interface 郵便番号辞書Holder {

	List<? extends ZipBasedAddress> zipBasedAddresses();

	void setZipBasedAddresses(List<? extends ZipBasedAddress> zipBasedAddresses);
}
