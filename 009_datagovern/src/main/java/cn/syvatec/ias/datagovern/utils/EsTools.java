/*
 * Wraps one Elasticsearch REST high-level client, built in the constructor from a host string and
 * credentials, to run paged searches against a single index. The caller builds a query, either its
 * own or the fixed one from searchBuild, then passes it to one of the search overloads, which
 * differ only in sorting. The client is held for the object's lifetime and shared by every search,
 * so close must be called once after the last search to release it.
 */
package cn.syvatec.ias.datagovern.utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.elasticsearch.action.search.SearchRequest;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestClientBuilder;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.MatchQueryBuilder;
import org.elasticsearch.index.query.QueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.index.query.TermQueryBuilder;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.elasticsearch.search.sort.ScoreSortBuilder;
import org.elasticsearch.search.sort.SortBuilder;

public class EsTools {
    private RestClientBuilder restClientBuilder;
    private RestHighLevelClient restHighLevelClient;

    /**
     * The credentials and host go straight to EsConfig's builder, and the resulting builder and
     * client stay in the fields for all later calls.
     */
    public EsTools(String esLocalhost, String username, String password) {
        EsConfig esConfig = new EsConfig();
        restClientBuilder = esConfig.restClientBuilder(esLocalhost, username, password);
        restHighLevelClient = new RestHighLevelClient(restClientBuilder);

    }


    /**
     * from and size are unboxed to int, so neither may be null; from is the offset of the first
     * hit and size the page length.
     */
    public SearchResponse search(QueryBuilder queryBuilder, String index, Integer from, Integer size) throws IOException {
        SearchRequest request = new SearchRequest();
        request.indices(index);
        SearchSourceBuilder searchSourceBuilder = new SearchSourceBuilder();
        searchSourceBuilder.query(queryBuilder).size(size).from(from);
        request.source(searchSourceBuilder);
        return restHighLevelClient.search(request, RequestOptions.DEFAULT);
    }

    /**
     * Hits sort by relevance score first, and each list entry only breaks ties left by the ones
     * before it, in list order. An empty list yields score-only ordering, and the list itself must
     * not be null because size() is called on it.
     */
    public SearchResponse search(QueryBuilder queryBuilder, String index, Integer from, Integer size, List<SortBuilder<?>> sortBuilderList) throws IOException {
        SearchRequest request = new SearchRequest();
        request.indices(index);
        SearchSourceBuilder searchSourceBuilder = new SearchSourceBuilder();
        searchSourceBuilder.query(queryBuilder).size(size).from(from);
        searchSourceBuilder.sort(new ScoreSortBuilder());
        if (sortBuilderList.size() != 0) {
            for (int i = 0; i < sortBuilderList.size(); i++) {
                searchSourceBuilder.sort(sortBuilderList.get(i));
            }
        }

        request.source(searchSourceBuilder);
        return restHighLevelClient.search(request, RequestOptions.DEFAULT);
    }

    /**
     * Builds a bool query that keeps only documents whose search_type is exactly task, in filter
     * context so it adds no score. They must also have a CODE value matching the wildcard pattern
     * 300901* (prefix then anything).
     */
    public QueryBuilder searchBuild(String query) {
        BoolQueryBuilder boolQueryBuilder = QueryBuilders.boolQuery();
        TermQueryBuilder termQueryBuilder = QueryBuilders.termQuery("search_type", "task");
        boolQueryBuilder.filter(termQueryBuilder);
        Map<String, String> map = new HashMap<>();
        map.put("CODE", "300901*");
        QueryBuilder multiMatchQueryBuilder = QueryBuilders.wildcardQuery("CODE", map.get("CODE"));
        boolQueryBuilder.must(multiMatchQueryBuilder);
        return boolQueryBuilder;
    }

    public void close() throws IOException {
        // Skipping a null client lets close run without throwing even if the field was never set.
        if (restHighLevelClient != null) {
            restHighLevelClient.close();
        }
    }
}
