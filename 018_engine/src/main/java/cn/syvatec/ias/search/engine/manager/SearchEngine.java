package cn.syvatec.ias.search.engine.manager;

import java.util.List;
import java.util.Map;

import org.apache.lucene.document.Document;
import org.apache.lucene.index.Term;

/**
 * Every call names the index directory itself. In SearchEngineImpl each method opens that
 * directory anew and closes its reader or writer before returning, so nothing is kept open between
 * calls. Writes are committed before the method returns, so a later search call sees them.
 */
public interface SearchEngine {




    /**
     * 创建索引文件
     *
     * @param document        文档记录
     * @param luceneIndexDir lucene索引存储路径
     */
    void create(List<Document> document, String luceneIndexDir);



    /**
     * 更新索引文档
     *
     * @param term            要更新的文档的term
     * @param document        文档记录
     * @param luceneIndexDir lucene索引存储路径
     */
    void update(Term term, Document document, String luceneIndexDir);

    /**
     * 删除索引文档
     *
     * @param term            term为null时,全部删除
     * @param luceneIndexDir lucene索引存储路径
     */
    void delete(Term term, String luceneIndexDir);

    /**
     * 根据多个字段关键字在索引中查询
     *
     * @param field           查询字段
     * @param keyword         关键字
     * @param count           记录条数
     * @param luceneIndexDir lucene索引存储路径
     * @return 无命中时返回null
     */
    List<Map<String, Object>> search(String[] field, String keyword, int count, String luceneIndexDir);

    /**
     * 按文档编号顺序读取索引中的前count条文档,count为null时读取全部
     *
     * @param luceneIndexDir
     * @param count
     * @return
     */
    List<Map<String, Object>> search(String luceneIndexDir, Integer count);

    /**
     * 空间查询,以某点为中心查距离最近的多个数据
     *
     * @param field
     * @param longitude
     * @param latitude
     * @param count
     * @param luceneIndexDir
     * @return
     */
    List<Map<String, Object>> searchSpatial(String field, double longitude, double latitude, int count, String luceneIndexDir);

    /**
     * 根据输入的一段话,返回并在控制台输出分词结果
     * @param keyword
     * @param useSmart
     * @return
     */
    List<String> analyze(String keyword, boolean useSmart);


    /**
     * 获取索引目录下的条目
     * @param luceneIndexDir
     * @return
     */
    int getTotal(String luceneIndexDir);
}
