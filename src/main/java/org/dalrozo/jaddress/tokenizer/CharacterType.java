/*
 * Character categories that StringTypeTokenizer gives each character to decide where one run ends.
 */
package org.dalrozo.jaddress.tokenizer;

public  enum CharacterType {
	hiragana,
	katakana,
	kanji,
	symbol,
	digit,
	alphabet,
	unknown,
	;
}
