/*
 * Normalizes Japanese address text. For general text it applies ICU transliteration, word
 * replacement and iteration-mark expansion. A separate pass rewrites kanji numerals such as 三百二十
 * into digits: normalizeForAddress scans the characters, maps numeral variants through numberMap,
 * groups consecutive digitMap characters into Numberd runs, and has numFunc turn each run into a
 * digit string. The Kuromoji tokenizer backs a token-joining form.
 */
package org.dalrozo.jaddress.normalizer;

import com.atilika.kuromoji.ipadic.Token;
import com.atilika.kuromoji.ipadic.Tokenizer;
import com.ibm.icu.text.Transliterator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.lucene.analysis.ja.ModifiedJapaneseIterationMarkCharFilter;
import org.dalrozo.jaddress.util.normalize.WordReplacer;

public class VariantNormalizerImpl implements VariantNormalizer {

	private Map<Character, Character> numberMap;
	private Map<Character, Integer> digitMap;
	private Tokenizer tokenizer = new Tokenizer();
	private Transliterator transliterator;
	private Transliterator transliterator2;
	private WordReplacer wordReplacer = WordReplacer.SINGLETON.get();
	
	/**
	 * toRules(true) exports the ICU chain as rule text, so the hyphen and space rules can join it
	 * in one transliterator.
	 */
	VariantNormalizerImpl(){
		// Base rules come from the ICU compound transliterator, then the hyphen and space rules
		// are appended.
		final String baseRule = Transliterator.getInstance( "Any-NFKD;Hiragana-Katakana;Any-Upper;Fullwidth-Halfwidth;"
				).toRules(true);
		
		// hyphen-like characters and connecting particles become '－'
		final String hyphen = "["
				+ "\\-~～―－ｰー/⁄／＼のノ之乃"
				+ "]" + ">－;";
		// whitespace runs become one space, leading and trailing spaces are removed
		final String space = "[　\\t \\n]+>' ';^' '>;' '$>;";
		transliterator = Transliterator.createFromRules("full",
				baseRule
				+ hyphen
				+ space
				,Transliterator.FORWARD);
		transliterator2 = Transliterator.getInstance("Fullwidth-Halfwidth;");
		initdigiMap();
		initNumberMap();
	}
	
	@Override
	public String normalize(String value) {
		// Null passes through; otherwise the ICU rules run first, then word replacement, then
		// iteration-mark expansion.
		return value == null ?  null :踊り字(wordReplacer.apply(transliterator.transliterate(value)));
	}

	@Override
	public String normalizeForAddressAsString(CharSequence charSequence) {
		return charSequence == null ? null : normalizeForAddress(charSequence).normalized;
	}
	
	@Override
	public NormalizeResult normalizeForAddress(CharSequence charSequence) {
		
		NormalizeResult result = new NormalizeResult();
		
		// Null input yields an empty result whose normalized field stays null.
		if(charSequence == null) {
			return result;
		}
		
		// The -1 placeholder is replaced before any digit is added, because isNumBlock starts
		// false.
		Numberd numberd = new Numberd(-1) ;
		Boolean isNumBlock = false;
		for(int i= 0 ; i < charSequence.length() ; i++) {
			char c = charSequence.charAt(i);
			// Variant numerals map to an ASCII digit or a standard multiplier kanji; all other
			// characters pass unchanged.
			c = numberMap.getOrDefault(c, c);
			if (digitMap.containsKey(c)) {
				if(!isNumBlock) {
					// The index is the run's start position in the input.
					numberd = new Numberd(i);
				}
				numberd.addValue(digitMap.get(c) , c);
				isNumBlock = true;
			}else {
				// A run ends at the first non-numeral character, and its converted text is written
				// before that character.
				if(isNumBlock) {
					numFunc(numberd);
					if(numberd.hasValue()) {
						result.sb.append(numberd.getNormalized());
						result.numberdList.add(numberd);
					}
				}
				result.sb.append(c);
				isNumBlock = false;
			}
		}
		// Flushes a run that reaches the end of the input, since the loop only closes runs on a
		// non-numeral.
		if(isNumBlock) {
			numFunc(numberd);
			if(numberd.hasValue()) {
				result.sb.append(numberd.getNormalized());
				result.numberdList.add(numberd);
			}
		}

		// Unlike normalize, this does not apply the ICU rule chain.
		result.normalized = 踊り字(wordReplacer.apply(result.sb.toString()));
		
		return result;
	}

	private void numFunc(Numberd numberd) {
		
		if(numberd.numlist.size() == 0) {
			return;
		}
		
		// Runs containing a multiplier are summed (300 + 20 = 320); plain digit runs are
		// concatenated, so 〇, 一 becomes "01" and keeps the zero.
		if(numberd.isSum) {
			int sum = numberd.numlist.stream().mapToInt(Integer::intValue).sum();
			numberd.setNormalized(transliterator2.transliterate(String.valueOf(sum)));
		} else {
			StringBuilder val = new StringBuilder();
			numberd.numlist.stream().forEach(s -> val.append(s));
			numberd.setNormalized(transliterator2.transliterate(val.toString()));
		}
		
	}
	
	@Override
	public String normalizeKuromoji(String value) {
		List<Token> tokens = tokenizer.tokenize(value);
		// Token surfaces are joined with underscores before iteration-mark expansion, e.g. tokens
		// A and B give "A_B".
		return 踊り字(tokens.stream().map(Token::getSurface).collect(Collectors.joining("_")));
	}
	
	private void initNumberMap() {
		numberMap = new HashMap<>();
		// juu
		numberMap.put('拾','十');numberMap.put('什','十');
		// hyaku
		numberMap.put('陌','百');numberMap.put('佰','百');
		// sen
		numberMap.put('阡','千');numberMap.put('仟','千');
		// man
		numberMap.put('萬','万');
		// ichi
		numberMap.put('一','1');numberMap.put('壱','1');numberMap.put('壹','1');numberMap.put('弌','1');
		// ni
		numberMap.put('二','2');numberMap.put('弐','2');numberMap.put('貳','2');numberMap.put('貮','2');
		// san
		numberMap.put('三','3');numberMap.put('参','3');numberMap.put('參','3');numberMap.put('弎','3');
		// shi
        numberMap.put('四','4');numberMap.put('肆','4');
        // go
        numberMap.put('五','5');numberMap.put('伍','5');
        // roku
        numberMap.put('六','6');numberMap.put('陸','6');
        // shichi
        numberMap.put('七','7');numberMap.put('漆','7');numberMap.put('質','7');numberMap.put('柒','7');
        // hachi
        numberMap.put('八','8');numberMap.put('捌','8');
        // kyuu
        numberMap.put('九','9');numberMap.put('玖','9');
        // zero
        numberMap.put('〇','0');numberMap.put('零','0');
	}
	
	private void initdigiMap() {
		digitMap = new HashMap<>();
		// juu
		digitMap.put('十',10);
		// hyaku
		digitMap.put('百',100);
		// sen
		digitMap.put('千',1000);
		// man
		digitMap.put('万',10000);
		digitMap.put('1',1);
		digitMap.put('2',2);
		digitMap.put('3',3);
		digitMap.put('4',4);
		digitMap.put('5',5);
		digitMap.put('6',6);
		digitMap.put('7',7);
		digitMap.put('8',8);
		digitMap.put('9',9);
		digitMap.put('0',0);
	}
	
	/**
	 * Delegates to ModifiedJapaneseIterationMarkCharFilter.normalize; every public normalization
	 * in this class ends with this step.
	 */
	String 踊り字(String source) {
		return ModifiedJapaneseIterationMarkCharFilter.normalize(source, false, true);
	}

}
