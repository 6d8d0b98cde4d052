/*
 * Tests reading of the sample SQLite dictionary: the JSON lines that main prints, and the DAO's
 * lookup by zip. Both rely on TestHome.database having built the sample beforehand.
 */
package org.dalrozo.jaddress;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import net.arnx.jsonic.JSON;

import org.dalrozo.jaddress.dao.JyuusyoJPDaoImpl;
import org.dalrozo.jaddress.entity.jyuusyojp.JyuusyoJPObject;
import org.dalrozo.jaddress.entity.standard.郵便番号;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SqliteReaderTest {

	@BeforeAll
	static void database() throws Exception {
		// This runs before any test in the class, and TestHome skips the rebuild if it already ran
		// in this JVM.
		TestHome.database();
	}

	@Test
	void mainPrintsEachRowAsJson() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Standard output is captured as UTF-8 with autoflush, so the Japanese values survive
		// decoding.
		System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
		try {
			SqliteReader.main(new String[0]);
		} finally {
			// Restoring in finally keeps a failing main from leaving output captured for later
			// tests.
			System.setOut(out);
		}
		List<Map<String, Object>> rows = bytes.toString(StandardCharsets.UTF_8).lines()
				.map(line -> JSON.<Map<String, Object>>decode(line)).toList();
		// main prints one JSON object per line, and there are five for the sample data.
		assertEquals(5, rows.size());
		// Only four fields of the first row are compared, copied into a map.
		assertEquals(Map.of("zip", "0600811", "kenName", "北海道", "cityName", "札幌市北区", "townName", "北十一条西"),
				Map.of("zip", rows.get(0).get("zip"), "kenName", rows.get(0).get("kenName"),
						"cityName", rows.get(0).get("cityName"), "townName", rows.get(0).get("townName")));
		// Rows without a block carry an empty string. A missing key would give null and fail this
		// comparison.
		assertEquals(List.of("１丁目", "２丁目", "", "", ""), rows.stream().map(row -> row.get("blockName")).toList());
	}

	/** Either written form of the zip finds the rows stored under its 7 digits. */
	@Test
	void selectByZip() {
		DomaConfig config = DomaConfig.singleton();
		// Each DAO call runs inside a required transaction from the shared DomaConfig.
		List<JyuusyoJPObject> rows = config.getTransactionManager().required(
				() -> new JyuusyoJPDaoImpl(config).selectByZip(new 郵便番号("060-0811")));
		assertEquals(List.of(1L, 2L), rows.stream().map(JyuusyoJPObject::id).toList());
		// The unhyphenated zip 5730084 is the other written form, and its first row's town is
		// stored with ケ.
		assertEquals("香里ケ丘", config.getTransactionManager().required(
				() -> new JyuusyoJPDaoImpl(config).selectByZip(new 郵便番号("5730084"))).get(0).townName);
	}
}
