package org.dalrozo.jaddress.parser;

import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

import org.dalrozo.jaddress.entity.standard.u90f5u4fbfu756au53f7;
import org.dalrozo.jaddress.entity.standard.u968eu5c64u8981u7d20;

public interface BuildingHierarchyResolver2 {

	public BuildingHierarchyResolverResult2 resolve(
			u90f5u4fbfu756au53f7 zip,
			Map<u968eu5c64u8981u7d20, AddressElement> addressElementByHierarchy);

	/**
	 * The character kinds found for each level below the address, and the building names there.
	 */
	public static class BuildingHierarchyResolverResult2 {

		public final SortedMap<u968eu5c64u8981u7d20, CharacterKinds> characterKindsBy階層要素;
		public final Set<String> buildingNames;

		public BuildingHierarchyResolverResult2(SortedMap<u968eu5c64u8981u7d20, CharacterKinds> characterKindsBy階層要素,
				Set<String> buildingNames) {
			this.characterKindsBy階層要素 = characterKindsBy階層要素;
			this.buildingNames = buildingNames;
		}
	}
}
