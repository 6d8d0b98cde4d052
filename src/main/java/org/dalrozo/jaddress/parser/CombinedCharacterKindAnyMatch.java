/*
 * Any-match checks for the four categories, whose defaults return the matching all-match answer;
 * CharacterKinds overrides each to test for at least one held kind in the category.
 */
package org.dalrozo.jaddress.parser;

public interface CombinedCharacterKindAnyMatch extends CombinedCharacterKindAllMatch {

	default boolean anyMatchJapanese() {
		return isJapanese();
	}

	default boolean anyMatchDelimitor() {
		return isDelimitor();
	}
	
	default boolean anyMatchJapanesAddressDelimitor() {
		return isJapanesAddressDelimitor();
	}
	default boolean anyMatchNumber() {
		return isNumber();
	}
}
