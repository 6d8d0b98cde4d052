/*
 * Declares the fifteen per-kind boolean tests on which SingleCharacterKindAnyMatch and
 * SingleCharacterKindNotMatch build their defaults, so an implementer only has to supply these.
 */
package org.dalrozo.jaddress.parser;

public interface SingleCharacterKindAllMatch {
	boolean isArabicNumber();
	boolean isSymbol();
	boolean isAlphabet();
	boolean isJapaneseNumber();
	boolean isHiragana();
	boolean isKatakana();
	boolean isDelimitorHyphen();
	boolean isDelimitorSlash();
	boolean isDelimitorSpace();
	boolean isDelimitorComma();
	boolean isDelimitorJapanese();
	
	/**
	 * These three address-delimiter tests sit beside the general isDelimitorJapanese test and are
	 * declared separately from it.
	 */
	boolean isDelimitorJapaneseCyoumeAddress();
	boolean isDelimitorJapaneseBanchiAddress();
	boolean isDelimitorJapaneseGouAddress();
	
	boolean isNormal();
}
