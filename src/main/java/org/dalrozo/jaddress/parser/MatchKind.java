package org.dalrozo.jaddress.parser;

/**
 * How a word was found in a text: as it stands, only after normalization, or not at all.
 */
public enum MatchKind {
	Match,
	NormalizedMatch,
	NoMatch,
	;
}
