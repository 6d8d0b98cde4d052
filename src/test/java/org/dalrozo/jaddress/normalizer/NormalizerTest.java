package org.dalrozo.jaddress.normalizer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;

class NormalizerTest {

	VariantNormalizer normalizer = VariantNormalizer.get();

	@Test
	void normalizeForAddress() {
		assertEquals("大阪市中央区島之内1丁目20番19号", normalizer.normalizeForAddressAsString("大阪市中央区島之内一丁目二十番十九号"));
		assertEquals("枚方市香里ケ丘11丁目2024号", normalizer.normalizeForAddressAsString("枚方市香里ヶ丘十一丁目二〇二四号"));
		// full-width digits are kept as they are
		assertEquals("島之内１丁目２０番", normalizer.normalizeForAddressAsString("島之内１丁目２０番"));
		// kana iteration marks are expanded, the kanji one is kept
		assertEquals("こころ荘 佐々木ビル 高崎", normalizer.normalizeForAddressAsString("こゝろ荘 佐々木ビル 髙﨑"));
		NormalizeResult result = normalizer.normalizeForAddress("千二百三十四番地");
		assertEquals("1234番地", result.normalized);
		assertEquals(1, result.numberdList.size());
	}

	@Test
	void romanNumerals() {
		RomanNormalizer roman = new RomanNormalizer();
		assertEquals(Optional.of(24), roman.toNumber("XXIV"));
		assertEquals(Optional.of(12), roman.toNumber("ｘｉｉ"));
		assertEquals(Optional.empty(), roman.toNumber("IIII"));
		assertEquals("XXIV", roman.toRomanNumberString(24));
		assertEquals(null, roman.toRomanNumberString(40));
		// the range takes in one character on each side, in the transliterated text
		assertEquals(List.of("4-7"), roman.searchRoman("サンハイツⅡ").stream()
				.map(range -> range.startIndexInclusive + "-" + range.endIndexExclusive).toList());
	}
}
