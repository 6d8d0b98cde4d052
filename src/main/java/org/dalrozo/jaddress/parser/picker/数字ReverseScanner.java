package org.dalrozo.jaddress.parser.picker;

import java.util.function.Predicate;

import org.dalrozo.jaddress.parser.CharacterKind;

public class 数字ReverseScanner extends ReverseScanner{

	@Override
	public Predicate<CharacterKind> targetKindPredicate() {
		// Numbers only. Unlike 数字AlphabetReverseScanner, alphabet characters are not
		// target kinds here.
		return CharacterKind::isNumber;
	}
}
