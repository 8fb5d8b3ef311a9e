/*
 * Runs a sample keyword search against a POI index and prints each hit's name field with its
 * score. The index directory comes from the first command-line argument, or falls back to a fixed
 * local path when none is given.
 */
package cn.syvatec.ias.search.engine;

import cn.syvatec.ias.search.engine.manager.SearchEngine;
import cn.syvatec.ias.search.engine.manager.impl.SearchEngineImpl;

import java.util.List;
import java.util.Map;

import org.apache.lucene.document.Document;

public class Test {

    /**
     * 存储lucene索引的主目录,poi
     */
    private static final String luceneIndexDir = "D:\\luceneDir\\poi";

    public static void main(String[] args) {
        testSearchPOI(args.length > 0 ? args[0] : luceneIndexDir);
    }

    /**
     * 测试,根据关键字在poi索引中进行检索
     */
    private static void testSearchPOI(String indexDir) {
        String[] fields = {"name"};
        SearchEngine searchEngine = new SearchEngineImpl();
        List<Map<String, Object>> list = searchEngine.search(fields, "泾阳县万达广场", 10, indexDir);
        // search returns null rather than an empty list when nothing matches, so this check must
        // come before the stream.
        if (list == null) {
            System.out.println("没有检索到数据");
            return;
        }
        list.stream().forEach(value -> {
            Document document = (Document) value.get("document");
            System.out.println(document.get("name")+":"+value.get("score"));
        });

    }

}
