/*
 * Stores parsed addresses in a Gremlin graph as chains of vertices and reads them back for the
 * parsers. create writes one path per address: a vertex labelled with the hyphenated zip code,
 * then one vertex per address element, linked by include edges. The search methods start at that
 * zip vertex, walk down a known prefix of the path and read element and value properties from
 * every vertex below it. All methods share the traversal source given to the constructor.
 */
package org.dalrozo.jaddress.gremlin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.tinkerpop.gremlin.process.traversal.dsl.graph.GraphTraversal;
import org.apache.tinkerpop.gremlin.process.traversal.dsl.graph.GraphTraversalSource;
import org.apache.tinkerpop.gremlin.process.traversal.dsl.graph.__;
import org.apache.tinkerpop.gremlin.structure.Vertex;
import org.dalrozo.jaddress.entity.standard.建物階層;
import org.dalrozo.jaddress.entity.standard.郵便番号;
import org.dalrozo.jaddress.entity.standard.階層要素;
import org.dalrozo.jaddress.parser.AddressContext;
import org.dalrozo.jaddress.parser.AddressElement;
import org.dalrozo.jaddress.parser.processor.BlockHierarchyResolver;
import org.dalrozo.jaddress.parser.BuildingHierarchyResolver;
import org.dalrozo.jaddress.parser.BuildingHierarchyResolver2;
import org.dalrozo.jaddress.parser.CharacterKind;
import org.dalrozo.jaddress.parser.CharacterKinds;
import org.dalrozo.jaddress.parser.SeparatorKind;
import org.dalrozo.jaddress.parser.processor.TripletCharacterKinds;

public class GremlinUtil {
	private GraphTraversalSource g;

	public GremlinUtil(GraphTraversalSource g) {
		super();
		this.g = g;
	}

	public enum Edge {
		include;
	}

	public enum Field {
		label, element, value, level, lead, tail;
	}

	public void create(AddressContext addressContext) {

		List<Vertex> vertexs = new ArrayList<>();
		// Runs parallel to vertexs: entry i is true when the i-th vertex was added in this call
		// rather than found.
		List<Boolean> needEdges = new ArrayList<>();

		List<NodeElement> nodes = convertToNodes(addressContext);

		nodes.forEach(n->{

			// A vertex is reused only when its label and all five properties match; the label
			// holds the whole path prefix, so equal values under different parents stay separate
			// vertices.
			GraphTraversal<Vertex, Vertex> traversal = g.V()
					.hasLabel(n.label)
					.has(Field.element.name(), n.element)
					.has(Field.value.name(), n.value)
					.has(Field.level.name(), n.level)
					.has(Field.lead.name(), n.lead)
					.has(Field.tail.name(), n.tail);

			Vertex vertex;
			if(traversal.hasNext()) {
				vertex = traversal.next();
				needEdges.add(false); //既にエッジが存在する
			}else {
				traversal.iterate();

				vertex = g.addV(n.label)
						.property(Field.element.name(), n.element)
						.property(Field.value.name(), n.value)
						.property(Field.level.name(), n.level)
						.property(Field.lead.name(), n.lead)
						.property(Field.tail.name(), n.tail)
					.next();
				//今回作成されたvertex
				needEdges.add(true);
			}
			vertexs.add(vertex);
		});

		// A pair is skipped only when both vertices were found, so for zip, A, B with only B new,
		// just the A-to-B edge is added.
		for(int i = 1 ; i <vertexs.size() ; i++) {
			if(needEdges.get(i-1) || needEdges.get(i)) {
				g.V(vertexs.get(i-1)).addE(Edge.include.name()).to(vertexs.get(i)).next();
			}
		}
	}

	/**
	 * The labels list grows as elements are read, so each node's label is the joined prefix up to
	 * itself, e.g. Z_東京都 and then Z_東京都_千代田区 for a zip label Z.
	 */
	private List<NodeElement> convertToNodes(AddressContext addressContext){
		List<NodeElement> nodes = new ArrayList<>();
		List<String> labels = new ArrayList<>();

		labels.add(addressContext.zip.hyphonated);
		nodes.add(new NodeElement(addressContext.zip));

		addressContext.results().right.ifPresent(result-> result.get().stream().forEach( as -> as.get().forEach( addressElement ->{

			String value = addressElement.asString();

			// Null or blank values add neither a node nor a label segment, so the chain has no
			// gap.
			if(value != null && !value.isBlank() ) {
				labels.add(value);
				nodes.add(new NodeElement(labels, addressElement));
			}
		})));

		return nodes;
	}

	public BlockHierarchyResolver.BlockPatternResolverResult searchBlockPattern(郵便番号 zip , AddressElement town) {

		BlockHierarchyResolver.BlockPatternResolverResult ret = new BlockHierarchyResolver.BlockPatternResolverResult();

		createGraphTraversal(zip , town)
			.<List<String>>valueMap(Field.element.name() , Field.value.name())
			.toStream()
			.forEach(map -> {
				// valueMap returns each property as a list; only its first value is used.
				String element = map.get(Field.element.name()).get(0);
				String value = map.get(Field.value.name()).get(0);
				CharacterKinds cs = new CharacterKinds(CharacterKind.stringAndCharacterKindsOf(value));
				ret.add(階層要素.valueOf(element), new TripletCharacterKinds(CharacterKinds.EMPTY, cs, CharacterKinds.EMPTY));
			});

		return ret;
	}

	/**
	 * Because until comes before repeat, the zip vertex itself is tested first; the walk stops at
	 * the vertex with the town's value and level, and the second repeat with emit yields every
	 * vertex below it, but not the town vertex.
	 */
	private GraphTraversal<Vertex, Vertex> createGraphTraversal(郵便番号 zip, AddressElement town){
		GraphTraversal<Vertex, Vertex> t1 = g.V()
			.hasLabel(zip.hyphonated)
			.until( __.has(Field.value.name(), town.asString())
					.has(Field.level.name(), town.階層要素().level)
					)
			.repeat( __.out());

		return t1
			.repeat( __.out())
			.emit();
	}

	public BuildingHierarchyResolver2.BuildingHierarchyResolverResult2 searchBuildings2(郵便番号 zip, Map<階層要素,AddressElement> addressMap) {

		// TreeMap sorts by the enum's natural order; when several vertices share an element, the
		// last one read replaces the earlier ones.
		SortedMap<階層要素,CharacterKinds> elementMap = new TreeMap<>();

		createGraphTraversal(zip , addressMap)
		.<List<String>>valueMap(Field.element.name() , Field.value.name())
		.toStream()
		.forEach(map -> {
			String element = map.get(Field.element.name()).get(0);
			String value = map.get(Field.value.name()).get(0);
			CharacterKinds cs = new CharacterKinds(CharacterKind.stringAndCharacterKindsOf(value));
			elementMap.put(階層要素.valueOf(element),cs);
		});

		// A fresh traversal is built because a traversal can be iterated only once; this one keeps
		// only building-level vertices.
		Set<String> buildingNames =
				createGraphTraversal(zip , addressMap)
				.has(Field.level.name() , 階層要素.建物.level)
				.values(Field.value.name())
			.toStream()
			.map(e->(String)e)
			.distinct()
			.collect(Collectors.toSet());

		return new BuildingHierarchyResolver2.BuildingHierarchyResolverResult2(elementMap , buildingNames);
	}

	public AddressElement createAddressElement(String word , 階層要素 _階層要素) {
		return new AddressElement(word,
				_階層要素,
				SeparatorKind.domainSpecificSeparator,
				SeparatorKind.domainSpecificSeparator);
	}

	public BuildingHierarchyResolver.BuildingHierarchyResolverResult searchBuildings(郵便番号 zip,
			Map<階層要素, AddressElement> addressMap) {

		Set<階層要素> elements =
				createGraphTraversal(zip , addressMap)
				.values(Field.element.name())
				.toStream()
				.map(p->階層要素.valueOf((String)p))
				.distinct()
				.collect(Collectors.toSet());

		Set<String> buildingNames =
			createGraphTraversal(zip , addressMap)
			.has(Field.level.name() , 階層要素.建物.level)
			.values(Field.value.name())
			.toStream()
			.map(e->(String)e)
			.distinct()
			.collect(Collectors.toSet());

		return new BuildingHierarchyResolver.BuildingHierarchyResolverResult(建物階層.from階層要素(elements), buildingNames);

	}

	/**
	 * Each map entry filters the current vertices by value and element, with an include step
	 * between entries, so the map's iteration order must follow the stored path. With an empty map
	 * the walk begins at the zip vertex's children.
	 */
	private GraphTraversal<Vertex, Vertex> createGraphTraversal(郵便番号 zip,
			Map<階層要素, AddressElement> addressMap) {
		GraphTraversal<Vertex, Vertex> t =
			g.V()
			.hasLabel(zip.hyphonated)
			.out(Edge.include.name())
			;

		階層要素[] keys = new 階層要素[addressMap.size()];
		addressMap.keySet().toArray(keys);

		for(int i=0 ; i < addressMap.size() ; i++) {
			AddressElement e = addressMap.get(keys[i]);

			// Step methods add to t itself, so their return values can be ignored.
			t.has(Field.value.name() , e.asString())
			.has(Field.element.name(), e.階層要素().name())
			;

			if(addressMap.size() -1 !=i) {
				t.out(Edge.include.name());
			}
		}

		t.repeat(__.out()).emit();

		return t;
	}

	/**
	 * Runs count/1000 + 1 batches of up to 1000 drops, so 2500 vertices take 3 batches.
	 */
	public void truncate() {
		long count = g.V().count().next();
		for(int i = 0 ; i < (count/1000) + 1 ; i++) {
			g.V().limit(1000).drop().iterate();
		}
		count = g.E().count().next();
		for(int i = 0 ; i < (count/1000) +1 ; i++) {
			g.E().limit(1000).drop().iterate();
		}
	}

	/**
	 * Because labels are path prefixes, these are the values stored directly after that prefix.
	 */
	public Stream<String> searchNextValues(String label) {

		return g
		.V()
		.hasLabel(label)
		.out(Edge.include.name())
		.values(Field.value.name())
		.toStream()
		.map(v->v.toString())
		.distinct()
		;
	}

	public String count() {

		return String.format("V=%d, E=%d"
				, g.V().count().next()
				, g.E().count().next());
	}
}
