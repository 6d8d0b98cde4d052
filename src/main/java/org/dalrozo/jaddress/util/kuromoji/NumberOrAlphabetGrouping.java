/*
 * Predicate for grouping Kuromoji IPADIC tokens. It returns true only when both tokens share
 * part-of-speech levels 1 and 2 and that level 2 is the number (数) or alphabet (アルファベット)
 * subcategory. So two number tokens pair, but a number token and an alphabet token do not, because
 * their level 2 differs.
 */
package org.dalrozo.jaddress.util.kuromoji;

import com.atilika.kuromoji.ipadic.Token;

import java.util.function.BiPredicate;

public class NumberOrAlphabetGrouping implements BiPredicate<Token,Token>{
	
	public static final NumberOrAlphabetGrouping SINGLETON = new NumberOrAlphabetGrouping();
	
	public NumberOrAlphabetGrouping() {
	}

	@Override
	public boolean test(Token _1, Token _2) {
		
		String _1_partOfSpeechLevel1 = _1.getPartOfSpeechLevel1();
		String _1_partOfSpeechLevel2 = _1.getPartOfSpeechLevel2();
		
		String _2_partOfSpeechLevel1 = _2.getPartOfSpeechLevel1();
		String _2_partOfSpeechLevel2 = _2.getPartOfSpeechLevel2();
		
		return 
				_1_partOfSpeechLevel1.equals(_2_partOfSpeechLevel1) &&
				_1_partOfSpeechLevel2.equals(_2_partOfSpeechLevel2) &&
				(_1_partOfSpeechLevel2.equals("数")||_1_partOfSpeechLevel2.equals("アルファベット"))
				;
	}

}
