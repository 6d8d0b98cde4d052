/*
 * Each constant names one Elasticsearch index after itself and builds index and search requests
 * aimed at that index.
 */
package org.dalrozo.jaddress;

import org.elasticsearch.action.index.IndexRequest;
import org.elasticsearch.action.search.SearchRequest;

public enum Indexes {
	ad_address,
	;
	
	public String indexName() {
		return name();
	}
	
	public IndexRequest createIndexRequest() {
		return new IndexRequest(indexName());
	}
	
	public SearchRequest createSearchRequest() {
		return new SearchRequest(indexName());
	}
}
