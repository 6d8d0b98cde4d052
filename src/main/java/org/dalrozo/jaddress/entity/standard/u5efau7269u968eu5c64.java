package org.dalrozo.jaddress.entity.standard;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public enum u5efau7269u968eu5c64 {
	建物無し,
	建物のみ(u968eu5c64u8981u7d20.建物),
	建物号室(u968eu5c64u8981u7d20.建物,u968eu5c64u8981u7d20.建物Bottom1),
	建物階(u968eu5c64u8981u7d20.建物,u968eu5c64u8981u7d20.建物Bottom2),
	建物階号室(u968eu5c64u8981u7d20.建物,u968eu5c64u8981u7d20.建物Bottom2,u968eu5c64u8981u7d20.建物Bottom1),
	建物棟(u968eu5c64u8981u7d20.建物,u968eu5c64u8981u7d20.建物Bottom3),
	建物棟号室(u968eu5c64u8981u7d20.建物,u968eu5c64u8981u7d20.建物Bottom3,u968eu5c64u8981u7d20.建物Bottom1),
	建物棟階(u968eu5c64u8981u7d20.建物,u968eu5c64u8981u7d20.建物Bottom3,u968eu5c64u8981u7d20.建物Bottom2),
	建物棟階号室(u968eu5c64u8981u7d20.建物,u968eu5c64u8981u7d20.建物Bottom3,
			u968eu5c64u8981u7d20.建物Bottom2,u968eu5c64u8981u7d20.建物Bottom1),
	不明,
;

	/**
	 * Constants listed without elements get an empty array, not null.
	 */
	public u968eu5c64u8981u7d20[] elements;
	u5efau7269u968eu5c64(u968eu5c64u8981u7d20... elements) {
		this.elements = elements;
	}

	/**
	 * Takes the building-side elements (levels 9 to 12, 棟 and 部屋番号 read as 建物Bottom3 and
	 * 建物Bottom1) and gives the constant holding exactly those, else 不明.
	 */
	public static u5efau7269u968eu5c64 from階層要素(Set<u968eu5c64u8981u7d20> elements) {
		Set<u968eu5c64u8981u7d20> building = elements.stream()
				.filter(e -> e.level >= u968eu5c64u8981u7d20.建物.level && e.level <= u968eu5c64u8981u7d20.建物Bottom1.level)
				.map(e -> Stream.of(u968eu5c64u8981u7d20.values()).filter(p -> p.level == e.level).findFirst().get())
				.collect(Collectors.toSet());
		for (u5efau7269u968eu5c64 current : values()) {
			if (Set.of(current.elements).equals(building)) {
				return current;
			}
		}
		return 不明;
	}
}
