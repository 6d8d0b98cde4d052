/*
 * Each overload builds a new AddressElement. The single-level and predefined-range overloads wrap
 * their argument in SingleOrRange階層要素 and delegate to the general token overload.
 */
package org.dalrozo.jaddress.parser;

import org.dalrozo.jaddress.entity.standard.SingleOrRange階層要素;
import org.dalrozo.jaddress.entity.standard.定義済みRange階層要素;
import org.dalrozo.jaddress.entity.standard.階層要素;

/**
 * Places tokens on levels; the element keeps the token's text and boundaries.
 */
public class AddressElementFactory {

	public static AddressElement of(AddressToken addressToken, 階層要素 _階層要素) {
		return of(addressToken, SingleOrRange階層要素.of(_階層要素));
	}

	public static AddressElement of(AddressToken addressToken, 定義済みRange階層要素 _定義済みRange階層要素) {
		return of(addressToken, SingleOrRange階層要素.of(_定義済みRange階層要素));
	}

	/**
	 * Takes the runs and both separator kinds directly, for callers that hold no token.
	 */
	public static AddressElement of(StringAndCharacterKinds stringAndCharacterKinds, 階層要素 _階層要素,
			SeparatorKind separatorKindOfLeading, SeparatorKind separatorKindOfTailing) {
		return new AddressElement(stringAndCharacterKinds, SingleOrRange階層要素.of(_階層要素),
				separatorKindOfLeading, separatorKindOfTailing);
	}

	/**
	 * The element shares the token's StringAndCharacterKinds object instead of copying it, and
	 * keeps its leading and trailing separator kinds.
	 */
	public static AddressElement of(AddressToken addressToken, SingleOrRange階層要素 singleOrRange階層要素) {
		return new AddressElement(addressToken.stringAndCharacterKinds(), singleOrRange階層要素,
				addressToken.separatorKindOfLeading(), addressToken.separatorKindOfTailing());
	}
}
