package org.dalrozo.jaddress.parser;

import org.dalrozo.jaddress.entity.standard.u968eu5c64u8981u7d20;

/**
 * Pairs the next ParsingState with its target; final fields, never null-checked.
 */
public class NextProcess {

	public final ParsingState nextState;	
	public final u968eu5c64u8981u7d20 nextTarget階層要素;
	
	public NextProcess(ParsingState nextState,
			u968eu5c64u8981u7d20 nextTarget階層要素) {
		super();
		this.nextState = nextState;
		this.nextTarget階層要素 = nextTarget階層要素;
	}

}
