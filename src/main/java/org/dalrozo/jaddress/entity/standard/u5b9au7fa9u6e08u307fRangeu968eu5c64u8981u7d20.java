package org.dalrozo.jaddress.entity.standard;

import java.util.Optional;

import org.dalrozo.util.collection.ID;

public enum u5b9au7fa9u6e08u307fRangeu968eu5c64u8981u7d20 implements IDHolder , LevelHolder {
	全体(new Rangeu968eu5c64u8981u7d20(u968eu5c64u8981u7d20.国域Top1	,u968eu5c64u8981u7d20.ダミーサフィックス)),
	都道府県から町名まで(new Rangeu968eu5c64u8981u7d20(u968eu5c64u8981u7d20.国域Top1	,u968eu5c64u8981u7d20.国域Top4)),
	町名より後(new Rangeu968eu5c64u8981u7d20(u968eu5c64u8981u7d20.町域Top1	,u968eu5c64u8981u7d20.ダミーサフィックス)),
	丁目から枝番まで(new Rangeu968eu5c64u8981u7d20(u968eu5c64u8981u7d20.町域Top1	,u968eu5c64u8981u7d20.町域Top4)),
	都道府県以降から建物より前まで(new Rangeu968eu5c64u8981u7d20(u968eu5c64u8981u7d20.国域Top1	,u968eu5c64u8981u7d20.町域Top4)),
	丁目以降(new Rangeu968eu5c64u8981u7d20(u968eu5c64u8981u7d20.町域Top1	,u968eu5c64u8981u7d20.ダミーサフィックス)),
	建物以降(new Rangeu968eu5c64u8981u7d20(u968eu5c64u8981u7d20.建物	,u968eu5c64u8981u7d20.ダミーサフィックス)),
	建物より後(new Rangeu968eu5c64u8981u7d20(u968eu5c64u8981u7d20.建物Bottom3	,u968eu5c64u8981u7d20.ダミーサフィックス)),
	建物より後部屋番号より前(new Rangeu968eu5c64u8981u7d20(u968eu5c64u8981u7d20.建物Bottom3	,u968eu5c64u8981u7d20.建物Bottom2)),
	/**
	 * Start and end are the same element, so this range covers one element.
	 */
	建物より後部階数より前(new Rangeu968eu5c64u8981u7d20(u968eu5c64u8981u7d20.建物Bottom3	,u968eu5c64u8981u7d20.建物Bottom3)),
;

	Rangeu968eu5c64u8981u7d20 range;
	ID id;
	private u5b9au7fa9u6e08u307fRangeu968eu5c64u8981u7d20(Rangeu968eu5c64u8981u7d20 range){
		this.range = range;
		this.id = ID.of(this);
	}

	public Rangeu968eu5c64u8981u7d20 get() {
		return range;
	}

	/**
	 * Scans in declaration order and matches both ends by identity. The first exact pair wins; a
	 * pair no constant declares gives empty.
	 */
	public static Optional<u5b9au7fa9u6e08u307fRangeu968eu5c64u8981u7d20> of(
			u968eu5c64u8981u7d20 start階層要素,
			u968eu5c64u8981u7d20 end階層要素) {
		for (u5b9au7fa9u6e08u307fRangeu968eu5c64u8981u7d20 current : u5b9au7fa9u6e08u307fRangeu968eu5c64u8981u7d20.values()) {
			Rangeu968eu5c64u8981u7d20 range階層要素 = current.get();
			if (range階層要素.startInclusive == start階層要素 &&
					range階層要素.endInclusive ==  	end階層要素) {
				return Optional.of(current);
			}

		}
		return Optional.empty();
	}

	@Override
	public ID id() {
		return id;
	}

	@Override
	/**
	 * Rangeの層は {@link Rangeu968eu5c64u8981u7d20#startInclusive } で判断するものとする
	 */
	public int level() {
		// Constants sharing a start element, such as 全体 and 都道府県から町名まで, report the same level.
		return range.startInclusive.level ;
	}
}
