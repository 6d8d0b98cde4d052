package org.dalrozo.jaddress.parser;

/**
 * One run of text whose characters share a kind.
 */
public class StringAndCharacterKind {

	/**
	 * Marks either end of a token sequence; it holds no text.
	 */
	public static final StringAndCharacterKind TERMINATOR = new StringAndCharacterKind(CharacterKind.terminator, "");

	final CharacterKind characterKind;
	final String string;

	public StringAndCharacterKind(CharacterKind characterKind, String string) {
		this.characterKind = characterKind;
		this.string = string;
	}

	public String get() {
		return string;
	}

	public CharacterKind characterKind() {
		return characterKind;
	}

	@Override
	public String toString() {
		return characterKind + ":\"" + string + "\"";
	}
}
