package org.dalrozo.jaddress.entity.standard;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public enum 建物階層 {
	建物無し,
	建物のみ(階層要素.建物),
	建物号室(階層要素.建物,階層要素.建物Bottom1),
	建物階(階層要素.建物,階層要素.建物Bottom2),
	建物階号室(階層要素.建物,階層要素.建物Bottom2,階層要素.建物Bottom1),
	建物棟(階層要素.建物,階層要素.建物Bottom3),
	建物棟号室(階層要素.建物,階層要素.建物Bottom3,階層要素.建物Bottom1),
	建物棟階(階層要素.建物,階層要素.建物Bottom3,階層要素.建物Bottom2),
	建物棟階号室(階層要素.建物,階層要素.建物Bottom3,
			階層要素.建物Bottom2,階層要素.建物Bottom1),
	不明,
;

	/**
	 * Constants listed without elements get an empty array, not null.
	 */
	public 階層要素[] elements;
	建物階層(階層要素... elements) {
		this.elements = elements;
	}

	/**
	 * Takes the building-side elements (levels 9 to 12, 棟 and 部屋番号 read as 建物Bottom3 and
	 * 建物Bottom1) and gives the constant holding exactly those, else 不明.
	 */
	public static 建物階層 from階層要素(Set<階層要素> elements) {
		Set<階層要素> building = elements.stream()
				.filter(e -> e.level >= 階層要素.建物.level && e.level <= 階層要素.建物Bottom1.level)
				.map(e -> Stream.of(階層要素.values()).filter(p -> p.level == e.level).findFirst().get())
				.collect(Collectors.toSet());
		for (建物階層 current : values()) {
			if (Set.of(current.elements).equals(building)) {
				return current;
			}
		}
		return 不明;
	}
}
