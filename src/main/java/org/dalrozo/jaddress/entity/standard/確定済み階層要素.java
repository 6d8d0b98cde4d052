package org.dalrozo.jaddress.entity.standard;

import java.util.Optional;

/**
 * An element confirmed by its suffix (丁目, 番地, 号, 号室, 階, 棟, 様方, ...).
 */
public enum 確定済み階層要素 {
	丁目(階層要素.町域Top1),
	番地(階層要素.町域Top2),
	号(階層要素.町域Top3),
	枝番(階層要素.町域Top4),
	棟(階層要素.建物Bottom3),
	階(階層要素.建物Bottom2),
	号室(階層要素.建物Bottom1),
	方書き(階層要素.方書き),
;

	final 階層要素 _階層要素;

	確定済み階層要素(階層要素 _階層要素) {
		this._階層要素 = _階層要素;
	}

	/**
	 * Empty for an element no suffix confirms.
	 */
	public static Optional<確定済み階層要素> from(階層要素 _階層要素) {
		for (確定済み階層要素 current : values()) {
			if (current._階層要素 == _階層要素) {
				return Optional.of(current);
			}
		}
		return Optional.empty();
	}
}
