package org.dalrozo.jaddress;

import java.io.Closeable;
import java.io.IOException;

import org.apache.http.HttpHost;
import org.elasticsearch.client.RestClient;
import org.elasticsearch.client.RestHighLevelClient;
import org.dalrozo.util.function.Unchecked;

/**
 * Holds one Elasticsearch high-level client and closes it on an explicit close or, failing that,
 * from a JVM shutdown hook.
 */
public class ElaticeSearchAccessor implements Closeable {
	
	RestHighLevelClient client;
	Thread shutdownHook;
	
	public ElaticeSearchAccessor(RestHighLevelClient client) {
		super();
		this.client = client;
		// The hook closes the client at JVM exit; an explicit close removes it.
		shutdownHook = new Thread(Unchecked.of(client::close));
		Runtime.getRuntime().addShutdownHook(shutdownHook);
	}

	/**
	 * Default client points at two local nodes, ports 19200 and 19201, over plain HTTP.
	 */
	public ElaticeSearchAccessor() {
	    this(new RestHighLevelClient( 
	    		RestClient.builder( 
	                new HttpHost("localhost", 19200, "http"), 
	                new HttpHost("localhost", 19201, "http")
	                ))); 
		
	}

	public RestHighLevelClient get() {
		return client;
	}
	
	@Override
	public void close() throws IOException {
		Runtime.getRuntime().removeShutdownHook(shutdownHook);
		client.close();
	}
}
