/*
 * Adds a notMatch default for each test, defined as the negation of the matching anyMatch method.
 * With the untouched defaults, isX true gives anyMatchX true and notMatchX false. An
 * implementation that overrides an anyMatch method changes its notMatch partner automatically, so
 * the two stay consistent without further overrides.
 */
package org.dalrozo.jaddress.parser;

public interface SingleCharacterKindNotMatch extends SingleCharacterKindAnyMatch {

	/**
	 * Negates anyMatchArabicNumber, not isArabicNumber; for example, if anyMatchArabicNumber is
	 * overridden to return true, this returns false even when isArabicNumber is false.
	 */
	public default boolean notMatchArabicNumber(){ 
		return false == anyMatchArabicNumber(); 
	}
	
	public default boolean notMatchSymbol(){ 
		return false == anyMatchSymbol(); 
	}
	public default boolean notMatchAlphabet(){ 
		return false == anyMatchAlphabet(); 
	}
	public default boolean notMatchJapaneseNumber(){ 
		return false == anyMatchJapaneseNumber(); 
	}
	public default boolean notMatchHiragana(){ 
		return false == anyMatchHiragana(); 
	}
	public default boolean notMatchKatakana(){ 
		return false == anyMatchKatakana();
	}
	public default boolean notMatchDelimitorHyphen(){ 
		return false == anyMatchDelimitorHyphen(); 
	}
	public default boolean notMatchDelimitorSlash(){ 
		return false == anyMatchDelimitorSlash();
	}
	public default boolean notMatchDelimitorSpace(){ 
		return false == anyMatchDelimitorSpace(); 	
	}
	public default boolean notMatchDelimitorComma(){ 
		return false == anyMatchDelimitorComma(); 
	}
	public default boolean notMatchDelimitorJapanese(){ 
		return false == anyMatchDelimitorJapanese();
	}
	

	public default boolean notMatchDelimitorJapaneseCyoumeAddress(){ 
		return false == anyMatchDelimitorJapaneseCyoumeAddress();
	}
	
	public default boolean notMatchDelimitorJapaneseBanchiAddress(){ 
		return false == anyMatchDelimitorJapaneseBanchiAddress();
	}
	
	public default boolean notMatchDelimitorJapaneseGouAddress(){ 
		return false == anyMatchDelimitorJapaneseGouAddress();
	}
	
	/**
	 * Plain negation of anyMatchNormal, following the same pattern as the methods above.
	 */
	public default boolean notMatchNormal(){ 
		return false == anyMatchNormal();
	}
}
