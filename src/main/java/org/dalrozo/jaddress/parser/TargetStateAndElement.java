package org.dalrozo.jaddress.parser;

import org.dalrozo.jaddress.entity.standard.SingleOrRangeu968eu5c64u8981u7d20;
import org.dalrozo.jaddress.entity.standard.u5b9au7fa9u6e08u307fRangeu968eu5c64u8981u7d20;
import org.dalrozo.jaddress.entity.standard.u968eu5c64u8981u7d20;

/**
 * Pairs the next ParsingState with the element, single or range, that its processor works on.
 */
public class TargetStateAndElement {

	public final ParsingState state;
	public final SingleOrRangeu968eu5c64u8981u7d20 target階層要素;

	public TargetStateAndElement(ParsingState state, SingleOrRangeu968eu5c64u8981u7d20 target階層要素) {
		this.state = state;
		this.target階層要素 = target階層要素;
	}

	public TargetStateAndElement(ParsingState state, u968eu5c64u8981u7d20 target階層要素) {
		this(state, SingleOrRangeu968eu5c64u8981u7d20.of(target階層要素));
	}

	public TargetStateAndElement(ParsingState state, u5b9au7fa9u6e08u307fRangeu968eu5c64u8981u7d20 target階層要素) {
		this(state, SingleOrRangeu968eu5c64u8981u7d20.of(target階層要素));
	}
}
