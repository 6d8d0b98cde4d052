package org.dalrozo.jaddress.parser.picker;

import java.util.function.Predicate;

import org.dalrozo.jaddress.parser.CharacterKind;

public class u6570u5b57ReverseScanner extends ReverseScanner{

	@Override
	public Predicate<CharacterKind> targetKindPredicate() {
		// Numbers only. Unlike u6570u5b57AlphabetReverseScanner, alphabet characters are not
		// target kinds here.
		return CharacterKind::isNumber;
	}
}
