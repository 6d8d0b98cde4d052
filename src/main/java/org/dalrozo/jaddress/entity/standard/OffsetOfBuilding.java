/*
 * An Offset subtype that marks the value as a building offset; it adds no state or behaviour to
 * Offset.
 */
package org.dalrozo.jaddress.entity.standard;

import org.dalrozo.jaddress.parser.TopOrBottom;

/**
 *  see {@link org.dalrozo.jaddress.entity.standard.OffsetHolder#offsetOfBuilding() offsetOfBuilding}
 */
public class OffsetOfBuilding extends Offset {

	public OffsetOfBuilding(TopOrBottom from, int offset) {
		super(from, offset);
	}
}
