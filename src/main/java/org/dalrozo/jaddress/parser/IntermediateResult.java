/*
 * Joins the building-name, zip dictionary, chome and building result holders with a flag; create
 * returns a new IntermediateResultImpl each call.
 */
package org.dalrozo.jaddress.parser;

public interface IntermediateResult
extends 
建物名Holder,
郵便番号辞書Holder,
丁目階層結果Holder,
建物階層結果Holder{
	
	static IntermediateResult create() {
		return new IntermediateResultImpl();
	}
	void setHas建物以降(boolean flag);
	boolean has建物以降();

}
