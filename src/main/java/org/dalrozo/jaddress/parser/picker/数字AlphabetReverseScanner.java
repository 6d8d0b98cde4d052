/*
 * Counts both number runs and alphabet runs as part of the value, so a backward scan over "A101"
 * takes both runs.
 */
package org.dalrozo.jaddress.parser.picker;

import java.util.function.Predicate;

import org.dalrozo.jaddress.parser.CharacterKind;

public class 数字AlphabetReverseScanner extends ReverseScanner{

	@Override
	public Predicate<CharacterKind> targetKindPredicate() {
		Predicate<CharacterKind> predicate = CharacterKind::isNumber;
		return predicate.or(CharacterKind::isAlphabet);
	}
}
