package org.dalrozo.jaddress.parser;

import java.util.function.Function;

import org.dalrozo.jaddress.entity.standard.SingleOrRangeu968eu5c64u8981u7d20;
import org.dalrozo.jaddress.entity.standard.u5b9au7fa9u6e08u307fRangeu968eu5c64u8981u7d20;
import org.dalrozo.jaddress.entity.standard.u968eu5c64u8981u7d20;

public interface NextStateResolverByu968eu5c64u8981u7d20
extends Function<SingleOrRangeu968eu5c64u8981u7d20, ParsingState> {
	/**
	 * Uses the plain element when present and otherwise the defined range element. Throws
	 * NoSuchElementException when both are absent.
	 */
	@Override
	default ParsingState apply(SingleOrRangeu968eu5c64u8981u7d20 _階層要素) {
		
		ParsingState parseingState = _階層要素.階層要素()
		.<ParsingState>map(this::apply)
		.orElseGet(() -> _階層要素.定義済みRange階層要素()
				.<ParsingState>map(this::apply)
				.orElseThrow());
		return parseingState;
	}
	ParsingState apply(u968eu5c64u8981u7d20 _階層要素);
	ParsingState apply(u5b9au7fa9u6e08u307fRangeu968eu5c64u8981u7d20 _定義済みRange階層要素);
}
