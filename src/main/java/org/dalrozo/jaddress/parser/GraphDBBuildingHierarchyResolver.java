/*
 * Resolves building hierarchies from the graph database. Each resolve call opens its own remote
 * Gremlin connection on localhost:8182 and passes the zip and the address map to
 * GremlinUtil.searchBuildings.
 */
package org.dalrozo.jaddress.parser;

import java.util.Map;

import org.apache.tinkerpop.gremlin.driver.remote.DriverRemoteConnection;
import org.apache.tinkerpop.gremlin.process.traversal.AnonymousTraversalSource;
import org.apache.tinkerpop.gremlin.process.traversal.dsl.graph.GraphTraversalSource;
import org.dalrozo.jaddress.entity.standard.郵便番号;
import org.dalrozo.jaddress.entity.standard.階層要素;
import org.dalrozo.jaddress.gremlin.GremlinUtil;

public class GraphDBBuildingHierarchyResolver implements BuildingHierarchyResolver {

	@Override
	public BuildingHierarchyResolverResult resolve(郵便番号 zip,
			Map<階層要素, AddressElement> 丁目以降枝番までBy階層要素) {
		
		BuildingHierarchyResolverResult ret = null;
		
		// The connection lives only for this one search and is closed before the result is
		// returned.
		try (DriverRemoteConnection conn = DriverRemoteConnection.using("localhost", 8182, "g");
				GraphTraversalSource g = AnonymousTraversalSource.traversal().withRemote(conn)) {
				
				GremlinUtil gremlinUtil = new GremlinUtil(g);
				
				ret = gremlinUtil.searchBuildings(zip, 丁目以降枝番までBy階層要素);

		} catch (Exception e) {
			// Checked and unchecked failures alike surface as UnsupportedOperationException with
			// the original exception as the cause.
			throw new UnsupportedOperationException(e);
		}
		
		return ret;
	}

}
