package org.dalrozo.stubs.gremlin;

import org.apache.tinkerpop.gremlin.server.GraphManager;
import org.apache.tinkerpop.gremlin.server.GremlinServer;
import org.apache.tinkerpop.gremlin.server.Settings;
import org.apache.tinkerpop.gremlin.tinkergraph.structure.TinkerGraph;

/**
 * Stands in for the Gremlin Server 3.8.1 that the gremlin code talks to on localhost:8182: a real
 * Gremlin Server holding one in-memory TinkerGraph, bound as graph "graph" and traversal source "g".
 * Nothing is kept after it stops. args: [host=127.0.0.1] [port=8182]
 */
public class GremlinServerMain {

	public static void main(String[] args) throws Exception {
		Settings settings = new Settings();
		settings.host = args.length > 0 ? args[0] : "127.0.0.1";
		settings.port = args.length > 1 ? Integer.parseInt(args[1]) : 8182;
		GremlinServer server = new GremlinServer(settings);
		GraphManager graphManager = server.getServerGremlinExecutor().getGraphManager();
		TinkerGraph graph = TinkerGraph.open();
		graphManager.putGraph("graph", graph);
		graphManager.putTraversalSource("g", graph.traversal());
		server.start().join();
		Runtime.getRuntime().addShutdownHook(new Thread(() -> server.stop().join()));
		System.out.printf("Gremlin Server started on %s:%d%n", settings.host, settings.port);
		Thread.currentThread().join();
	}
}
