package org.dalrozo.jaddress.parser;

import org.dalrozo.jaddress.entity.standard.u968eu5c64u8981u7d20;

/**
 * Maps each separator kind to the hierarchy elements it covers. ALL covers 町域Top1 through 町域Top4.
 */
public enum BlockSeparatorKind {
	ALL(u968eu5c64u8981u7d20.町域Top1 , u968eu5c64u8981u7d20.町域Top2 , u968eu5c64u8981u7d20.町域Top3 , u968eu5c64u8981u7d20.町域Top4),
	CYOUME(u968eu5c64u8981u7d20.町域Top1),
	BANCHI(u968eu5c64u8981u7d20.町域Top2), 
	GOU(u968eu5c64u8981u7d20.町域Top3)
	;
	public u968eu5c64u8981u7d20 [] elements;
	
	private BlockSeparatorKind(u968eu5c64u8981u7d20...elements) {
		this.elements = elements;
	}
	
	public boolean isMatch(u968eu5c64u8981u7d20 _階層要素) {
		for (u968eu5c64u8981u7d20 _要素 : elements) {
			if(_要素 == _階層要素) {
				return true;
			}
		}
		return false;
	}
	
}
