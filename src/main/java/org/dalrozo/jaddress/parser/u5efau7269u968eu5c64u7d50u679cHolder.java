package org.dalrozo.jaddress.parser;

import org.dalrozo.jaddress.parser.BuildingHierarchyResolver.BuildingHierarchyResolverResult;

/**
 * Keeps the building levels and names resolved for the address.
 */
public interface u5efau7269u968eu5c64u7d50u679cHolder {

	void setBuildingHierarchyResolverResult(BuildingHierarchyResolverResult buildingHierarchyResolverResult);
}
