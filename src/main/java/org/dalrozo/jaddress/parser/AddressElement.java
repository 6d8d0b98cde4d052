package org.dalrozo.jaddress.parser;

import java.util.Comparator;

import org.dalrozo.jaddress.entity.standard.IDHolder;
import org.dalrozo.jaddress.entity.standard.SingleOrRangeu968eu5c64u8981u7d20;
import org.dalrozo.jaddress.entity.standard.u78bau5b9au6e08u307fu968eu5c64u8981u7d20;
import org.dalrozo.jaddress.entity.standard.u968eu5c64u8981u7d20;
import org.dalrozo.util.collection.ID;

/**
 * A token placed on a level of the address, a single 階層要素 or a range of them. Its id is that of
 * its level, so the tree finds a range node by the range's id.
 */
public class AddressElement extends AddressToken implements IDHolder {

	/**
	 * Bigger ordinals first, so the deepest single level of an address sorts to the top.
	 */
	public static final Comparator<AddressElement> big階層要素OrdinalIsTop =
			Comparator.comparingInt((AddressElement element) -> element.singleOrRange階層要素.ordinal()).reversed();

	final SingleOrRangeu968eu5c64u8981u7d20 singleOrRange階層要素;
	String suffix;
	u78bau5b9au6e08u307fu968eu5c64u8981u7d20 _確定済み階層要素;

	public AddressElement(StringAndCharacterKinds stringAndCharacterKinds,
			SingleOrRangeu968eu5c64u8981u7d20 singleOrRange階層要素,
			SeparatorKind separatorKindOfLeading, SeparatorKind separatorKindOfTailing) {
		super(stringAndCharacterKinds, separatorKindOfLeading, separatorKindOfTailing);
		this.singleOrRange階層要素 = singleOrRange階層要素;
	}

	public AddressElement(String word, u968eu5c64u8981u7d20 _階層要素,
			SeparatorKind separatorKindOfLeading, SeparatorKind separatorKindOfTailing) {
		this(StringAndCharacterKinds.of(word, false), SingleOrRangeu968eu5c64u8981u7d20.of(_階層要素),
				separatorKindOfLeading, separatorKindOfTailing);
	}

	public SingleOrRangeu968eu5c64u8981u7d20 singleOrRange階層要素() {
		return singleOrRange階層要素;
	}

	/**
	 * The element's own level; a range answers with its first level.
	 */
	public u968eu5c64u8981u7d20 階層要素() {
		return singleOrRange階層要素.start階層要素();
	}

	@Override
	public ID id() {
		return singleOrRange階層要素.id();
	}

	public boolean isEmpty() {
		return stringAndCharacterKinds.isEmpty();
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public void set確定済み階層要素(u78bau5b9au6e08u307fu968eu5c64u8981u7d20 _確定済み階層要素) {
		this._確定済み階層要素 = _確定済み階層要素;
	}
}
