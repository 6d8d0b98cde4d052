/*
 * Holds optional block and building offsets; the getters wrap each one in an Optional and the
 * setters replace it, so implementations carry mutable state.
 */
package org.dalrozo.jaddress.entity.standard;

import java.util.Optional;

public interface OffsetHolder {

	public Optional<OffsetOfBlock>		offsetOfBlock();
	public Optional<OffsetOfBuilding>	offsetOfBuilding();
	
	public void setOffsetOfBlock(OffsetOfBlock offsetOfBlock);
	public void setOffsetOfBuilding(OffsetOfBuilding offsetOfBuilding);
}
