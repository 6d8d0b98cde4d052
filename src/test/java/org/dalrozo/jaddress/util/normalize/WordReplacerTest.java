/*
 * Checks the shared WordReplacer from SINGLETON. Known variant characters become their common
 * form. Over every variant listed in WordReplacer.txt, replacing keeps the length and changes
 * nothing a second time.
 */
package org.dalrozo.jaddress.util.normalize;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class WordReplacerTest {

	WordReplacer replacer = WordReplacer.SINGLETON.get();

	@Test
	void replacesVariantsByTheirCommonForm() {
		assertEquals("高崎ハイツ 渡辺 沢田 香里ケ丘", replacer.apply("髙﨑ハイツ 渡邉 澤田 香里ヶ丘"));
	}

	/** StringAndCharacterKinds maps indexes back by the numeral diffs only. */
	@Test
	void everyReplacementKeepsTheLength() {
		// Joins the first tab-separated column of each resource line, the variants, into one
		// string.
		String variants = new BufferedReader(new InputStreamReader(
				WordReplacer.class.getResourceAsStream("WordReplacer.txt"), StandardCharsets.UTF_8)).lines()
				.map(line -> line.split("\t")[0]).collect(Collectors.joining());
		String replaced = replacer.apply(variants);
		assertEquals(variants.length(), replaced.length());
		// Applying it again changes nothing, so no replacement yields another listed variant.
		assertEquals(replaced, replacer.apply(replaced));
	}
}
