package org.dalrozo.util.function;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.Supplier;

/**
 * Turns code that throws checked exceptions into plain functional interfaces. An IOException is
 * rethrown as UncheckedIOException, any other checked exception inside a RuntimeException.
 */
public class Unchecked {

	public interface CheckedSupplier<T> {
		T get() throws Exception;
	}

	public interface CheckedRunnable {
		void run() throws Exception;
	}

	public static <T> Supplier<T> of(CheckedSupplier<T> supplier) {
		return () -> {
			try {
				return supplier.get();
			} catch (Exception e) {
				throw unchecked(e);
			}
		};
	}

	public static Runnable of(CheckedRunnable runnable) {
		return () -> {
			try {
				runnable.run();
			} catch (Exception e) {
				throw unchecked(e);
			}
		};
	}

	static RuntimeException unchecked(Exception e) {
		if (e instanceof RuntimeException r) {
			return r;
		}
		return e instanceof IOException io ? new UncheckedIOException(io) : new RuntimeException(e);
	}
}
