/*
 * Picks a floor number for 建物Bottom2 from number runs only, before "階" or an F in half or full
 * width and either case.
 */
package org.dalrozo.jaddress.parser.picker;

import java.util.List;

import org.dalrozo.jaddress.entity.standard.SingleOrRange階層要素;
import org.dalrozo.jaddress.entity.standard.階層要素;
import org.dalrozo.jaddress.parser.TripletAddressToken;

public class 階Picker implements ValueAndSuffixPicker {
	
	@Override
	public SingleOrRange階層要素 階層要素() {
		return SingleOrRange階層要素.of(階層要素.建物Bottom2);
	}
	
	static ReverseScanner scanner = new 数字ReverseScanner();
	
	@Override
	public List<String> suffix(){
		return List.of("階","F","Ｆ","f","ｆ");
	}
	
	@Override
	public ReverseScanner scanner() {
		return scanner;
	}
	
	@Override
	public boolean valid(TripletAddressToken scanned) {
		// Fewer than three characters may follow the suffix: "3F" leaves none and passes.
		return 
				scanned.successor().asString().length() < 3;
	}

	@Override
	public List<String> notSuffix() {
		return List.of("階堂");
	}
}
