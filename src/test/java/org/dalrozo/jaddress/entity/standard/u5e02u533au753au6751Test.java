package org.dalrozo.jaddress.entity.standard;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

class u5e02u533au753au6751Test {

	@Test
	void fromFindsAFullNameOrTheFirstOfASharedBaseName() {
		u5e02u533au753au6751.set(new TreeSet<>(List.of(new u5e02u533au753au6751Value("府中市"), new u5e02u533au753au6751Value("府中町"))));
		assertEquals("府中市", u5e02u533au753au6751.from("府中").get().asString());
		assertEquals("府中町", u5e02u533au753au6751.from("府中町").get().asString());
	}
}
