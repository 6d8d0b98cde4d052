/*
 * Checks that a town-name search over the freshly indexed ad_address returns exactly the rows with
 * that town name, with all their fields.
 */
package org.dalrozo.jaddress;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Optional;
import java.util.TreeMap;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.dalrozo.jaddress.entity.jyuusyojp.JyuusyoJP;

/**
 * Needs the node of stubs/elasticsearch/server.sh on 19200/19201.
 */
class JyuusyoJPSearcherTest {

	@Test
	void getFindsTheRowsOfTheTownWithTheirFields() throws Exception {
		// Both sides are rendered as key-sorted strings and then sorted, so the order of hits does
		// not matter.
		List<String> expected = JyuusyoJPIndexerTest.indexAll().stream()
				.filter(row -> "北十一条西".equals(row.townName()))
				.map(row -> new TreeMap<>(row.toMap()).toString()).sorted().toList();
		try (JyuusyoJPSearcher searcher = new JyuusyoJPSearcher();
				Stream<JyuusyoJP> hits = searcher.get("北十一条西", Optional.of(1000))) {
			List<JyuusyoJP> found = hits.toList();
			// The sample holds two 北十一条西 rows, both in 北海道.
			assertEquals(List.of("北海道", "北海道"), found.stream().map(JyuusyoJP::kenName).toList());
			assertEquals(expected, found.stream().map(hit -> new TreeMap<>(hit.toMap()).toString()).sorted().toList());
		}
		// The second name gets its own searcher and stream, and try-with-resources closes both.
		try (JyuusyoJPSearcher searcher = new JyuusyoJPSearcher();
				Stream<JyuusyoJP> hits = searcher.get("島之内", Optional.of(1000))) {
			// Exactly one hit is expected for 島之内.
			assertEquals(List.of("大阪市中央区"), hits.map(JyuusyoJP::cityName).toList());
		}
	}
}
