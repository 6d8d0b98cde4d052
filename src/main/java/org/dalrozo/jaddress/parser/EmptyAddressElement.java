/*
 * An address element with no text and terminator separators on both sides, for a given hierarchy
 * element kind. It reports itself empty by overriding isEmpty to return true.
 */
package org.dalrozo.jaddress.parser;

import java.util.Collections;

import org.dalrozo.jaddress.entity.standard.SingleOrRange階層要素;

public class EmptyAddressElement extends AddressElement {
	
	public EmptyAddressElement(SingleOrRange階層要素 elementKind) {
		super(new StringAndCharacterKinds(Collections.emptyList()), elementKind,
				SeparatorKind.terminator,SeparatorKind.terminator);
	}
	
	@Override
	public boolean isEmpty() {
		return true;
	}
}
