/*
 * Adds an anyMatch default for each test in SingleCharacterKindAllMatch, and each default returns
 * the matching is-method unchanged. Unless an implementer overrides them, anyMatchX and isX
 * therefore always agree. An override here also changes the matching notMatch default in
 * SingleCharacterKindNotMatch, because that default negates the anyMatch result rather than the
 * is-method.
 */
package org.dalrozo.jaddress.parser;

public interface SingleCharacterKindAnyMatch extends SingleCharacterKindAllMatch {
	
	/**
	 * The default delegates straight to isArabicNumber; to give a different answer, override this
	 * method rather than the is-method.
	 */
	public default boolean anyMatchArabicNumber(){ 
		return isArabicNumber(); 
	}
	public default boolean anyMatchSymbol(){ 
		return isSymbol(); 
	}
	public default boolean anyMatchAlphabet(){		
		return isAlphabet(); 
	}
	public default boolean anyMatchJapaneseNumber(){ 
		return isJapaneseNumber(); 
	}
	public default boolean anyMatchHiragana(){ 
		return isHiragana(); 
	}
	public default boolean anyMatchKatakana(){ 
		return isKatakana(); 
	}
	public default boolean anyMatchDelimitorHyphen(){ 
		return isDelimitorHyphen(); 
	}
	public default boolean anyMatchDelimitorSlash(){ 
		return isDelimitorSlash(); 
	}
	public default boolean anyMatchDelimitorSpace(){ 
		return isDelimitorSpace(); 
	}
	public default boolean anyMatchDelimitorComma(){ 
		return isDelimitorComma(); 
	}
	public default boolean anyMatchDelimitorJapanese(){ 
		return isDelimitorJapanese(); 
	}
	

	public default boolean anyMatchDelimitorJapaneseCyoumeAddress(){ 
		return isDelimitorJapaneseCyoumeAddress(); 
	}
	
	public default boolean anyMatchDelimitorJapaneseBanchiAddress(){
		return isDelimitorJapaneseBanchiAddress(); 
	}
	
	public default boolean anyMatchDelimitorJapaneseGouAddress(){ 
		return isDelimitorJapaneseGouAddress(); 
	}
	
	/**
	 * Same delegation pattern as the other defaults, here for the normal kind.
	 */
	public default boolean anyMatchNormal(){ 
		return isNormal(); 
	}
	
}
