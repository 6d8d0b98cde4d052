/*
 * Reads address rows from the SQLite database through the DAO and sends each one to the
 * Elasticsearch address index as an index request keyed by the row id. index() returns how many
 * requests completed without an I/O error. main builds an indexer, runs index() once and prints
 * that count. The accessor's client is opened in the constructor and closed by both index(),
 * through try-with-resources, and close().
 */
package org.dalrozo.jaddress;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

import org.elasticsearch.action.index.IndexRequest;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.core.internal.io.IOUtils;
import org.seasar.doma.jdbc.tx.TransactionManager;
import org.dalrozo.jaddress.dao.JyuusyoJPDao;
import org.dalrozo.jaddress.dao.JyuusyoJPDaoImpl;
import org.dalrozo.jaddress.entity.jyuusyojp.JyuusyoJP;

public class JyuusyoJPIndexer implements Closeable{
	
	final ElaticeSearchAccessor elaticeSearchAccessor;
	
	public JyuusyoJPIndexer() {
		super();
		this.elaticeSearchAccessor = new ElaticeSearchAccessor();
	}

	public static void main(String[] args) throws IOException {
		
		Optional<Long> limit = Optional.of(1000L);
		
		try(JyuusyoJPIndexer jyuusyoJPIndexer = new JyuusyoJPIndexer();){
			long index = jyuusyoJPIndexer.index(limit);
			System.out.println("indexed:"+index);
		}
	}

	public long index(Optional<Long> limit) throws IOException {
		// An AtomicInteger is used because the forEach lambda cannot assign a local int; it goes
		// up only after a request returns without throwing.
		AtomicInteger counter = new AtomicInteger();
		try (RestHighLevelClient restHighLevelClient = elaticeSearchAccessor.get(); ) {
			try (Stream<JyuusyoJP> addresses = getAddresses();) {
				
				// Only the first 10 rows of the stream are indexed, whatever limit is passed in.
				addresses.limit(10).forEach(address -> {
					IndexRequest indexRequest = Indexes.ad_address.createIndexRequest();
					indexRequest.id(String.valueOf(address.id));
										
					// The entity's map becomes the document source; each key and value is also
					// printed to stdout before sending.
					Map<String, Object> valueByKey = address.toMap();
					
					valueByKey.entrySet().forEach(entry->{
						Object value = entry.getValue();
						System.out.println(entry.getKey() + " " + value);
					});
					
					indexRequest.source(valueByKey);
					
					RequestOptions options = RequestOptions.DEFAULT;
					
					try {
						restHighLevelClient.index(indexRequest, options);
					} catch (IOException e) {
						// The lambda cannot throw a checked IOException, so it is wrapped. That
						// stops the remaining rows and leaves index() with the wrapped exception;
						// the count so far is lost.
						throw new UncheckedIOException(e);
					}
					counter.incrementAndGet();
				});
			}
		}
		return counter.get();
	}

	Stream<JyuusyoJP> getAddresses() {
		TransactionManager transactionManager = DomaConfig.singleton().getTransactionManager();

		JyuusyoJPDao dao = new JyuusyoJPDaoImpl();
		
		// The whole table is loaded into a List inside the transaction, and a stream over that
		// in-memory list is returned, so it can be consumed after the transaction has ended.
		Stream<JyuusyoJP> addresses = (Stream<JyuusyoJP>)transactionManager.required(()->{
			List<JyuusyoJP> selectAll = dao.selectAll();
			return selectAll.stream();
		});
		return addresses;
	}

	@Override
	public void close() throws IOException {
		IOUtils.close(elaticeSearchAccessor);
	}
}
