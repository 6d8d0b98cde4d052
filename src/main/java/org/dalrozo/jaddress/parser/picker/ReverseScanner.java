package org.dalrozo.jaddress.parser.picker;

import java.util.List;
import java.util.function.Predicate;

import org.dalrozo.jaddress.parser.AddressToken;
import org.dalrozo.jaddress.parser.CharacterKind;
import org.dalrozo.jaddress.parser.StringAndCharacterKind;
import org.dalrozo.jaddress.parser.TripletAddressToken;

/**
 * Reads a value backwards from the end of a token, run by run, while the runs are of the target
 * kinds.
 */
public abstract class ReverseScanner {

	public abstract Predicate<CharacterKind> targetKindPredicate();

	/**
	 * Cuts the value off the end of before, leaving out spaces at either end of it: "ビル ３" gives
	 * ("ビル ", "３", successor) for a number scanner. The value is empty when before does not end in
	 * a target kind.
	 */
	public TripletAddressToken scan(AddressToken before, AddressToken successor) {
		List<StringAndCharacterKind> runs = before.stringAndCharacterKinds().inner();
		int end = runs.size();
		while (end > 0 && runs.get(end - 1).characterKind().isDelimitorSpace()) {
			end--;
		}
		int start = end;
		while (start > 0 && targetKindPredicate().test(runs.get(start - 1).characterKind())) {
			start--;
		}
		while (start < end && runs.get(start).characterKind().isDelimitorSpace()) {
			start++;
		}
		return new TripletAddressToken(AddressToken.of(runs.subList(0, start)), AddressToken.of(runs.subList(start, end)),
				successor);
	}
}
