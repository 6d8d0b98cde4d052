/*
 * Converts a list of ResolverResult to and from a string for one kind type. Decoding returns a
 * Try, so a failure is carried as a value.
 */
package org.dalrozo.jaddress.parser;

import io.vavr.control.Try;

import java.util.List;
import java.util.function.Supplier;

public interface ResolverResultCodec {
	
	public Class<? extends ResolverResultKind> target();
	public String toString(List<ResolverResult> resolverResults);
	public Try<List<ResolverResult>> toResolverResults(Supplier<String> stringSupplier);

}
