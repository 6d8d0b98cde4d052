/*
 * Parses a string into T, returning an empty Optional when no value results.
 */
package org.dalrozo.jaddress.entity.standard;

import java.util.Optional;

public interface FromString<T> {

	public Optional<T> from(String string);
}
