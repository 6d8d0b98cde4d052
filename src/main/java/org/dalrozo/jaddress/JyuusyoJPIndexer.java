/*
 * Copies address records from the data access context into the ad_address Elasticsearch index, one
 * index request per record. main opens an indexer, indexes up to 1000 records and prints how many
 * were sent. index streams the records, turns each into a field map, sends it under the record's
 * id and counts each request that returns. The indexer owns one accessor, and that accessor's
 * client is closed when index finishes, so each indexer serves a single index call.
 */
package org.dalrozo.jaddress;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

import org.elasticsearch.action.index.IndexRequest;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.core.internal.io.IOUtils;
import org.dalrozo.jaddress.entity.jyuusyojp.JyuusyoJP;
import org.dalrozo.jaddress.parser.DataAccessContext;
import org.dalrozo.jaddress.parser.DataAccessContextFactory;

public class JyuusyoJPIndexer implements Closeable{
	
	final ElaticeSearchAccessor elaticeSearchAccessor; 
	
	public static void main(String[] args) throws IOException {
		
		DataAccessContext dataAccessContext = DataAccessContextFactory.get();
		
		Optional<Long> limit = Optional.of(1000L); 
		
		try(
				JyuusyoJPIndexer jyuusyoJPIndexer = new JyuusyoJPIndexer();
		){
			
			long indexed = jyuusyoJPIndexer.index(limit, dataAccessContext);
			
			System.out.println("indexed:"+indexed);

		}
		
	}
	
	public JyuusyoJPIndexer() {
		super();
		elaticeSearchAccessor = new ElaticeSearchAccessor();
	}
		
	public long index(			
			Optional<Long> limit,
			DataAccessContext dataAccessContext
			) throws IOException{

		// An AtomicInteger is used because the lambda cannot change a local counter; it counts
		// only requests that returned without an IOException.
		AtomicInteger counter = new AtomicInteger();
		try(
				RestHighLevelClient restHighLevelClient  = elaticeSearchAccessor.get();
				){
			
			try(Stream<? extends JyuusyoJP> addresses = dataAccessContext.selectAllJyuusyoJP();){
				
				// An empty limit becomes Long.MAX_VALUE, so every record is indexed; with a limit
				// of 1000 at most the first 1000 are sent.
				addresses.limit(limit.orElse(Long.MAX_VALUE)).forEach(address ->{
					
						IndexRequest indexRequest = Indexes.ad_address.createIndexRequest();
						indexRequest.id(String.valueOf(address.id()));
						
						Map<String, Object> valueByKey = address.toMap();
						valueByKey.entrySet().forEach(entry->{
							System.out.println(entry.getKey() + " " + entry.getValue());
							
						});
	
						indexRequest.source(valueByKey);
						
						RequestOptions options = RequestOptions.DEFAULT;
						
						try {
							restHighLevelClient.index(indexRequest, options);
						} catch (IOException e) {
							// The exception is wrapped because the forEach lambda cannot throw
							// IOException; it ends the loop and leaves index, and records sent
							// before it stay sent.
							throw  new UncheckedIOException(e);
						}
						
						counter.incrementAndGet();
						
						 
				});
			 
			
			}
		}
		return counter.get();
	}

	@Override
	 public void close() throws IOException {
		
		IOUtils.close(
				elaticeSearchAccessor
		);
	}

}
