/*
 * Checks that Either.left and Either.right fill only their own Optional field and leave the other
 * empty.
 */
package org.dalrozo.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Optional;

import org.junit.jupiter.api.Test;

class EitherTest {

	@Test
	void exactlyOneSideIsPresent() {
		Either<String, Integer> left = Either.left("failed");
		Either<String, Integer> right = Either.right(1);
		assertEquals(Optional.of("failed"), left.left);
		assertEquals(Optional.empty(), left.right);
		assertEquals(Optional.empty(), right.left);
		assertEquals(Optional.of(1), right.right);
	}
}
