package org.dalrozo.jaddress.parser;

import org.dalrozo.jaddress.entity.standard.SingleOrRange階層要素;
import org.dalrozo.jaddress.entity.standard.定義済みRange階層要素;
import org.dalrozo.jaddress.entity.standard.階層要素;

/**
 * Pairs the next ParsingState with the element, single or range, that its processor works on.
 */
public class TargetStateAndElement {

	public final ParsingState state;
	public final SingleOrRange階層要素 target階層要素;

	public TargetStateAndElement(ParsingState state, SingleOrRange階層要素 target階層要素) {
		this.state = state;
		this.target階層要素 = target階層要素;
	}

	public TargetStateAndElement(ParsingState state, 階層要素 target階層要素) {
		this(state, SingleOrRange階層要素.of(target階層要素));
	}

	public TargetStateAndElement(ParsingState state, 定義済みRange階層要素 target階層要素) {
		this(state, SingleOrRange階層要素.of(target階層要素));
	}
}
