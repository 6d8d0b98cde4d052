/*
 * Gives enum-like result kinds their ordinal, name, full constant set and classification flags.
 */
package org.dalrozo.jaddress.parser;

public interface ResolverResultKind {
	int ordinal();
	String name();
	ResolverResultKind[] valuesAsArray();
	boolean isBooleanType();

	/**
	 * いずれかの要素と Match しうる
	 */
	boolean isMatchKindType();

	boolean isProcessedProcessor();
}
