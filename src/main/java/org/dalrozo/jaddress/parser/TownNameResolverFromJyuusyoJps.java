package org.dalrozo.jaddress.parser;

/**
 * StateFullParser whose two methods return null for any context.
 */
public class TownNameResolverFromJyuusyoJps implements StateFullParser {

	@Override
	public ParsingState processAndReturnNextState(_ParsingContext context) {
		return null;
	}

	@Override
	public ParsingState targetState() {
		return null;
	}

}
