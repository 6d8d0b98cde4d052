package org.dalrozo.util;

import java.util.Optional;

/**
 * Holds either a left value (e.g. a failure) or a right value (a success).
 */
public final class Either<L, R> {

	public final Optional<L> left;
	public final Optional<R> right;

	Either(Optional<L> left, Optional<R> right) {
		this.left = left;
		this.right = right;
	}

	public static <L, R> Either<L, R> left(L value) {
		return new Either<>(Optional.of(value), Optional.empty());
	}

	public static <L, R> Either<L, R> right(R value) {
		return new Either<>(Optional.empty(), Optional.of(value));
	}
}
