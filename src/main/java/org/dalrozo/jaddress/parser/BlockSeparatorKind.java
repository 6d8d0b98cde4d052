/*
 * Named groups of 階層要素 values: ALL holds all four 町域Top levels, each other constant holds one, and
 * isMatch tests membership by identity.
 */
package org.dalrozo.jaddress.parser;

import org.dalrozo.jaddress.entity.standard.階層要素;

public enum BlockSeparatorKind {
	ALL(階層要素.町域Top1 , 階層要素.町域Top2 , 階層要素.町域Top3 , 階層要素.町域Top4),
	CYOUME(階層要素.町域Top1),
	BANCHI(階層要素.町域Top2), 
	GOU(階層要素.町域Top3)
	;
	public 階層要素 [] elements;
	
	private BlockSeparatorKind(階層要素...elements) {
		this.elements = elements;
	}
	
	public boolean isMatch(階層要素 _階層要素) {
		for (階層要素 _要素 : elements) {
			if(_要素 == _階層要素) {
				return true;
			}
		}
		return false;
	}
	
}
