/*
 * Checks ListsAndSeparator in two ways: create replaces the item at an index with the separator
 * list returned by the function. compareTo ranks a value without a separator, or without a
 * right-hand list, before one that has it.
 */
package org.dalrozo.jaddress.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.dalrozo.jaddress.parser.AddressesIndex;
import org.junit.jupiter.api.Test;

class ListsAndSeparatorTest {

	@Test
	void createPutsTheSeparatorsInPlaceOfTheTarget() {
		// AddressesIndex(1) targets b, the second item, and the function's list takes its place.
		assertEquals(List.of("a", "-", "c"),
				new ListsAndSeparator<>(List.of("a", "b", "c")).create(new AddressesIndex(1), target -> List.of("-")).allAsList());
	}

	@Test
	void compareToOrdersAbsentSeparatorsAndRightsFirst() {
		assertEquals(0, new ListsAndSeparator<>(List.of("a")).compareTo(new ListsAndSeparator<>(List.of("a"))));
		assertEquals(-1, new ListsAndSeparator<>(List.of("a")).compareTo(new ListsAndSeparator<>(List.of("a"), "-")));
		assertEquals(-1, new ListsAndSeparator<>(List.of("a"), "-").compareTo(new ListsAndSeparator<>(List.of("a"), "-", List.of("b"))));
	}
}
