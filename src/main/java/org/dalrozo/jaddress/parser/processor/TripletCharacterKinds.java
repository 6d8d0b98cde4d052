package org.dalrozo.jaddress.parser.processor;

import org.dalrozo.jaddress.parser.CharacterKinds;

/**
 * The character kinds of one block level: those allowed before its value, those of the value, and
 * those of its suffix.
 */
public class TripletCharacterKinds {

	final CharacterKinds predecessor;
	final CharacterKinds value;
	final CharacterKinds suffix;

	public TripletCharacterKinds(CharacterKinds predecessor, CharacterKinds value, CharacterKinds suffix) {
		this.predecessor = predecessor;
		this.value = value;
		this.suffix = suffix;
	}

	/**
	 * Each part becomes the union of both; neither operand changes.
	 */
	public TripletCharacterKinds add(TripletCharacterKinds adding) {
		return new TripletCharacterKinds(predecessor.add(adding.predecessor), value.add(adding.value),
				suffix.add(adding.suffix));
	}

	public CharacterKinds predecessor() {
		return predecessor;
	}

	public CharacterKinds value() {
		return value;
	}

	public CharacterKinds suffix() {
		return suffix;
	}

	@Override
	public String toString() {
		return "{predecessor:" + predecessor + ",value:" + value + ",suffix:" + suffix + "}";
	}
}
