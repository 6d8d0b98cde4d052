/*
 * Declares a resolver that takes a zip code and the elements already placed, keyed by level, and
 * returns a result.
 */
package org.dalrozo.jaddress.parser;

import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

import org.dalrozo.jaddress.entity.standard.郵便番号;
import org.dalrozo.jaddress.entity.standard.階層要素;

public interface BuildingHierarchyResolver2 {

	public BuildingHierarchyResolverResult2 resolve(
			郵便番号 zip,
			Map<階層要素, AddressElement> addressElementByHierarchy);

	/**
	 * The character kinds found for each level below the address, and the building names there.
	 */
	public static class BuildingHierarchyResolverResult2 {

		/**
		 * Under natural ordering the keys run in 階層要素 declaration order, from the prefecture down
		 * to the room.
		 */
		public final SortedMap<階層要素, CharacterKinds> characterKindsBy階層要素;
		public final Set<String> buildingNames;

		public BuildingHierarchyResolverResult2(SortedMap<階層要素, CharacterKinds> characterKindsBy階層要素,
				Set<String> buildingNames) {
			this.characterKindsBy階層要素 = characterKindsBy階層要素;
			this.buildingNames = buildingNames;
		}
	}
}
