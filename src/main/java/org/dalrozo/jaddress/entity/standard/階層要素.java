package org.dalrozo.jaddress.entity.standard;

import org.dalrozo.util.collection.ID;

/**
 * The levels of an address. Positional elements (国域Top1, 町域Top1, 建物Bottom1, ...) and the
 * concrete ones (都道府県, 丁目, 部屋番号, ...) share the level of their place and stand side by
 * side in declaration order, which runs from the prefecture down to the room.
 */
public enum 階層要素 implements IDHolder, LevelHolder, NameHolder {
	国域Top1(1),
	都道府県(1),
	国域Top2(2),
	市(2),
	群(2),
	東京23区(2),
	国域Top3(3),
	区(3),
	国域Top4(4),
	町村(4),
	町または大字(4),
	町域Top1(5),
	丁目(5),
	町域Top2(6),
	地番(6),
	町域Top3(7),
	支号(7),
	町域Top4(8),
	建物(9),
	建物Bottom3(10),
	棟(10),
	建物Bottom2(11),
	建物Bottom1(12),
	部屋番号(12),
	方書き(13),
	不明(14),
	ダミーサフィックス(15),
;

	public final int level;
	final ID id;

	private 階層要素(int level) {
		this.level = level;
		this.id = ID.of(this);
	}

	@Override
	public int level() {
		return level;
	}

	@Override
	public ID id() {
		return id;
	}
}
