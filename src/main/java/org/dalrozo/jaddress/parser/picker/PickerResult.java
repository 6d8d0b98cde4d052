package org.dalrozo.jaddress.parser.picker;

import java.util.Optional;

import org.dalrozo.jaddress.entity.standard.SingleOrRange階層要素;
import org.dalrozo.jaddress.parser.AddressElement;
import org.dalrozo.jaddress.parser.AddressElementFactory;
import org.dalrozo.jaddress.parser.AddressToken;

/**
 * A value picked for a level, with its suffix (empty when picked without one) and the text before
 * and after it, either of which may be absent.
 */
public class PickerResult {

	final SingleOrRange階層要素 singleOrRange階層要素;
	final AddressToken predecessor;
	final AddressToken value;
	final AddressToken suffix;
	final AddressToken successor;

	public PickerResult(SingleOrRange階層要素 singleOrRange階層要素, AddressToken predecessor,
			AddressToken value, AddressToken suffix, AddressToken successor) {
		this.singleOrRange階層要素 = singleOrRange階層要素;
		this.predecessor = predecessor;
		this.value = value;
		this.suffix = suffix;
		this.successor = successor;
	}

	public SingleOrRange階層要素 SingleOrRange階層要素() {
		return singleOrRange階層要素;
	}

	public Optional<AddressToken> predecessor() {
		return Optional.ofNullable(predecessor);
	}

	public AddressToken value() {
		return value;
	}

	public AddressToken suffix() {
		return suffix;
	}

	public Optional<AddressToken> successor() {
		return Optional.ofNullable(successor);
	}

	/**
	 * The value placed on the result's level.
	 */
	public AddressElement asAddressElement() {
		return AddressElementFactory.of(value, singleOrRange階層要素);
	}
}
