package org.dalrozo.jaddress.parser;

import org.dalrozo.jaddress.parser.BuildingHierarchyResolver.BuildingHierarchyResolverResult;

/**
 * Keeps the building levels and names resolved for the address.
 */
public interface 建物階層結果Holder {

	void setBuildingHierarchyResolverResult(BuildingHierarchyResolverResult buildingHierarchyResolverResult);
}
