/*
 * Takes the value from the runs that CharacterKind counts as Japanese; 様方Picker uses it for names
 * before "様方".
 */
package org.dalrozo.jaddress.parser.picker;

import java.util.function.Predicate;

import org.dalrozo.jaddress.parser.CharacterKind;

public class 漢字ReverseScanner extends ReverseScanner{

	@Override
	public Predicate<CharacterKind> targetKindPredicate() {
		return CharacterKind::isJapanese;
	}
}
