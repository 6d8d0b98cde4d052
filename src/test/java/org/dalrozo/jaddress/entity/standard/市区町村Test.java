/*
 * Installs two names that share the base 府中 through set, then checks that from finds a full name
 * exactly and a bare base name as the first entry of the set.
 */
package org.dalrozo.jaddress.entity.standard;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

class 市区町村Test {

	@Test
	void fromFindsAFullNameOrTheFirstOfASharedBaseName() {
		市区町村.set(new TreeSet<>(List.of(new 市区町村Value("府中市"), new 市区町村Value("府中町"))));
		assertEquals("府中市", 市区町村.from("府中").get().asString());
		assertEquals("府中町", 市区町村.from("府中町").get().asString());
	}
}
