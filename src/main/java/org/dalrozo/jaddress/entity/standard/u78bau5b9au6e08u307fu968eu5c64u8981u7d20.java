package org.dalrozo.jaddress.entity.standard;

import java.util.Optional;

/**
 * An element confirmed by its suffix (丁目, 番地, 号, 号室, 階, 棟, 様方, ...).
 */
public enum u78bau5b9au6e08u307fu968eu5c64u8981u7d20 {
	丁目(u968eu5c64u8981u7d20.町域Top1),
	番地(u968eu5c64u8981u7d20.町域Top2),
	号(u968eu5c64u8981u7d20.町域Top3),
	枝番(u968eu5c64u8981u7d20.町域Top4),
	棟(u968eu5c64u8981u7d20.建物Bottom3),
	階(u968eu5c64u8981u7d20.建物Bottom2),
	号室(u968eu5c64u8981u7d20.建物Bottom1),
	方書き(u968eu5c64u8981u7d20.方書き),
;

	final u968eu5c64u8981u7d20 _階層要素;

	u78bau5b9au6e08u307fu968eu5c64u8981u7d20(u968eu5c64u8981u7d20 _階層要素) {
		this._階層要素 = _階層要素;
	}

	/**
	 * Empty for an element no suffix confirms.
	 */
	public static Optional<u78bau5b9au6e08u307fu968eu5c64u8981u7d20> from(u968eu5c64u8981u7d20 _階層要素) {
		for (u78bau5b9au6e08u307fu968eu5c64u8981u7d20 current : values()) {
			if (current._階層要素 == _階層要素) {
				return Optional.of(current);
			}
		}
		return Optional.empty();
	}
}
