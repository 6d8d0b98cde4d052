package org.apache.lucene.analysis.ja;

import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;

/**
 * Stands in for ModifiedJapaneseIterationMarkCharFilter, outside code that no package registry
 * serves: its static normalize hands the text on to Lucene's JapaneseIterationMarkCharFilter
 * (lucene-analyzers-kuromoji) and reads the result to the end. Null passes through.
 */
public class ModifiedJapaneseIterationMarkCharFilter {

	public static String normalize(String source, boolean normalizeKanji, boolean normalizeKana) {
		if (source == null) {
			return null;
		}
		try (JapaneseIterationMarkCharFilter filter = new JapaneseIterationMarkCharFilter(
				new StringReader(source), normalizeKanji, normalizeKana)) {
			StringBuilder sb = new StringBuilder();
			char[] buffer = new char[1024];
			for (int read; (read = filter.read(buffer)) != -1;) {
				sb.append(buffer, 0, read);
			}
			return sb.toString();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
