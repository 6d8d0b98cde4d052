package org.dalrozo.jaddress.parser;

/**
 * A single parsing step: it acts on a _ParsingContext and returns the next ParsingState, and it
 * reports the state it handles.
 */
public interface StateFullParser {
	ParsingState processAndReturnNextState(_ParsingContext context);
	ParsingState targetState();
}
