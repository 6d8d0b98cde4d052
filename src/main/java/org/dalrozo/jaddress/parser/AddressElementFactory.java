package org.dalrozo.jaddress.parser;

import org.dalrozo.jaddress.entity.standard.SingleOrRangeu968eu5c64u8981u7d20;
import org.dalrozo.jaddress.entity.standard.u5b9au7fa9u6e08u307fRangeu968eu5c64u8981u7d20;
import org.dalrozo.jaddress.entity.standard.u968eu5c64u8981u7d20;

/**
 * Places tokens on levels; the element keeps the token's text and boundaries.
 */
public class AddressElementFactory {

	public static AddressElement of(AddressToken addressToken, u968eu5c64u8981u7d20 _階層要素) {
		return of(addressToken, SingleOrRangeu968eu5c64u8981u7d20.of(_階層要素));
	}

	public static AddressElement of(AddressToken addressToken, u5b9au7fa9u6e08u307fRangeu968eu5c64u8981u7d20 _定義済みRange階層要素) {
		return of(addressToken, SingleOrRangeu968eu5c64u8981u7d20.of(_定義済みRange階層要素));
	}

	public static AddressElement of(StringAndCharacterKinds stringAndCharacterKinds, u968eu5c64u8981u7d20 _階層要素,
			SeparatorKind separatorKindOfLeading, SeparatorKind separatorKindOfTailing) {
		return new AddressElement(stringAndCharacterKinds, SingleOrRangeu968eu5c64u8981u7d20.of(_階層要素),
				separatorKindOfLeading, separatorKindOfTailing);
	}

	public static AddressElement of(AddressToken addressToken, SingleOrRangeu968eu5c64u8981u7d20 singleOrRange階層要素) {
		return new AddressElement(addressToken.stringAndCharacterKinds(), singleOrRange階層要素,
				addressToken.separatorKindOfLeading(), addressToken.separatorKindOfTailing());
	}
}
