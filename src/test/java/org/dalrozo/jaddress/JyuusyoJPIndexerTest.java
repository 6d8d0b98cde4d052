/*
 * Integration test that indexes dictionary rows into the ad_address index of a local Elasticsearch
 * node and checks each stored document against its row. indexAll builds the sample SQLite
 * database, drops the index if it exists, indexes in two passes and refreshes.
 * JyuusyoJPSearcherTest reuses indexAll, so the rows it returns serve as the expected data there
 * too.
 */
package org.dalrozo.jaddress;

import static org.elasticsearch.client.RequestOptions.DEFAULT;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;

import org.elasticsearch.action.admin.indices.delete.DeleteIndexRequest;
import org.elasticsearch.action.admin.indices.refresh.RefreshRequest;
import org.elasticsearch.action.get.GetRequest;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.client.core.CountRequest;
import org.elasticsearch.client.indices.GetIndexRequest;
import org.junit.jupiter.api.Test;
import org.dalrozo.jaddress.entity.jyuusyojp.JyuusyoJP;
import org.dalrozo.jaddress.parser.DataAccessContextFactory;

/**
 * Needs the node of stubs/elasticsearch/server.sh on 19200/19201.
 */
class JyuusyoJPIndexerTest {

	/**
	 * Indexes the sample rows into an emptied ad_address as main does, then refreshes; gives the rows.
	 */
	static List<? extends JyuusyoJP> indexAll() throws Exception {
		// The sample database must exist before any row is selected or indexed.
		TestHome.database();
		// Try-with-resources closes all three resources in reverse order, even when an assertion
		// fails.
		try (ElaticeSearchAccessor accessor = new ElaticeSearchAccessor();
				JyuusyoJPIndexer few = new JyuusyoJPIndexer();
				JyuusyoJPIndexer all = new JyuusyoJPIndexer()) {
			RestHighLevelClient client = accessor.get();
			// Deleting the index first keeps documents left over from earlier runs out of the
			// count that the test checks.
			if (client.indices().exists(new GetIndexRequest("ad_address"), DEFAULT)) {
				client.indices().delete(new DeleteIndexRequest("ad_address"), DEFAULT);
			}
			// index reports a count. The call given 3 must report 3, and the call given 1000 must
			// report every selected row.
			assertEquals(3, few.index(Optional.of(3L), DataAccessContextFactory.get()));
			List<? extends JyuusyoJP> rows = DataAccessContextFactory.get().selectAllJyuusyoJP().toList();
			assertEquals(rows.size(), all.index(Optional.of(1000L), DataAccessContextFactory.get()));
			// Without a refresh, newly indexed documents may not yet be visible to the count
			// request.
			client.indices().refresh(new RefreshRequest("ad_address"), DEFAULT);
			return rows;
		}
	}

	@Test
	void indexesEveryRowWithItsFields() throws Exception {
		List<? extends JyuusyoJP> rows = indexAll();
		try (ElaticeSearchAccessor accessor = new ElaticeSearchAccessor()) {
			// The count must equal the row count, so the 3 documents from the first pass share ids
			// with later ones instead of adding to them.
			assertEquals(rows.size(), accessor.get().count(new CountRequest("ad_address"), DEFAULT).getCount());
			for (JyuusyoJP row : rows) {
				// Each document is fetched by the row's id turned into a string.
				Map<String, Object> source = accessor.get().get(new GetRequest("ad_address", "" + row.id()), DEFAULT).getSourceAsMap();
				assertEquals(row.zip(), source.get("zip"));
				assertEquals(row.townName(), source.get("townName"));
				// Copying both maps into a TreeMap sorts them by key, so the string comparison
				// ignores map order and covers every field, not only zip and townName.
				assertEquals(new TreeMap<>(row.toMap()).toString(), new TreeMap<>(source).toString());
			}
		}
	}
}
