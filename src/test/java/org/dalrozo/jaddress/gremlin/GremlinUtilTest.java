/*
 * Runs GremlinUtil and the graph resolvers against a live Gremlin server. load truncates the graph
 * and fills it once with DataLoader2. Every test then reads that one shared graph through the
 * static connection and traversal source. Tests run by @Order, and only truncateEmptiesTheGraph
 * carries Integer.MAX_VALUE, so it runs last and no other test sees the emptied graph. close shuts
 * the traversal source before the connection it uses.
 */
package org.dalrozo.jaddress.gremlin;

import static org.dalrozo.jaddress.entity.standard.階層要素.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.tinkerpop.gremlin.driver.remote.DriverRemoteConnection;
import org.apache.tinkerpop.gremlin.process.traversal.AnonymousTraversalSource;
import org.apache.tinkerpop.gremlin.process.traversal.dsl.graph.GraphTraversalSource;
import org.dalrozo.jaddress.TestHome;
import org.dalrozo.jaddress.entity.standard.建物階層;
import org.dalrozo.jaddress.entity.standard.郵便番号;
import org.dalrozo.jaddress.entity.standard.階層要素;
import org.dalrozo.jaddress.parser.AddressElement;
import org.dalrozo.jaddress.parser.AddressParserImpl;
import org.dalrozo.jaddress.parser.BuildingHierarchyResolver.BuildingHierarchyResolverResult;
import org.dalrozo.jaddress.parser.BuildingHierarchyResolver2.BuildingHierarchyResolverResult2;
import org.dalrozo.jaddress.parser.DataAccessContextFactory;
import org.dalrozo.jaddress.parser.GraphDBBlockPatternResolverResult;
import org.dalrozo.jaddress.parser.GraphDBBuildingHierarchyResolver;
import org.dalrozo.jaddress.parser.GraphDBBuildingHierarchyResolver2;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Needs the Gremlin Server of stubs/gremlin-server/server.sh on localhost:8182. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class GremlinUtilTest {

	/**
	 * The zip that the town() elements sit under; the building resolvers look beneath it.
	 */
	static final 郵便番号 ZIP = new 郵便番号("5730084");
	static DriverRemoteConnection conn;
	static GraphTraversalSource g;
	static GremlinUtil util;

	@BeforeAll
	static void load() throws Exception {
		TestHome.database();
		conn = DriverRemoteConnection.using("localhost", 8182, "g");
		// The remote source binds to the traversal source named g, which the
		// DriverRemoteConnection above selects.
		g = AnonymousTraversalSource.traversal().withRemote(conn);
		util = new GremlinUtil(g);
		// Starts from an empty graph, so counts and resolved sets reflect only this load.
		util.truncate();
		new DataLoader2().load(g, DataAccessContextFactory.get(), new AddressParserImpl());
	}

	@AfterAll
	static void close() throws Exception {
		g.close();
		conn.close();
	}

	/** 大阪府/枚方市/香里ケ丘, built as GremlinIndexer builds it. */
	static Map<階層要素, AddressElement> town() {
		// LinkedHashMap keeps insertion order, from prefecture down to town.
		Map<階層要素, AddressElement> map = new LinkedHashMap<>();
		map.put(都道府県, util.createAddressElement("大阪府", 都道府県));
		map.put(市, util.createAddressElement("枚方市", 市));
		map.put(町村, util.createAddressElement("香里ケ丘", 町村));
		return map;
	}

	@Test
	void loadingAgainAddsNothing() throws Exception {
		// count gives totals as V=n, E=m, so a loaded graph does not start with V=0.
		String count = util.count();
		assertFalse(count.startsWith("V=0"), count);
		new DataLoader2().load(g, DataAccessContextFactory.get(), new AddressParserImpl());
		// A second load of the same data leaves both totals unchanged: the loader adds no
		// duplicate vertices or edges.
		assertEquals(count, util.count());
	}

	@Test
	void buildingsAndLevelsBelowATown() {
		BuildingHierarchyResolverResult2 result = new GraphDBBuildingHierarchyResolver2().resolve(ZIP, town());
		assertEquals(Set.of("香里ケ丘ハイツ", "けやき荘"), result.buildingNames);
		// Levels under 香里ケ丘 here: three block levels, the building, and one level below it.
		assertEquals(Set.of(町域Top1, 町域Top2, 町域Top3, 建物, 建物Bottom1), result.characterKindsBy階層要素.keySet());
		// The first resolver folds the same levels into one 建物階層 value and must find the same
		// building names.
		BuildingHierarchyResolverResult hierarchy = new GraphDBBuildingHierarchyResolver().resolve(ZIP, town());
		assertEquals(建物階層.建物号室, hierarchy._建物階層);
		assertEquals(result.buildingNames, hierarchy.buildingNames);
	}

	@Test
	void blockPatternAddsTheLevelsBelowATown() {
		AddressElement town = util.createAddressElement("島之内", 町村);
		// Unlike 香里ケ丘, 島之内 also yields a fourth block level; the second resolve argument is passed
		// as null here.
		assertEquals(Set.of(町域Top1, 町域Top2, 町域Top3, 町域Top4, 建物, 建物Bottom1), new GraphDBBlockPatternResolverResult()
				.resolve(new 郵便番号("542-0082"), null, town).characterKindsBy階層要素().keySet());
	}

	@Test
	void nextValuesUnderTheZip() {
		// searchNextValues takes the hyphenated zip; at this zip the only next value is the
		// prefecture.
		assertEquals(List.of("大阪府"), util.searchNextValues(ZIP.hyphonated).collect(Collectors.toList()));
	}

	@Test
	void tsvDataReadsANumberWithTheWingCharacterAs棟() {
		// The first element of getData is skipped; the rest give each part's level, with １棟 read
		// as 棟.
		assertEquals(List.of("都道府県", "市", "町または大字", "丁目", "地番", "支号", "建物", "棟", "部屋番号"),
				new TsvData("573-0084\t大阪府 枚方市 香里ケ丘３－１１－１\t香里ケ丘ハイツ １棟 １０１").getData().stream()
						.skip(1).map(element -> element.kaisou).toList());
	}

	@Order(Integer.MAX_VALUE)
	@Test
	void truncateEmptiesTheGraph() {
		// Leaves no data on the server after the class.
		util.truncate();
		assertEquals("V=0, E=0", util.count());
	}
}
