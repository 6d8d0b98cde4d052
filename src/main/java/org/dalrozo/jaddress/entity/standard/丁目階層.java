/*
 * Each constant keeps the 階層要素 values passed to its constructor, and a constant declared without
 * arguments gets an empty array.
 */
package org.dalrozo.jaddress.entity.standard;

public enum 丁目階層 {
	丁目無し,
	丁目のみ(階層要素.町域Top1),
	番地のみ(階層要素.町域Top2),
	丁目番地(階層要素.町域Top1,階層要素.町域Top2),
	丁目番地号(階層要素.町域Top1,階層要素.町域Top2,階層要素.町域Top3),
	丁目番地号枝番(階層要素.町域Top1,階層要素.町域Top2,
			階層要素.町域Top3,階層要素.町域Top4),
	不明(階層要素.町域Top1,階層要素.町域Top2,階層要素.町域Top3,
			階層要素.町域Top4),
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


	public 階層要素[] elements;
	丁目階層(階層要素... elements) {
		this.elements = elements;
	}
}
