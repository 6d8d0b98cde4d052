/*
 * Pairs one Unicode code point with the kind assigned to it, and looks up its Unicode block once
 * at construction. Fields are final, and relabelling creates a new object.
 */
package org.dalrozo.jaddress.parser;

public class CodePointAndCharacterKind {

	final int codePoint;
	final CharacterKind characterKind;
	final Character.UnicodeBlock unicodeBlock;
	
	public CodePointAndCharacterKind(CharacterKind characterKind, int codePoint) {
		this.codePoint = codePoint;
		this.characterKind = characterKind;
		// Character.UnicodeBlock.of gives null for a code point outside any defined block.
		this.unicodeBlock = Character.UnicodeBlock.of(codePoint);
	}

	public CharacterKind characterKind() {
		return characterKind;
	}

	public int codePoint() {
		return codePoint;
	}

	public Character.UnicodeBlock unicodeBlock() {
		return unicodeBlock;
	}
	
	@Override
	public String toString() {
		// Built from the int code point so that a supplementary character prints as one character,
		// e.g. kind:"x".
		return characterKind + ":\""+ new String(new int[] {codePoint},0,1) +"\"";
	}

	public CodePointAndCharacterKind as(CharacterKind characterKind) {
		return new CodePointAndCharacterKind(characterKind, codePoint);
	}
}
