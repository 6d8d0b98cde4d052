/*
 * Holds one Elasticsearch high-level REST client, either injected or built for two local HTTP
 * hosts on ports 19200 and 19201, and hands it out through get(); close() closes that same client.
 */
package org.dalrozo.jaddress;

import java.io.Closeable;
import java.io.IOException;

import org.apache.http.HttpHost;
import org.elasticsearch.client.RestClient;
import org.elasticsearch.client.RestHighLevelClient;

public class ElaticeSearchAccessor implements Closeable{
	
	RestHighLevelClient client;
	
	public ElaticeSearchAccessor(RestHighLevelClient client) {
		super();
		this.client = client;
	}
	
	public ElaticeSearchAccessor() {
		client = new RestHighLevelClient(RestClient.builder(
				new HttpHost("localhost", 19200, "http"),
				new HttpHost("localhost", 19201, "http")));
	}

	public RestHighLevelClient get(){
		return client;
	}

	@Override
	public void close() throws IOException {
		client.close();
	}
}
