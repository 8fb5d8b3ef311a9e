/*
 * Runs a POI map search against Elasticsearch. The JSON body is unpacked into a raw query, paging
 * values and optional sort entries. These become a wrapper query and FieldSortBuilders, which are
 * sent through an EsTools client built from the configured URI and credentials. A new client is
 * made for each request and closed in a finally block on both branches, and the response is
 * returned under a data key as a JSON string.
 */
package cn.syvatec.ias.datagovern.web.rest;

import cn.syvatec.ias.datagovern.utils.EsTools;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.index.query.QueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.index.query.WrapperQueryBuilder;
import org.elasticsearch.search.sort.FieldSortBuilder;
import org.elasticsearch.search.sort.SortBuilder;
import org.elasticsearch.search.sort.SortOrder;
import org.json.JSONArray;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/rest/poiEs")
public class PoiElasticSearchController {


    @Value("${spring.elasticsearch.rest.uris}")
    private String esLocalhost;
    @Value("${spring.elasticsearch.rest.username}")
    private String username;
    @Value("${spring.elasticsearch.rest.password}")
    private String password;
    /**
     * Empty by default; poiSearch replaces an empty value with smartsearch by writing this field,
     * so later requests keep the replacement.
     */
    @Value("${spring.elasticsearch.rest.index:}")
    private String index;


    /**
     * poi地图搜索接口
     */
    @PostMapping("public/search")
     public String poiSearch(@RequestBody String query) throws IOException {
        if(index.equals("")){
            index="smartsearch";
        }

        /*
         * 拼接请求体json对象
         * */
        JSONObject jsonObject = new JSONObject(query);
        String selectVal = "";
        String queryChild = jsonObject.get("query").toString();
        String from = "";
        String size = "";
        JSONArray sortFiled = new JSONArray();
        JSONObject jsonObject1 = new JSONObject(queryChild);
        // Two body shapes are accepted. Nested {query:{query:{...},from:0,size:10,sort:[...]}}
        // reads every value from the inner object. Flat {query:{match:{...}},from:0,size:10} uses
        // the query member itself and reads from, size and sort from the top level.
        if (jsonObject1.has("query")) {
            System.out.println(jsonObject1);
            selectVal = jsonObject1.get("query").toString();
            try {
                // A missing or non-array sort throws here; the exception is printed and sortFiled
                // stays empty, so the search runs unsorted. from and size have no such guard and
                // must be present.
                sortFiled = jsonObject1.getJSONArray("sort");
            } catch (Exception e){
                e.printStackTrace();
            }
            from = jsonObject1.get("from").toString();
            size = jsonObject1.get("size").toString();
        } else {
            selectVal = queryChild;
            try {
                sortFiled = jsonObject.getJSONArray("sort");
            } catch (Exception e){
                e.printStackTrace();
            }
            from = jsonObject.get("from").toString();
            size = jsonObject.get("size").toString();
        }
        //解析json用于es传参
        WrapperQueryBuilder builder = QueryBuilders.wrapperQuery(selectVal);
        SearchResponse response = null;
        JSONObject js = new JSONObject();

        //构建sort对象
        List<SortBuilder<?>> sortBuilderList = new ArrayList<>();
        EsTools esTools = new EsTools(esLocalhost,username,password);
        //判断是否需要排序
        if (sortFiled.length() != 0){
            try {
                for (int i=0;i<sortFiled.length();i++) {
                    String name = "";
                    String order = "";
                    JSONObject object = sortFiled.getJSONObject(i);
                    Iterator iterator = object.keys();
                    // Only the first key of each entry names the field: {"price":{"order":"desc"}}
                    // sorts price descending. An entry with no keys leaves name empty, and the
                    // lookup below throws.
                    if (iterator.hasNext()) {
                        name = (String) iterator.next();
                    }
                    order =  object.getJSONObject(name).getString("order");
                    if(!name.equals("") && !order.equals("")){
                        // Orders other than asc or desc are skipped, so the list can be empty even
                        // when the sort array was not.
                        if (order.equals("asc")) {
                            sortBuilderList.add(new FieldSortBuilder(name).order(SortOrder.ASC));
                        } else if (order.equals("desc")) {
                            sortBuilderList.add(new FieldSortBuilder(name).order(SortOrder.DESC));
                        }
                    }
                }

                response = esTools.search(
                        (QueryBuilder) builder, index,Integer.valueOf(from),Integer.valueOf(size),sortBuilderList
                );
                js.put("data",response);
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            } finally {
                esTools.close();
            }
        } else {
            try {
                response = esTools.search(
                        (QueryBuilder) builder, index,Integer.valueOf(from),Integer.valueOf(size)
                );
                js.put("data",response);
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            } finally {
                esTools.close();
            }
        }
        return js.toString();
    }
}
