/*
 * Declares category-level checks layered on the single-kind all-match checks; CharacterKinds
 * answers them by requiring every held kind to fall in the category.
 */
package org.dalrozo.jaddress.parser;

public interface CombinedCharacterKindAllMatch extends SingleCharacterKindAllMatch {

	public abstract boolean isJapanese();

	public abstract boolean isDelimitor();

	public abstract boolean isTerminator();

	public abstract boolean isJapanesAddressDelimitor();

	public abstract boolean isNumber();

	public abstract boolean isAllKind();
}
