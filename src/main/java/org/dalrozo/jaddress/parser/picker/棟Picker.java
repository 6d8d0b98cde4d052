/*
 * Picks a wing or building number for 建物Bottom3 by reading number and alphabet runs backwards from
 * before one of six suffixes. The four two-character suffixes come ahead of "棟" and "号".
 */
package org.dalrozo.jaddress.parser.picker;

import java.util.List;
import java.util.Optional;

import org.dalrozo.jaddress.entity.standard.SingleOrRange階層要素;
import org.dalrozo.jaddress.entity.standard.階層要素;
import org.dalrozo.jaddress.normalizer.RomanNormalizer;
import org.dalrozo.jaddress.normalizer.RomanNumber;
import org.dalrozo.jaddress.parser.AddressToken;
import org.dalrozo.jaddress.parser.TripletAddressToken;

public class 棟Picker implements ValueAndSuffixPicker {
	
	RomanNumber romanNumber  = new RomanNormalizer();
	
	@Override
	public SingleOrRange階層要素 階層要素() {
		return SingleOrRange階層要素.of(階層要素.建物Bottom3);
	}
	
	static ReverseScanner scanner = new 数字AlphabetReverseScanner();
	
	@Override
	public List<String> suffix(){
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
		// A value that the Roman normalizer reads as a number is accepted at once, however much
		// text follows it.
		Optional<Integer> number = romanNumber.toNumber(matched.asString());
		if(number.isPresent()) {
			return true;
		}
		
		// Any other value longer than four characters is rejected, as "12345" before "棟" would be.
		// Shorter values pass only when fewer than three characters follow the suffix.
		if(matched.asString().length() > 4) {
			return false;
		}
		
		return 
				scanned.successor().asString().length() < 3;
	}

	@Override
	public List<String> notSuffix() {
		// Excludes "号室", which begins with the suffix "号" and is a 号室Picker suffix.
		return List.of("号室");
	}
}
