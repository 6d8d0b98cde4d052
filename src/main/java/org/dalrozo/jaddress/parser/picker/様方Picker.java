/*
 * Picks the text before "様方" for 方書き, reading runs of Japanese characters backwards from just
 * before the suffix.
 */
package org.dalrozo.jaddress.parser.picker;

import java.util.Collections;
import java.util.List;

import org.dalrozo.jaddress.entity.standard.SingleOrRange階層要素;
import org.dalrozo.jaddress.entity.standard.階層要素;
import org.dalrozo.jaddress.parser.TripletAddressToken;

public class 様方Picker implements ValueAndSuffixPicker {
	
	@Override
	public SingleOrRange階層要素 階層要素() {
		return SingleOrRange階層要素.of(階層要素.方書き);
	}
	
	/**
	 * Uses the Japanese-character scanner.
	 */
	static ReverseScanner scanner = new 漢字ReverseScanner();
	
	@Override
	public List<String> suffix(){
		return List.of("様方");
	}
	
	@Override
	public ReverseScanner scanner() {
		return scanner;
	}

	@Override
	public boolean valid(TripletAddressToken scanned) {
		// Looser than the other pickers: five characters after the suffix still pass, while six
		// fail.
		return 
				scanned.successor().asString().length() < 6;
	}

	@Override
	public List<String> notSuffix() {
		// No exclusions apply, so every "様方" found is tried as the suffix.
		return Collections.emptyList();
	}
}
