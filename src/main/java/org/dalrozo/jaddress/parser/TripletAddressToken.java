package org.dalrozo.jaddress.parser;

/**
 * A token cut in three around a value: what comes before it, the value, and what follows. A
 * matcher fills it in place; original is the token the last match was tried on.
 */
public class TripletAddressToken {

	public AddressToken original;
	AddressToken predecessor;
	AddressToken matched;
	AddressToken successor;
	boolean isMatched;

	public TripletAddressToken(AddressToken predecessor, AddressToken matched, AddressToken successor) {
		this.predecessor = predecessor;
		this.matched = matched;
		this.successor = successor;
		this.isMatched = matched.isPresent();
	}

	/**
	 * Nothing matched yet; the whole token is still to be read.
	 */
	public static TripletAddressToken onlySuccessorOf(AddressToken addressToken) {
		return new TripletAddressToken(AddressToken.EMPTY, AddressToken.EMPTY, addressToken);
	}

	public boolean isMatched() {
		return isMatched;
	}

	public AddressToken predecessor() {
		return predecessor;
	}

	public AddressToken matched() {
		return matched;
	}

	public AddressToken successor() {
		return successor;
	}

	public AddressToken joinPredecessorAndMatched() {
		return new AddressToken(predecessor.stringAndCharacterKinds().join(matched.stringAndCharacterKinds()),
				predecessor.isPresent() ? predecessor.separatorKindOfLeading() : matched.separatorKindOfLeading(),
				matched.separatorKindOfTailing());
	}
}
