package org.dalrozo.jaddress.parser;

import java.util.Collections;
import java.util.Map;

import org.dalrozo.jaddress.entity.standard.u5efau7269u968eu5c64;
import org.dalrozo.jaddress.entity.standard.u90f5u4fbfu756au53f7;
import org.dalrozo.jaddress.entity.standard.u968eu5c64u8981u7d20;

/**
 * Ignores both the postal code and the elements. It always returns the building hierarchy of no
 * levels and an empty set.
 */
public class SimpleBuildingHierarchyResolver implements BuildingHierarchyResolver {

	@Override
	public BuildingHierarchyResolverResult resolve(
			u90f5u4fbfu756au53f7 zip,
			Map<u968eu5c64u8981u7d20, AddressElement> 丁目以降枝番までBy階層要素) {

		return new BuildingHierarchyResolverResult(u5efau7269u968eu5c64.from階層要素(Collections.emptySet()), Collections.emptySet());
	}
	

}
