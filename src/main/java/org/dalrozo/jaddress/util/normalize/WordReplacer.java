package org.dalrozo.jaddress.util.normalize;

import io.vavr.Lazy;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.UnaryOperator;

import org.dalrozo.jaddress.parser.MultiCharacterFastMapper;
import org.dalrozo.util.function.Unchecked;

/**
 * Replaces variant spellings (old or variant kanji, ヶ, ...) by their common form, from the
 * dictionary WordReplacer.txt beside this class: one "variant TAB common" pair per line. Each
 * replacement has the length of what it replaces, so indexes in the text stay valid.
 */
public class WordReplacer implements UnaryOperator<String> {

	public static final Lazy<WordReplacer> SINGLETON = Lazy.of(WordReplacer::new);

	final MultiCharacterFastMapper mapper;

	WordReplacer() {
		Map<String, String> replacedByKey = new LinkedHashMap<>();
		Unchecked.of(() -> {
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(
					WordReplacer.class.getResourceAsStream("WordReplacer.txt"), StandardCharsets.UTF_8))) {
				reader.lines().map(line -> line.split("\t")).forEach(pair -> replacedByKey.put(pair[0], pair[1]));
			}
		}).run();
		mapper = new MultiCharacterFastMapper(replacedByKey);
	}

	@Override
	public String apply(String value) {
		return mapper.replace(value);
	}
}
