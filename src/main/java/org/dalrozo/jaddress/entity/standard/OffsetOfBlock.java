/*
 * An Offset subtype that marks the value as a block offset; it adds no state or behaviour to
 * Offset.
 */
package org.dalrozo.jaddress.entity.standard;

import org.dalrozo.jaddress.parser.TopOrBottom;

/**
 *  see {@link org.dalrozo.jaddress.entity.standard.OffsetHolder#offsetOfBlock() offsetOfBlock}
 */
public class OffsetOfBlock extends Offset {

	public OffsetOfBlock(TopOrBottom from, int offset) {
		super(from, offset);
	}
}
