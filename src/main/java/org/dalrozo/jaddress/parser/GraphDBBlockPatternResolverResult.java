/*
 * Resolves block patterns from the graph database by opening a fresh remote Gremlin connection on
 * localhost:8182 for every resolve call. It then delegates to GremlinUtil.searchBlockPattern with
 * the zip and town.
 */
package org.dalrozo.jaddress.parser;

import org.apache.tinkerpop.gremlin.driver.remote.DriverRemoteConnection;
import org.apache.tinkerpop.gremlin.process.traversal.AnonymousTraversalSource;
import org.apache.tinkerpop.gremlin.process.traversal.dsl.graph.GraphTraversalSource;
import org.dalrozo.jaddress.entity.standard.郵便番号;
import org.dalrozo.jaddress.gremlin.GremlinUtil;
import org.dalrozo.jaddress.parser.processor.BlockHierarchyResolver;

public class GraphDBBlockPatternResolverResult implements BlockHierarchyResolver.BlockPatternResolver{

	@Override
	public BlockHierarchyResolver.BlockPatternResolverResult resolve(郵便番号 zip,
			DataAccessContext dataAccessContext, AddressElement town) {
		
		BlockHierarchyResolver.BlockPatternResolverResult ret = null;
		
		// The connection and source are closed when this block ends, before ret is returned.
		try (DriverRemoteConnection conn = DriverRemoteConnection.using("localhost", 8182, "g");
				GraphTraversalSource g = AnonymousTraversalSource.traversal().withRemote(conn)) {
				
				GremlinUtil gremlinUtil = new GremlinUtil(g);
				
				ret = gremlinUtil.searchBlockPattern(zip, town);

		} catch (Exception e) {
			// Any failure, including a failed connection, is rethrown as an unchecked
			// UnsupportedOperationException wrapping the cause, so resolve declares no checked
			// exceptions.
			throw new UnsupportedOperationException(e);
		}
		
		return ret;
	}

}
