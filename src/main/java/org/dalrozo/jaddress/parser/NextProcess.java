/*
 * Immutable pair holding the ParsingState to enter next and the 階層要素 to target next.
 */
package org.dalrozo.jaddress.parser;

import org.dalrozo.jaddress.entity.standard.階層要素;

public class NextProcess {

	public final ParsingState nextState;	
	public final 階層要素 nextTarget階層要素;
	
	/**
	 * Stores both arguments as given, with no null checks.
	 */
	public NextProcess(ParsingState nextState,
			階層要素 nextTarget階層要素) {
		super();
		this.nextState = nextState;
		this.nextTarget階層要素 = nextTarget階層要素;
	}

}
