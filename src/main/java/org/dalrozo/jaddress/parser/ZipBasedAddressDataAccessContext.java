package org.dalrozo.jaddress.parser;

import java.util.List;
import java.util.stream.Stream;

import org.dalrozo.jaddress.entity.standard.郵便番号;
import org.dalrozo.jaddress.entity.zip.ZipBasedAddress;

/**
 * The zip dictionary rows (KEN_ALL form) behind a parse.
 */
public interface ZipBasedAddressDataAccessContext {

	List<? extends ZipBasedAddress> selectZipBasedAddresssByZip(郵便番号 zip);

	Stream<? extends ZipBasedAddress> selectAllZipBasedAddress();

	/**
	 * True when a row of the zip names the town and is flagged as a town with 丁目.
	 */
	default boolean is丁目を有する町域(郵便番号 zip, String townName) {
		return selectZipBasedAddresssByZip(zip).stream()
				.anyMatch(row -> row.allTownNames().contains(townName) && row.丁目を有する町域());
	}
}
