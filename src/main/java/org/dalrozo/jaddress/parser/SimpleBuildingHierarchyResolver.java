package org.dalrozo.jaddress.parser;

import java.util.Collections;
import java.util.Map;

import org.dalrozo.jaddress.entity.standard.建物階層;
import org.dalrozo.jaddress.entity.standard.郵便番号;
import org.dalrozo.jaddress.entity.standard.階層要素;

/**
 * Ignores both the postal code and the elements. It always returns the building hierarchy of no
 * levels and an empty set.
 */
public class SimpleBuildingHierarchyResolver implements BuildingHierarchyResolver {

	@Override
	public BuildingHierarchyResolverResult resolve(
			郵便番号 zip,
			Map<階層要素, AddressElement> 丁目以降枝番までBy階層要素) {

		return new BuildingHierarchyResolverResult(建物階層.from階層要素(Collections.emptySet()), Collections.emptySet());
	}
	

}
