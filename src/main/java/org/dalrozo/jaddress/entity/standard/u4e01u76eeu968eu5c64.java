package org.dalrozo.jaddress.entity.standard;

public enum u4e01u76eeu968eu5c64 {
	丁目無し,
	丁目のみ(u968eu5c64u8981u7d20.町域Top1),
	番地のみ(u968eu5c64u8981u7d20.町域Top2),
	丁目番地(u968eu5c64u8981u7d20.町域Top1,u968eu5c64u8981u7d20.町域Top2),
	丁目番地号(u968eu5c64u8981u7d20.町域Top1,u968eu5c64u8981u7d20.町域Top2,u968eu5c64u8981u7d20.町域Top3),
	丁目番地号枝番(u968eu5c64u8981u7d20.町域Top1,u968eu5c64u8981u7d20.町域Top2,
			u968eu5c64u8981u7d20.町域Top3,u968eu5c64u8981u7d20.町域Top4),
	不明(u968eu5c64u8981u7d20.町域Top1,u968eu5c64u8981u7d20.町域Top2,u968eu5c64u8981u7d20.町域Top3,
			u968eu5c64u8981u7d20.町域Top4),
	組,
	班,
	地割,
	渡辺,
	ABC,
	浜,
	丁南,
	イロハ,
	アイウ,
	甲乙丙,
	子丑寅,
	仁義礼智信,
	壱弐,
;


	/**
	 * Constants listed without elements get an empty array, not null.
	 */
	public u968eu5c64u8981u7d20[] elements;
	u4e01u76eeu968eu5c64(u968eu5c64u8981u7d20... elements) {
		this.elements = elements;
	}
}
