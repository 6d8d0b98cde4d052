/*
 * Gives access to the intermediate result that accumulates during parsing.
 */
package org.dalrozo.jaddress.parser;

public interface IntermediateResultHolder {
	IntermediateResult intermediateResult();
}
