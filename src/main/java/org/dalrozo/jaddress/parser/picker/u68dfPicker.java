package org.dalrozo.jaddress.parser.picker;

import java.util.List;
import java.util.Optional;

import org.dalrozo.jaddress.entity.standard.SingleOrRangeu968eu5c64u8981u7d20;
import org.dalrozo.jaddress.entity.standard.u968eu5c64u8981u7d20;
import org.dalrozo.jaddress.normalizer.RomanNormalizer;
import org.dalrozo.jaddress.normalizer.RomanNumber;
import org.dalrozo.jaddress.parser.AddressToken;
import org.dalrozo.jaddress.parser.TripletAddressToken;

public class u68dfPicker implements ValueAndSuffixPicker {
	
	/**
	 * This is an instance field, unlike the static scanner, so each picker holds its own
	 * RomanNormalizer.
	 */
	RomanNumber romanNumber  = new RomanNormalizer();
	
	@Override
	public SingleOrRangeu968eu5c64u8981u7d20 階層要素() {
		return SingleOrRangeu968eu5c64u8981u7d20.of(u968eu5c64u8981u7d20.建物Bottom3);
	}
	
	static ReverseScanner scanner = new u6570u5b57AlphabetReverseScanner();
	
	@Override
	public List<String> suffix(){
		// The two-character forms come before "棟" and "号", which each of them ends or begins with.
		return List.of("号棟","番棟","番館","号館"
				,"棟","号");
	}
	
	@Override
	public ReverseScanner scanner() {
		return scanner;
	}
	
	@Override
	public boolean valid(TripletAddressToken scanned) {
		
		AddressToken matched = scanned.matched();
		// A value that parses as a Roman numeral is accepted whatever its length or successor.
		Optional<Integer> number = romanNumber.toNumber(matched.asString());
		if(number.isPresent()) {
			return true;
		}
		
		// Otherwise a matched value over 4 characters is refused. For example, 5 characters fail,
		// while 4 go on to the successor check.
		if(matched.asString().length() > 4) {
			return false;
		}
		
		return 
				scanned.successor().asString().length() < 3;
	}

	@Override
	public List<String> notSuffix() {
		// Excludes "号室", which begins with the suffix "号" and is a u53f7u5ba4Picker suffix.
		return List.of("号室");
	}
}
