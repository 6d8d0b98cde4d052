package org.dalrozo.jaddress.parser;

import java.util.List;

/**
 * A stretch of address text, split into runs by character kind, with the kind of boundary found
 * on each side.
 */
public class AddressToken {

	public static final AddressToken EMPTY = new AddressToken(StringAndCharacterKinds.empty(),
			SeparatorKind.terminator, SeparatorKind.terminator);

	final StringAndCharacterKinds stringAndCharacterKinds;
	final SeparatorKind separatorKindOfLeading;
	final SeparatorKind separatorKindOfTailing;

	public AddressToken(StringAndCharacterKinds stringAndCharacterKinds, SeparatorKind separatorKindOfLeading,
			SeparatorKind separatorKindOfTailing) {
		this.stringAndCharacterKinds = stringAndCharacterKinds;
		this.separatorKindOfLeading = separatorKindOfLeading;
		this.separatorKindOfTailing = separatorKindOfTailing;
	}

	/**
	 * A token of the given runs, bounded by changes of character kind.
	 */
	public static AddressToken of(List<StringAndCharacterKind> runs) {
		return new AddressToken(new StringAndCharacterKinds(List.copyOf(runs)),
				SeparatorKind.characterKind, SeparatorKind.characterKind);
	}

	public String asString() {
		return stringAndCharacterKinds.joined();
	}

	public StringAndCharacterKinds stringAndCharacterKinds() {
		return stringAndCharacterKinds;
	}

	/**
	 * True when the token holds any text.
	 */
	public boolean isPresent() {
		return stringAndCharacterKinds.isPresent();
	}

	/**
	 * Searches the address-normalized text; the result indexes the text as given.
	 */
	public StringIndex indexOf(String word) {
		return stringAndCharacterKinds.indexOf(word, StringIndex.of(0));
	}

	public AddressToken substring(StringIndex beginIndexInclusive, SeparatorKind leadingSeparator,
			SeparatorKind tailingSeparator) {
		return new AddressToken(
				stringAndCharacterKinds.substring(beginIndexInclusive, leadingSeparator, tailingSeparator),
				leadingSeparator, tailingSeparator);
	}

	public AddressToken substring(StringIndex beginIndexInclusive, StringIndex endIndexExclusive,
			SeparatorKind leadingSeparator, SeparatorKind tailingSeparator) {
		return new AddressToken(
				stringAndCharacterKinds.substring(beginIndexInclusive, endIndexExclusive, leadingSeparator, tailingSeparator),
				leadingSeparator, tailingSeparator);
	}

	public SeparatorKind separatorKindOfLeading() {
		return separatorKindOfLeading;
	}

	public SeparatorKind separatorKindOfTailing() {
		return separatorKindOfTailing;
	}

	@Override
	public String toString() {
		return asString();
	}
}
