/*
 * Tests TestAddressTsvUtil's round trip over the testAddress files in the main subproject's test
 * resources. createExpects derives one expect line per tsv line, and getExpectWithPatch pairs each
 * expectation with its input. RequestData2 parses each input into all-digit-keyed entries, and
 * resultCheck counts the entries found on only one side; outputDiff then writes the lines that
 * differ. The first test snapshots the expect and diff files and restores or deletes them in
 * finally, so a run leaves the resources as it found them. The smaller tests drive TestData's
 * counting and RequestData's splitting directly.
 */
package org.dalrozo.jaddress.elaticesearch;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.dalrozo.jaddress.GradleStructure;
import org.dalrozo.jaddress.ProjectContext;
import org.dalrozo.jaddress.SubProjects;
import org.dalrozo.jaddress.TestHome;
import org.dalrozo.jaddress.parser.AddressParser;
import org.dalrozo.jaddress.parser.AddressParserImpl;
import org.dalrozo.jaddress.parser.DataAccessContext;
import org.dalrozo.jaddress.parser.DataAccessContextFactory;
import org.junit.jupiter.api.Test;

class TestAddressTsvUtilTest {

	/**
	 * The tsv, expect and diff files share the base name testAddress and differ only in extension.
	 */
	static Path file(String ext) {
		return ProjectContext.getPath(SubProjects.main, GradleStructure.testResources, "testAddress." + ext);
	}

	/** The tools write testAddress.expect and .diff beside the input; the files are put back as they were. */
	@Test
	void derivesParsesAndComparesTheLines() throws Exception {
		TestHome.database();
		// A null value marks a file that did not exist, so finally deletes it instead of writing
		// it back.
		Map<Path, byte[]> before = new HashMap<>();
		for (String ext : List.of("expect", "diff"))
			before.put(file(ext), Files.exists(file(ext)) ? Files.readAllBytes(file(ext)) : null);
		try {
			TestAddressTsvUtil util = new TestAddressTsvUtil();
			util.createExpects();
			List<String> expects = Files.readAllLines(file("expect"));
			// Index 1 is read below, so the tsv needs at least two lines.
			assertEquals(Files.readAllLines(file("tsv")).size(), expects.size());
			// Entries are key:value joined by commas, and the keys are not sorted: here 12 comes
			// before 9.
			assertEquals("1:大阪府,2:大阪市中央区,4:島之内,5:２,6:１２,7:３１,12:５０１,9:島之内ビル", expects.get(1));

			DataAccessContext dac = DataAccessContextFactory.get();
			AddressParser parser = new AddressParserImpl();
			// The header takes index 0, so the first differing pair is diffs.get(1).
			List<String> diffs = new ArrayList<>(List.of(TestData.outPutHeader()));
			List<TestData> pairs = util.getExpectWithPatch();
			for (TestData data : pairs) {
				// Keeps only entries whose key is all digits, in the same key:value form as an
				// expect line, so resultCheck compares like with like.
				data.actual = new RequestData2(data.input, dac, parser).map.entrySet().stream()
						.filter(e -> e.getKey().matches("\\d+"))
						.map(e -> e.getKey() + ":" + e.getValue()).collect(Collectors.toList());
				data.resultCheck();
				// Pairs with no difference add no line.
				if (data.diff > 0)
					diffs.add(data.outPutFormat());
			}
			util.outputDiff(diffs);
			assertEquals(expects.size(), pairs.size());
			// The message supplier builds the actual list's text only if the assertion fails.
			assertEquals(0, pairs.get(2).diff, pairs.get(2).actual::toString);
			// Format is index[count] = [actual-only] <-> [expected-only]; the two actual-only
			// entries plus the one expected-only entry give 3.
			assertEquals("1[3] = [2:大阪市,3:中央区] <-> [2:大阪市中央区]", diffs.get(1));
			// The written diff file holds exactly these lines, header included.
			assertEquals(diffs, Files.readAllLines(file("diff")));
		} finally {
			// Runs even when an assertion fails, so the resources are always put back.
			for (Map.Entry<Path, byte[]> e : before.entrySet())
				if (e.getValue() == null)
					Files.deleteIfExists(e.getKey());
				else
					Files.write(e.getKey(), e.getValue());
		}
	}

	/**
	 * Builds a TestData at index 3 with the given expect line and actual entries and runs the
	 * comparison, so a test sees only the counting.
	 */
	static TestData check(String expect, String... actual) {
		TestData data = new TestData(3, "input", expect);
		data.actual = List.of(actual);
		data.resultCheck();
		return data;
	}

	@Test
	void countsEntriesMissingOnEitherSide() {
		// Order does not matter: the same entries in another order count 0, and both lists print
		// empty.
		assertEquals("3[0] = [] <-> []", check("1:a,2:b", "2:b", "1:a").outPutFormat());
		// Every unmatched entry counts, duplicates too: two 3:c plus the expected-only 1:a make 3,
		// and the matched 2:b is left out.
		assertEquals("3[3] = [3:c,3:c] <-> [1:a]", check("1:a,2:b", "2:b", "3:c", "3:c").outPutFormat());
		// no expectation: a line past the end of the expect file
		assertEquals("3[1] = [1:a] <-> []", check(null, "1:a").outPutFormat());
	}

	@Test
	void requestDataSplitsALineIntoItsParts() {
		// The tab-separated zip, address and building columns split into named parts: 大阪市中央区 gives
		// 大阪市 and 中央区, and ２－１２－３１ gives tyoume, banti and gou.
		Map<String, String> map = new RequestData(1, "542-0082\t大阪府 大阪市中央区 島之内２－１２－３１\t島之内ビル ５０１").map;
		assertEquals("大阪府/大阪市/中央区/島之内/２/１２/３１/島之内ビル/５０１", String.join("/", map.get("todoufuken"),
				map.get("shikutyousongun"), map.get("kutyouson"), map.get("mati"), map.get("tyoume"), map.get("banti"),
				map.get("gou"), map.get("tatemono"), map.get("heyabangou")));
	}
}
