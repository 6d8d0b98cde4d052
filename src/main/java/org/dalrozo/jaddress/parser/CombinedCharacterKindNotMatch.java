/*
 * Not-match checks are the negation of the any-match checks, so they follow whichever any-match
 * version the implementer supplies; for an empty CharacterKinds each returns true.
 */
package org.dalrozo.jaddress.parser;

public interface CombinedCharacterKindNotMatch extends CombinedCharacterKindAnyMatch {

	default boolean notMatchJapanese() {
		return false == anyMatchJapanese();
	}

	default boolean notMatchDelimitor() {
		return false == anyMatchDelimitor();
	}
	
	default boolean notMatchJapanesAddressDelimitor() {
		return false == anyMatchJapanesAddressDelimitor();
	}
	default boolean notMatchNumber() {
		return false == anyMatchNumber();
	}
}
