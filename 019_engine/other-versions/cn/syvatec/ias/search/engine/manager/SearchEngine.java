package cn.syvatec.ias.search.engine.manager;

import java.util.List;
import java.util.Map;

import org.apache.lucene.document.Document;
import org.apache.lucene.index.Term;

/**
 * Write, delete and query operations on a Lucene index; query results come back as lists of maps.
 */
public interface SearchEngine {

    /**
     * 创建索引
     * @param fields
     */
    void create(List<Document> fields);

    /**
     * 更新索引
     * @param term
     * @param fields
     */
    void update(Term term, Document fields);


    /**
     * 删除索引
     * @param term
     */
    void delete(Term term);

    /**
     * search
     * @param fields
     * @param keyword
     * @param count
     * @return
     */
    List<Map<String, Object>> search(String[] fields, String keyword, int count);

    /**
     * 索引列表
     * @return
     */
    List<Map<String, Object>> search();

    /**
     * 按与给定经纬度的距离排序查询
     */
    List<Map<String, Object>> searchSpatial(String fieldName, double longitude, double latitude, int count);
}
