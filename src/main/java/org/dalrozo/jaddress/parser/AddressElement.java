package org.dalrozo.jaddress.parser;

import java.util.Comparator;

import org.dalrozo.jaddress.entity.standard.IDHolder;
import org.dalrozo.jaddress.entity.standard.SingleOrRange階層要素;
import org.dalrozo.jaddress.entity.standard.確定済み階層要素;
import org.dalrozo.jaddress.entity.standard.階層要素;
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

	final SingleOrRange階層要素 singleOrRange階層要素;
	String suffix;
	確定済み階層要素 _確定済み階層要素;

	public AddressElement(StringAndCharacterKinds stringAndCharacterKinds,
			SingleOrRange階層要素 singleOrRange階層要素,
			SeparatorKind separatorKindOfLeading, SeparatorKind separatorKindOfTailing) {
		super(stringAndCharacterKinds, separatorKindOfLeading, separatorKindOfTailing);
		this.singleOrRange階層要素 = singleOrRange階層要素;
	}

	public AddressElement(String word, 階層要素 _階層要素,
			SeparatorKind separatorKindOfLeading, SeparatorKind separatorKindOfTailing) {
		this(StringAndCharacterKinds.of(word, false), SingleOrRange階層要素.of(_階層要素),
				separatorKindOfLeading, separatorKindOfTailing);
	}

	public SingleOrRange階層要素 singleOrRange階層要素() {
		return singleOrRange階層要素;
	}

	/**
	 * The element's own level; a range answers with its first level.
	 */
	public 階層要素 階層要素() {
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

	public void set確定済み階層要素(確定済み階層要素 _確定済み階層要素) {
		this._確定済み階層要素 = _確定済み階層要素;
	}
}
