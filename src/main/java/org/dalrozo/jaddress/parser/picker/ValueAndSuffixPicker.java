package org.dalrozo.jaddress.parser.picker;

import java.util.List;
import java.util.Optional;

import org.dalrozo.jaddress.entity.standard.SingleOrRange階層要素;
import org.dalrozo.jaddress.parser.AddressToken;
import org.dalrozo.jaddress.parser.SeparatorKind;
import org.dalrozo.jaddress.parser.StringIndex;
import org.dalrozo.jaddress.parser.TripletAddressToken;

/**
 * Picks the value of one building level out of a token, by its suffixes and the kinds its scanner
 * reads.
 */
public interface ValueAndSuffixPicker {

	SingleOrRange階層要素 階層要素();

	/**
	 * Tried in this order, so a suffix is listed before the shorter ones it begins with.
	 */
	List<String> suffix();

	/**
	 * Words that begin with a suffix but are not one, such as "階堂".
	 */
	List<String> notSuffix();

	ReverseScanner scanner();

	boolean valid(TripletAddressToken scanned);

	/**
	 * Each suffix is looked for from the end of the text backwards; the value is what the scanner
	 * reads right before it, and the first value that is valid wins.
	 */
	default Optional<PickerResult> pick(AddressToken source) {
		String string = source.asString();
		for (String suffix : suffix()) {
			for (int index = string.lastIndexOf(suffix); index >= 0; index = string.lastIndexOf(suffix, index - 1)) {
				int at = index;
				if (notSuffix().stream().anyMatch(notSuffix -> string.startsWith(notSuffix, at))) {
					continue;
				}
				Optional<PickerResult> picked = picked(
						scanner().scan(substring(source, 0, at), source.substring(StringIndex.of(at + suffix.length()),
								SeparatorKind.domainSpecificSeparator, SeparatorKind.terminator)),
						substring(source, at, at + suffix.length()));
				if (picked.isPresent()) {
					return picked;
				}
			}
		}
		return Optional.empty();
	}

	/**
	 * The value is what the scanner reads at the end of the text.
	 */
	default Optional<PickerResult> pickWithoutSuffix(AddressToken source) {
		return picked(scanner().scan(source, AddressToken.EMPTY), AddressToken.EMPTY);
	}

	private Optional<PickerResult> picked(TripletAddressToken scanned, AddressToken suffix) {
		if (scanned.matched().isPresent() && valid(scanned)) {
			return Optional.of(new PickerResult(階層要素(), scanned.predecessor(), scanned.matched(), suffix,
					scanned.successor()));
		}
		return Optional.empty();
	}

	private static AddressToken substring(AddressToken source, int begin, int end) {
		return source.substring(StringIndex.of(begin), StringIndex.of(end), SeparatorKind.domainSpecificSeparator,
				SeparatorKind.domainSpecificSeparator);
	}
}
