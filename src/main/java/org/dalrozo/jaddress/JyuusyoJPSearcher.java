/*
 * Runs a match query for a town name against the ad_address index and turns each hit into a
 * JyuusyoJP by copying source values onto a JyuusyoJPObject by reflection. main searches one fixed
 * name with a limit of 1000 hits, prints each result as JSON and then the count. get sends the
 * request, reads the hits returned in the response and maps them lazily through from. The
 * accessor's client is closed when get returns, so one searcher serves one get call.
 */
package org.dalrozo.jaddress;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import net.arnx.jsonic.JSON;

import org.elasticsearch.ElasticsearchException;
import org.elasticsearch.action.search.SearchRequest;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.core.internal.io.IOUtils;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.SearchHits;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.dalrozo.jaddress.entity.jyuusyojp.JyuusyoJP;
import org.dalrozo.jaddress.entity.jyuusyojp.JyuusyoJPObject;

public class JyuusyoJPSearcher implements Closeable{
	
	final ElaticeSearchAccessor elaticeSearchAccessor; 

	
	public static void main(String[] args) throws IOException {
		
		Optional<Integer> limit = Optional.of(1000); 
		
		
		AtomicInteger counter = new AtomicInteger(); 
		
		QueryBuilders.termQuery("kenId", 1);
		
		try(
				JyuusyoJPSearcher jyuusyoJPSearcher = new JyuusyoJPSearcher();
				Stream<JyuusyoJP> stream = jyuusyoJPSearcher.get("北十一条西",limit);
				){

			stream
			.map(JSON::encode)
			.peek(x->counter.incrementAndGet())
			.forEach(System.out::println);
			
		}
		System.out.println("count:"+counter.get()
		
		);
	}
	
	public JyuusyoJPSearcher() {
		super();
		elaticeSearchAccessor = new ElaticeSearchAccessor();
	}

	/**
	 * On IOException or ElasticsearchException (the 7.17 client's refused connection) the stack
	 * trace is printed and an empty stream is returned, so callers cannot tell a failure from zero
	 * hits.
	 */
	public Stream<JyuusyoJP> get(	
			String query,
			Optional<Integer> limit
			) {

		try(
				RestHighLevelClient restHighLevelClient  = elaticeSearchAccessor.get();
			){
			
			SearchRequest searchRequest = Indexes.ad_address.createSearchRequest();
			SearchSourceBuilder searchSourceBuilder = new SearchSourceBuilder();
			
			// Without a limit the size is not set, and the server's default of 10 hits applies.
			limit.ifPresent(searchSourceBuilder::size);
			
			searchSourceBuilder.query(QueryBuilders.matchQuery("townName.keyword", query));
			
			searchRequest.source(searchSourceBuilder); 
			
			RequestOptions options = RequestOptions.DEFAULT;
			
			SearchResponse response = restHighLevelClient.search(searchRequest, options);
			
			response.status();
			response.getTook();
			response.isTerminatedEarly();
			response.isTimedOut();

			SearchHits hits = response.getHits();
			hits.getMaxScore();

			// The hits are already held in the response, so mapping them after the client is
			// closed needs no connection; the stream is sequential.
			Stream<SearchHit> stream = StreamSupport.stream(hits.spliterator(), false);
			return stream.map(JyuusyoJPSearcher::from);
			
			
		} catch (IOException | ElasticsearchException e) {
			e.printStackTrace();
		}	
		
		return Stream.empty();
	}
	
	/**
	 * Every public field of JyuusyoJPObject whose name is a key in the hit source is set from that key.
	 * If a value's type does not fit its field, the IllegalArgumentException is wrapped in a
	 * RuntimeException.
	 */
	public static JyuusyoJP from(SearchHit searchHit) {
		// getFields returns public fields, including inherited ones, so non-public fields of the
		// object keep their initial values.
		JyuusyoJP jyuusyoJP = new JyuusyoJPObject();
		Field [] fields = JyuusyoJPObject.class.getFields();
		
		Map<String, Object> map = searchHit.getSourceAsMap();
		
		for(Field field : fields) {
			
			try {
				Object value = map.get(field.getName());
				
				// A key that is absent or null leaves the field at its initial value instead of
				// setting it to null, so a missing value never reaches a primitive field.
				if(value != null) {
					field.set(jyuusyoJP, value);
				}
			} catch (IllegalArgumentException | IllegalAccessException e) {
				throw new RuntimeException(e);
			}
			
		}
		return jyuusyoJP;
	}
	
	@Override
	public void close() throws IOException {
		
		IOUtils.close(
				elaticeSearchAccessor
		);
	}
}
