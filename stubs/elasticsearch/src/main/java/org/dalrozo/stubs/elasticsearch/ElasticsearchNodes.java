package org.dalrozo.stubs.elasticsearch;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.elasticsearch.cluster.service.ClusterService;
import org.elasticsearch.common.settings.Settings;
import org.elasticsearch.node.InternalSettingsPreparer;
import org.elasticsearch.node.Node;
import org.elasticsearch.transport.Netty4Plugin;

/**
 * Stands in for the Elasticsearch 7.x cluster that ElaticeSearchAccessor names (localhost:19200 and 19201):
 * two real Elasticsearch 7.17.29 nodes in this JVM, node-0 with HTTP on 127.0.0.1:19200 (transport 19300),
 * node-1 with HTTP on 127.0.0.1:19201 (transport 19301). The only argument is the folder for their data.
 * The nodes close on JVM shutdown (SIGTERM).
 */
public class ElasticsearchNodes {

	/**
	 * A node with the netty4 HTTP and transport plugin loaded from the class path.
	 */
	static class PluginNode extends Node {
		PluginNode(Settings settings) {
			super(InternalSettingsPreparer.prepareEnvironment(settings, Collections.emptyMap(), null,
					() -> settings.get("node.name")), List.of(Netty4Plugin.class), true);
		}

		/**
		 * The default sets a JVM-wide value once; the second node in this JVM would log an AlreadySetException.
		 */
		@Override
		protected void configureNodeAndClusterIdStateListener(ClusterService clusterService) {
		}
	}

	public static void main(String[] args) throws Exception {
		Path home = Path.of(args[0]).toAbsolutePath();
		List<Node> nodes = new ArrayList<>();
		Runtime.getRuntime().addShutdownHook(new Thread(() -> nodes.forEach(node -> {
			try {
				node.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		})));
		for (int i = 0; i < 2; i++) {
			Node node = new PluginNode(Settings.builder()
					.put("path.home", home.resolve("node-" + i).toString())
					.put("cluster.name", "jaddress")
					.put("node.name", "node-" + i)
					.put("network.host", "127.0.0.1")
					.put("http.port", 19200 + i)
					.put("transport.port", 19300 + i)
					.putList("discovery.seed_hosts", "127.0.0.1:19300", "127.0.0.1:19301")
					// node-0 forms the cluster alone and node-1 joins it, so neither start waits for the other.
					.putList("cluster.initial_master_nodes", "node-0")
					.put("cluster.routing.allocation.disk.threshold_enabled", false)
					.build());
			nodes.add(node);
			node.start();
			System.out.println("started node-" + i + " http=127.0.0.1:" + (19200 + i));
		}
		Thread.currentThread().join();
	}
}
