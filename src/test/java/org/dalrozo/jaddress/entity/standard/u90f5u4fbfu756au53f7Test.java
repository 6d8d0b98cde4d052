package org.dalrozo.jaddress.entity.standard;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class u90f5u4fbfu756au53f7Test {

	@Test
	void writtenFormsGiveDigitsAndHyphenated() {
		for (String written : new String[] { "542-0082", "5420082", "５４２－００８２" }) {
			u90f5u4fbfu756au53f7 zip = new u90f5u4fbfu756au53f7(written);
			assertEquals("5420082", zip.value, written);
			assertEquals("542-0082", zip.hyphonated, written);
		}
	}
}
