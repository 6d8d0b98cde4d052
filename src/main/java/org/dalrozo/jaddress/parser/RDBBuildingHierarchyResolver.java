package org.dalrozo.jaddress.parser;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.dalrozo.jaddress.dao.mysql.MySqlUtil;
import org.dalrozo.jaddress.dao.mysql.entity.AddressView;
import org.dalrozo.jaddress.entity.standard.郵便番号;
import org.dalrozo.jaddress.entity.standard.階層要素;

/**
 * Resolves buildings from the addresses MySqlUtil stored, as GremlinUtil.searchBuildings2 does from
 * the graph: the stored address must hold the map's elements (value and 階層要素) in its order from
 * the zip.
 */
public class RDBBuildingHierarchyResolver implements BuildingHierarchyResolver2 {

	private MySqlUtil mySqlUtil;

	public RDBBuildingHierarchyResolver(MySqlUtil mySqlUtil) {
		this.mySqlUtil = mySqlUtil;
	}

	/**
	 * Every element stored below the address gives the character kinds of its 階層要素 (of several, the
	 * last by label wins); those on the 建物 level give the building names.
	 */
	@Override
	public BuildingHierarchyResolverResult2 resolve(郵便番号 zip,
			Map<階層要素, AddressElement> 丁目以降枝番までBy階層要素) {

		AddressView addressView = new AddressView();
		addressView.zip = zip.hyphonated;
		addressView.label = Stream.concat(Stream.of(zip.hyphonated),
				丁目以降枝番までBy階層要素.values().stream().map(AddressElement::asString))
			.collect(Collectors.joining("_"));
		addressView.elements = 丁目以降枝番までBy階層要素.values().stream()
			.map(e -> e.階層要素().name())
			.collect(Collectors.joining("_"));

		SortedMap<階層要素, CharacterKinds> elementMap = new TreeMap<>();
		Set<String> buildingNames = new HashSet<>();
		mySqlUtil.selectBelow(丁目以降枝番までBy階層要素.size(), addressView).forEach(below -> {
			elementMap.put(階層要素.valueOf(below.element),
					new CharacterKinds(CharacterKind.stringAndCharacterKindsOf(below.value)));
			if (below.level == 階層要素.建物.level) {
				buildingNames.add(below.value);
			}
		});

		return new BuildingHierarchyResolverResult2(elementMap, buildingNames);
	}

}
