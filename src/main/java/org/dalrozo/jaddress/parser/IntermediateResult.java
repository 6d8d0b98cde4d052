package org.dalrozo.jaddress.parser;

public interface IntermediateResult
extends 
u5efau7269u540dHolder,
u90f5u4fbfu756au53f7u8f9eu66f8Holder,
u4e01u76eeu968eu5c64u7d50u679cHolder,
u5efau7269u968eu5c64u7d50u679cHolder{
	
	/**
	 * Each call returns a new IntermediateResultImpl, so results are never shared between parses.
	 */
	static IntermediateResult create() {
		return new IntermediateResultImpl();
	}
	void setHas建物以降(boolean flag);
	boolean has建物以降();

}
