/*
 * Cuts input at runs of ASCII or ideographic spaces, then splits each piece wherever the next
 * character's kind differs from the previous one, and labels each run with its kind. tokenize gets
 * kinds from getCharacterType, which relies on the block-to-kind map that the constructor fills.
 * tokenizeRaw groups by raw Unicode block instead.
 */
package org.dalrozo.jaddress.tokenizer;

import static org.dalrozo.jaddress.tokenizer.CharacterType.alphabet;
import static org.dalrozo.jaddress.tokenizer.CharacterType.digit;
import static org.dalrozo.jaddress.tokenizer.CharacterType.hiragana;
import static org.dalrozo.jaddress.tokenizer.CharacterType.kanji;
import static org.dalrozo.jaddress.tokenizer.CharacterType.katakana;
import static org.dalrozo.jaddress.tokenizer.CharacterType.symbol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringTypeTokenizer {
	
	/**
	 * Static, so all instances share it; each constructor call replaces it with a new map holding
	 * the same six entries.
	 */
	static Map<Character.UnicodeBlock , CharacterType> convertMap;
	
	public StringTypeTokenizer() {
		super();
		convertMap = new HashMap<>();
		convertMap.put(Character.UnicodeBlock.HIRAGANA , hiragana);
		convertMap.put(Character.UnicodeBlock.KATAKANA , katakana);
		convertMap.put(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS, kanji);
		convertMap.put(Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION , symbol);
		convertMap.put(Character.UnicodeBlock.GENERAL_PUNCTUATION , symbol);
		convertMap.put(Character.UnicodeBlock.MATHEMATICAL_OPERATORS , symbol);
	}


	/**
	 * Mapped blocks are checked first: '々' is in CJK_SYMBOLS_AND_PUNCTUATION and becomes symbol,
	 * while 'ー' is in KATAKANA and becomes katakana.
	 */
	private CharacterType getCharacterType(char character) {

		Character.UnicodeBlock unicodeBlock = 
				Character.UnicodeBlock.of(character);
		
		/*
		 * Character.UnicodeBlock is 
		 * 
		 * BASIC_LATIN
		 *	LATIN_1_SUPPLEMENT
		 *	LATIN_EXTENDED_A
		 *	HIRAGANA
		 *	KATAKANA
		 *	CJK_COMPATIBILITY_FORMS
		 *	CJK_UNIFIED_IDEOGRAPHS
		 *	CJK_SYMBOLS_AND_PUNCTUATION
		 *	HALFWIDTH_AND_FULLWIDTH_FORMS
		 * 
		 */
		if(convertMap.containsKey(unicodeBlock)) {
			return convertMap.get(unicodeBlock);
		}
		
		String str = String.valueOf(character);
		
		if(unicodeBlock == Character.UnicodeBlock.BASIC_LATIN) {
			
			if(str.matches("[0-9]")) {
				return digit;
			}
			if(str.matches("[a-zA-Z]")) {
				return alphabet;
			}
		}else if (unicodeBlock == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
			
			// Only fullwidth digits and Latin letters are picked out of this block; halfwidth
			// katakana such as 'ｱ' fall through and end up as symbol.
			if(str.matches("[０-９]")) {
				return digit;
			}
			if(str.matches("[ａ-ｚＡ-Ｚ]")) {
				return alphabet;
			}
		}
		
		// \W is ASCII-only here, so a character like 'é' becomes symbol, and so does '_', which \w
		// would count as a word character.
		if(str.matches("[\\W_]")) {
			return symbol;
		}
		
		throw new UnsupportedOperationException(String.format("char[%s],UnicodeBlock[%s]",character , unicodeBlock));
	}

	/**
	 * Words never merge across a space, and a leading space yields an empty first word that adds
	 * nothing. Example: "東京都3丁目" gives 東京都/kanji, 3/digit, 丁目/kanji.
	 */
	public List<TokenWithCharacterKind> tokenize(String phrase) {

		List<TokenWithCharacterKind> list = new ArrayList<>();
		String[] words = phrase.split( " +|　+");
		for (String word : words) {
			StringBuilder sb = new StringBuilder();

			// Null makes the first character count as a change, but the buffer is still empty, so
			// no token is emitted.
			CharacterType pre = null;
			for (int j = 0; j < word.length(); j++) {
				char c = word.charAt(j);
				CharacterType cur = getCharacterType(c);
				if (pre != cur) {
					if (sb.length() > 0) {
						list.add(new TokenWithCharacterKind(sb.toString(), pre));
						sb.setLength(0);
					}
				}
				sb.append(c);
				pre = cur;
			}
			// Flushes the last run, since no later change of kind will emit it.
			if (sb.length() > 0)
				list.add(new TokenWithCharacterKind(sb.toString(), pre));
		}
		return list;
	}

	/**
	 * Same scan as tokenize, but keyed on the Unicode block, so "3３" becomes two tokens here and
	 * one digit token in tokenize.
	 */
	@Deprecated
	public List<TokenWithCharacterKind> tokenizeRaw(String phrase) {
		List<TokenWithCharacterKind> list = new ArrayList<>();
		String[] words = phrase.split(" +|　+");
		for (String word : words) {
			StringBuilder sb = new StringBuilder();

			Character.UnicodeBlock pre = null;
			for (int j = 0; j < word.length(); j++) {
				char c = word.charAt(j);
				Character.UnicodeBlock cur = Character.UnicodeBlock.of(c);
				if (pre != cur) {
					if (sb.length() > 0) {
						list.add(new TokenWithCharacterKind(sb.toString(), pre));
						sb.setLength(0);
					}
				}
				sb.append(c);
				pre = cur;
			}
			if (sb.length() > 0)
				list.add(new TokenWithCharacterKind(sb.toString(), pre));
		}
		return list;
	}
}
