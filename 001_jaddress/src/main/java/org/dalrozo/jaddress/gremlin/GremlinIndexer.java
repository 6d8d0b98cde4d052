/*
 * Command-line harness that connects to a Gremlin Server on localhost:8182 with traversal source
 * "g" and runs one routine against it. main calls test, which wraps the remote source in a
 * GremlinUtil and runs searchBuildings2. The other routines reload the graph, probe list-valued
 * properties, or run the block-pattern and older building searches with fixed Osaka address data.
 * Each routine that opens a connection ends the JVM in its finally block, so nothing runs after
 * it.
 */
package org.dalrozo.jaddress.gremlin;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.tinkerpop.gremlin.driver.remote.DriverRemoteConnection;
import org.apache.tinkerpop.gremlin.process.traversal.AnonymousTraversalSource;
import org.apache.tinkerpop.gremlin.process.traversal.dsl.graph.GraphTraversal;
import org.apache.tinkerpop.gremlin.process.traversal.dsl.graph.GraphTraversalSource;
import org.apache.tinkerpop.gremlin.structure.Graph;
import org.apache.tinkerpop.gremlin.structure.Vertex;
import org.dalrozo.jaddress.entity.standard.郵便番号;
import org.dalrozo.jaddress.entity.standard.階層要素;
import org.dalrozo.jaddress.parser.AddressElement;
import org.dalrozo.jaddress.parser.BlockHierarchyResolver;
import org.dalrozo.jaddress.parser.BuildingHierarchyResolver;
import org.dalrozo.jaddress.parser.BuildingHierarchyResolver2;

public class GremlinIndexer {
	
	public static void main(String[] args) throws Exception {
		
		test();
		
	}


	/**
	 * The connection and traversal source are closed by try-with-resources before the catch and
	 * finally blocks run.
	 */
	private static void test() {
		try (DriverRemoteConnection conn = DriverRemoteConnection.using("localhost", 8182, "g");
			GraphTraversalSource g = AnonymousTraversalSource.traversal().withRemote(conn)) {
				
			GremlinUtil gremlinUtil = new GremlinUtil(g);
			
			searchBuildings2(gremlinUtil);
			
			

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Exits with status 0 even after an exception has been printed, so the exit code does
			// not show failure.
			System.exit(0);
		}
	}


	private static void load() {
		try (DriverRemoteConnection conn = DriverRemoteConnection.using("localhost", 8182, "g");
			GraphTraversalSource g = AnonymousTraversalSource.traversal().withRemote(conn)) {
				
			GremlinUtil gremlinUtil = new GremlinUtil(g);
			
			// The graph is truncated before loading, so afterwards it holds only the vertices that
			// DataLoader2 creates from the file.
			gremlinUtil.truncate();
			
			DataLoader2 dataLoader2 = new DataLoader2();
			dataLoader2.load(g);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			System.exit(0);
		}
	}


	/**
	 * Prints whether vertex properties support integer arrays, then calls addTest three times (a1
	 * with 1, a1 with 2, a2 with 3). The first a1 call creates a vertex, and the second finds it
	 * and tries to append 2. Finally it prints every vertex's property map.
	 */
	private static void propertyArrayTest(GraphTraversalSource g) {
		
		Graph.Features features = g.getGraph().features();
		
		Graph.Features.VertexPropertyFeatures f = features.vertex().properties();
		System.out.println(f.supportsIntegerArrayValues());
		
		addTest(g , "a1", 1);
		addTest(g , "a1", 2);
		addTest(g , "a2", 3);
		
		g.V().propertyMap().toStream().forEach(c-> 
			c.entrySet().stream().forEach(e -> System.out.println(e.getKey() + ":" + e.getValue()) )
		);
	}


	/**
	 * Finds a vertex by label with element "a". If one exists, its "value" list gains the given
	 * value unless already present, and the whole list is written back as one property. Otherwise
	 * a new vertex is created holding a one-element list.
	 */
	private static void addTest(GraphTraversalSource g, String label , Integer value ) {
		
		GraphTraversal<Vertex, Vertex> vertices = g.V().hasLabel(label).has("element","a");
		
		if(vertices.hasNext()) {
			// Prints the "value" of the vertex whose id is 1; this is separate from the matched
			// vertex and is only printed.
			Object val = g.V(1).values("value").toList();
			
			System.out.println(val);
			
			Vertex v1 = vertices.next();

			List<Object> list = g.V(v1.id()).values("value").toList();
			
			System.out.println(list);

			if(!list.contains(value)) {
				list.add(value);
				g.V(v1.id()).property("value", list).iterate();
			}
		} else {
			// The unmatched lookup traversal is run to completion before a new addV traversal is
			// sent.
			vertices.iterate();
			Vertex v1 = g.addV(label)
					.property("element", "a")
					.property("value", Arrays.asList( value))
					.next();
		}
	}


	/**
	 * Runs a block-pattern search for a fixed 郵便番号 and town, then prints the
	 * character kinds per 階層要素.
	 */
	private static void searchBlockPattern(GremlinUtil gremlinUtil) {

		// Fixed inputs: a hyphenated zip and a 町村-level town element.
		郵便番号 zip = new 郵便番号("542-0082");
		AddressElement town = gremlinUtil.createAddressElement("島之内", 階層要素.町村);
		
		BlockHierarchyResolver.BlockPatternResolverResult ret = gremlinUtil.searchBlockPattern(zip, town);

		ret.characterKindsBy階層要素().forEach((a,b)-> System.out.println(a.name()+"-"+b.toString()));

	}


	private static void searchBuildings2(GremlinUtil gremlinUtil) {
		
		// LinkedHashMap keeps insertion order, so the map goes from 都道府県 down to 丁目 as it was
		// filled.
		Map<階層要素, AddressElement> addressMap = new LinkedHashMap<>();
		郵便番号 zip = new 郵便番号("542-0082");
		
		addressMap.put(階層要素.都道府県, gremlinUtil.createAddressElement("大阪府", 階層要素.都道府県));
		addressMap.put(階層要素.市, gremlinUtil.createAddressElement("大阪市中央区", 階層要素.市));
		addressMap.put(階層要素.町村, gremlinUtil.createAddressElement("島之内", 階層要素.町村));
		// The 丁目 value is written in full-width digits.
		addressMap.put(階層要素.丁目, gremlinUtil.createAddressElement("１５", 階層要素.丁目));
		
		
		BuildingHierarchyResolver2.BuildingHierarchyResolverResult2 ret = gremlinUtil.searchBuildings2(zip, addressMap);

		// Prints each building name on its own line, then each 階層要素 with its character kinds.
		ret.buildingNames.forEach(e->System.out.println(e));
		
		ret.characterKindsBy階層要素.forEach((e,v)-> System.out.println(e+":" + v.toString()));
		
		
	}
	

	/**
	 * Builds the same address map as searchBuildings2 but uses the first building resolver. It
	 * prints the resolved building hierarchy's name with the names comma-joined, for example "X:
	 * [a,b]".
	 */
	private static void searchBuildings(GremlinUtil gremlinUtil) {
		
		Map<階層要素, AddressElement> addressMap = new LinkedHashMap<>();
		郵便番号 zip = new 郵便番号("542-0082");
		
		addressMap.put(階層要素.都道府県, gremlinUtil.createAddressElement("大阪府", 階層要素.都道府県));
		addressMap.put(階層要素.市, gremlinUtil.createAddressElement("大阪市中央区", 階層要素.市));
		addressMap.put(階層要素.町村, gremlinUtil.createAddressElement("島之内", 階層要素.町村));
		addressMap.put(階層要素.丁目, gremlinUtil.createAddressElement("１５", 階層要素.丁目));
		
		
		BuildingHierarchyResolver.BuildingHierarchyResolverResult ret = gremlinUtil.searchBuildings(zip, addressMap);

		System.out.format("%s: [%s]\n" , 
				ret._建物階層.name(),
				ret.buildingNames.stream().collect(Collectors.joining(",")));
		
	}
	
}
