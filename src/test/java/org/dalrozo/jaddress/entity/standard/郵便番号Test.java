/*
 * Checks that 郵便番号 accepts hyphenated, bare and full-width forms alike, giving seven ASCII digits
 * in value and the hyphenated form in hyphonated.
 */
package org.dalrozo.jaddress.entity.standard;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class 郵便番号Test {

	@Test
	void writtenFormsGiveDigitsAndHyphenated() {
		for (String written : new String[] { "542-0082", "5420082", "５４２－００８２" }) {
			郵便番号 zip = new 郵便番号(written);
			assertEquals("5420082", zip.value, written);
			assertEquals("542-0082", zip.hyphonated, written);
		}
	}
}
