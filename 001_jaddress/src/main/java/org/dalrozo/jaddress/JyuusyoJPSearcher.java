/*
 * Runs one match query against the address index through the accessor's client and turns each hit
 * into a JyuusyoJP. main prints every result as JSON and then the number printed. The client is
 * closed when get() returns, but the response is already fully read by then, so the returned
 * stream maps hits held in memory and needs no open connection.
 */
package org.dalrozo.jaddress;

import java.io.Closeable;
import java.io.IOException;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import net.arnx.jsonic.JSON;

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

public class JyuusyoJPSearcher implements Closeable{
	
	final ElaticeSearchAccessor elaticeSearchAccessor;
	
	public JyuusyoJPSearcher() {
		super();
		this.elaticeSearchAccessor = new ElaticeSearchAccessor();
	}

	public static void main(String[] args) throws IOException {
		
		Optional<Integer> limit = Optional.of(1000);
		
		AtomicInteger counter = new AtomicInteger();
		
		QueryBuilders.termQuery("kenId", 1);
		
		try(
			JyuusyoJPSearcher jyuusyoJPSearcher = new JyuusyoJPSearcher();
			Stream<JyuusyoJP> stream = jyuusyoJPSearcher.get("",limit)
		){
			// peek counts each encoded hit on its way to println, so the final count equals the
			// number of lines printed.
			stream.map(JSON::encode).peek(x->counter.incrementAndGet()).forEach(System.out::println);
		}
		System.out.println("count:"+counter.get());
	}
	
	/**
	 * Searches addresses whose town name is "北十一条西".
	 * The query argument is not used.
	 * 
	 * @param query
	 * @param limit maximum number of hits, if present
	 * @return the matching addresses, or an empty stream on I/O failure
	 */
	public Stream<JyuusyoJP> get(String query ,Optional<Integer> limit){
		try (
			RestHighLevelClient restHighLevelClient = elaticeSearchAccessor.get();
		) {
				SearchRequest searchRequest = Indexes.ad_address.createSearchRequest();
				
				SearchSourceBuilder builder = new SearchSourceBuilder();
				
				// With an empty limit no size is set and the server's default hit count applies;
				// with 1000 at most 1000 hits come back.
				limit.ifPresent(builder::size);
				
				builder.query(QueryBuilders.matchQuery("townName.keyword","北十一条西"));
				
				SearchRequest source = searchRequest.source(builder);
				
				RequestOptions options = RequestOptions.DEFAULT;
				SearchResponse response = restHighLevelClient.search(source, options);
				
				response.status();

				response.getTook();

				response.isTerminatedEarly();
				
				response.isTimedOut();

				SearchHits hits = response.getHits();

				hits.getMaxScore();

				// A sequential stream keeps the hits in the order the response ranked them.
				Stream<SearchHit> stream = StreamSupport.stream(hits.spliterator(), false);
				
				Stream<JyuusyoJP> jyuusyoJps = stream.map(JyuusyoJP::from);

				return jyuusyoJps;
			
			} catch (IOException e) {
				// The failure is only printed; control falls through to the empty stream below, so
				// callers cannot tell an I/O error from zero hits.
				e.printStackTrace();
			}
			return Stream.empty();
	}

	@Override
	public void close() throws IOException {
		IOUtils.close(elaticeSearchAccessor);
	}
}
