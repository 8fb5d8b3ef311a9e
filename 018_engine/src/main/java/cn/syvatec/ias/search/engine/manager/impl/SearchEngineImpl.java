/*
 * Wraps a Lucene index kept in a filesystem directory behind operations to add, update, delete,
 * keyword-search, list, find nearest points and count. Each index operation opens the directory by
 * path, builds its own writer or reader and closes it in finally. No index state is kept between
 * calls, and every write is committed before the method returns. Writes and keyword queries both
 * use the IK analyzer in smart mode, so indexing and searching split text the same way. Keyword
 * and spatial searches turn hits into maps through assign. I/O and parse failures are rethrown as
 * LuceneSearchException naming the directory or keyword.
 */
package cn.syvatec.ias.search.engine.manager.impl;

import cn.syvatec.ias.search.engine.cfg.IKAnalyzer;
import cn.syvatec.ias.search.engine.exception.LuceneSearchException;
import cn.syvatec.ias.search.engine.manager.SearchEngine;

import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.tokenattributes.CharTermAttribute;
import org.apache.lucene.document.Document;
import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.index.IndexableField;
import org.apache.lucene.index.MultiFields;
import org.apache.lucene.index.Term;
import org.apache.lucene.queryparser.classic.MultiFieldQueryParser;
import org.apache.lucene.queryparser.classic.ParseException;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.MatchAllDocsQuery;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.TopDocs;
import org.apache.lucene.spatial3d.Geo3DDocValuesField;
import org.apache.lucene.spatial3d.Geo3DPoint;
import org.apache.lucene.store.Directory;
import org.apache.lucene.store.FSDirectory;
import org.apache.lucene.util.Bits;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SearchEngineImpl implements SearchEngine {

    private Logger logger = LoggerFactory.getLogger(getClass());

    private static final int GEO_HASH_MAX_LEVELS = 11;
    /**
     * Passed to every IKAnalyzer built for indexing and querying so both sides tokenize alike;
     * analyze instead takes its mode from the caller.
     */
    private static final boolean IK_USE_SMART = true;


    /**
     * Adds all given documents in one writer session and commits once. CREATE_OR_APPEND creates
     * the index on first use and adds to it afterwards, so calling create twice with the same
     * documents stores them twice.
     */
    @Override
    public void create(List<Document> document, String luceneIndexDir) {
        IndexWriter indexWriter = null;
        try {
            //指定索引存放地址
            Path path = Paths.get(luceneIndexDir);
            //文件存储格式
            Directory directory = FSDirectory.open(path);
            //创建IK分析器,对doc对象建立索引的时候先要分析，分析器很好理解就是把文档中的正文分析出来
            Analyzer analyzer = new IKAnalyzer(IK_USE_SMART);
            //实例化IndexWriterConfig
            IndexWriterConfig conf = new IndexWriterConfig(analyzer);
            //设置打开方式：OpenMode.APPEND:表明打开已存在的索引文件追加内容, OpenMode.CREATE:创建一个新的索引文件覆盖原内容
            conf.setOpenMode(IndexWriterConfig.OpenMode.CREATE_OR_APPEND);
            //创建IndexWriter
            indexWriter = new IndexWriter(directory, conf);
            indexWriter.addDocuments(document);
            // 这个是切记不要漏掉的，把内存中的索引同步到磁盘
            indexWriter.commit();
        } catch (IOException e) {
            throw new LuceneSearchException("lucene索引目录不能访问，".concat(luceneIndexDir), e);
        } finally {
            // Closing releases the directory's write lock; a writer left open would make the next
            // create, update or delete on the same path fail to obtain the lock.
            if (indexWriter != null) {
                try {
                    indexWriter.close();
                } catch (IOException e) {
                    throw new LuceneSearchException("lucene索引目录不能访问，".concat(luceneIndexDir), e);
                }
            }
        }
    }


    /**
     * updateDocument deletes every document containing term and adds the new one in one atomic
     * step; if nothing matches, the document is simply added.
     */
    @Override
    public void update(Term term, Document document, String luceneIndexDir) {
        IndexWriter indexWriter = null;
        try {
            Path path = Paths.get(luceneIndexDir);
            Directory directory = FSDirectory.open(path);
            IndexWriterConfig conf = new IndexWriterConfig(new IKAnalyzer(IK_USE_SMART));
            indexWriter = new IndexWriter(directory, conf);
            indexWriter.updateDocument(term, document);
            indexWriter.commit();
        } catch (IOException e) {
            throw new LuceneSearchException("lucene索引目录不能访问，".concat(luceneIndexDir), e);
        } finally {
            if (indexWriter != null) {
                try {
                    indexWriter.close();
                } catch (IOException e) {
                    throw new LuceneSearchException("lucene索引目录不能访问，".concat(luceneIndexDir), e);
                }
            }
        }
    }

    @Override
    public void delete(Term term, String luceneIndexDir) {
        IndexWriter indexWriter = null;
        try {
            Path path = Paths.get(luceneIndexDir);
            Directory directory = FSDirectory.open(path);
            IndexWriterConfig conf = new IndexWriterConfig(new IKAnalyzer(IK_USE_SMART));
            indexWriter = new IndexWriter(directory, conf);
            // A null term clears the whole index instead of matching nothing; a term found in
            // several documents removes all of them.
            if (term == null) {
                indexWriter.deleteAll();
            } else {
                indexWriter.deleteDocuments(term);
            }
            indexWriter.commit();
        } catch (IOException e) {
            throw new LuceneSearchException("lucene索引目录不能访问，".concat(luceneIndexDir), e);
        } finally {
            if (indexWriter != null) {
                try {
                    indexWriter.close();
                } catch (IOException e) {
                    throw new LuceneSearchException("lucene索引目录不能访问，".concat(luceneIndexDir), e);
                }
            }
        }
    }

    /**
     * Every field gets a SHOULD clause, so a document matching the keyword in any listed field is
     * a hit. Returns up to count hits in descending score order, or null when totalHits is zero.
     */
    @Override
    public List<Map<String, Object>> search(String[] fields, String keyword, int count, String luceneIndexDir) {
        // Rewrites some characters the classic query parser treats as syntax, then escapes the
        // rest, so the keyword is read as plain text. A null keyword throws NullPointerException here.
        keyword = MultiFieldQueryParser.escape(processKeyword(keyword));
        TopDocs topDocs = null;
        IndexReader indexReader = null;
        try {
            Path path = Paths.get(luceneIndexDir);
            Directory directory = FSDirectory.open(path);
            indexReader = DirectoryReader.open(directory);
            IndexSearcher indexSearcher = new IndexSearcher(indexReader);
            BooleanClause.Occur[] clauses = new BooleanClause.Occur[fields.length];
            for (int i = 0; i < fields.length; i++) {
                clauses[i] = BooleanClause.Occur.SHOULD;
            }
            Query query = MultiFieldQueryParser.parse(keyword, fields, clauses, new IKAnalyzer(IK_USE_SMART));
            // count caps the hits returned while totalHits still counts every match, so the logged
            // number can exceed the list size.
            topDocs = indexSearcher.search(query, count);
            logger.info("当前搜索到{}条数据", topDocs.totalHits);
            //ScoreDoc查询的文档封装的一个对象，对象里只有两个参数：文档的分数、文档的索引
            if (topDocs.totalHits == 0) {
                return null;
            }
            return assign(topDocs, indexReader);
        } catch (IOException e) {
            throw new LuceneSearchException("lucene索引目录不能访问，".concat(luceneIndexDir), e);
        } catch (ParseException e) {
            throw new LuceneSearchException("解析搜索条件出错：" + keyword, e);
        } finally {
            if (indexReader != null) {
                try {
                    indexReader.close();
                } catch (IOException e) {
                    throw new LuceneSearchException("lucene索引目录不能访问，".concat(luceneIndexDir), e);
                }
            }
        }

    }

    /**
     * Full-width brackets are not query syntax, so "万达(广场)" becomes "万达（广场）" and the brackets stay
     * plain text. Square brackets, straight apostrophes and slashes are dropped, e.g. "[A]/B"
     * becomes "AB".
     */
    private String processKeyword(String keyword) {
        return keyword.replace("(", "（").replace(")", "）")
                .replace("{", "（").replace("}", "）")
                .replace("[", "").replace("]", "")
                .replace("'", "").replace("‘", "“")
                .replace("’", "”").replace("/", "");
    }

    /**
     * Lists documents without any query, in docID order. Each stored field becomes a
     * name-to-string entry, and when a document holds the same field name twice the later value
     * overwrites the earlier one in the map.
     */
    @Override
    public List<Map<String, Object>> search(String luceneIndexDir, Integer count) {
        IndexReader indexReader = null;
        try {
            Path path = Paths.get(luceneIndexDir);
            Directory directory = FSDirectory.open(path);
            indexReader = DirectoryReader.open(directory);
            IndexSearcher indexSearcher = new IndexSearcher(indexReader);
            // With maxDoc 5, a null count and a count of 10 both become 5, so docIDs 0 to 4 are
            // visited. If docID 2 is deleted the list holds 4 maps, so fewer than count entries
            // can come back.
            if (count == null) {
                count = indexReader.maxDoc();
            } else if (count > indexReader.maxDoc()) {
                count = indexReader.maxDoc();
            }
            List<Map<String, Object>> data = new ArrayList<>();
            // liveDocs is null when the index has no deletions, and then every docID below count
            // is read.
            Bits liveDocs = MultiFields.getLiveDocs(indexReader);
            for (int i = 0; i < count; i++) {
                // Reads by raw docID from 0 upward. maxDoc also counts deleted documents not yet
                // merged away, so those are skipped.
                if (liveDocs != null && !liveDocs.get(i)) {
                    continue;
                }
                Document document = indexSearcher.doc(i);
                List<IndexableField> fields = document.getFields();
                Map<String, Object> map = new HashMap<>();
                fields.stream().forEach(field -> {
                    map.put(field.name(), field.stringValue());
                });
                data.add(map);
            }
            return data;
        } catch (IOException e) {
            throw new LuceneSearchException("lucene索引目录不能访问，".concat(luceneIndexDir), e);
        } finally {
            if (indexReader != null) {
                try {
                    indexReader.close();
                } catch (IOException e) {
                    throw new LuceneSearchException("lucene索引目录不能访问，".concat(luceneIndexDir), e);
                }
            }
        }

    }

    /**
     * Keeps the order of scoreDocs as the searcher returned them. Each map holds the stored
     * Document under "document" and the boxed float score under "score"; callers cast them back,
     * as Test does.
     */
    private List<Map<String, Object>> assign(TopDocs topDocs, IndexReader indexReader) {
        List<Map<String, Object>> result = new ArrayList<>();
        ScoreDoc[] scoreDocs = topDocs.scoreDocs;
        for (ScoreDoc scoreDoc : scoreDocs) {
            //获取文档索引值
            int docID = scoreDoc.doc;
            try {
                //取出文档并读出数据
                Map<String, Object> data = new HashMap<>();
                // Reads through the reader the caller still holds open, so assign must run before
                // that reader is closed in finally.
                data.put("document", indexReader.document(docID));
                data.put("score", scoreDoc.score);
                result.add(data);
            } catch (IOException e) {
                throw new LuceneSearchException("根据文档编号找文档出错，" + docID, e);
            }
        }
        return result;
    }


    /**
     * Finds up to count points within 1000 meters of the center, nearest first. An empty list, not
     * null, comes back when none are in range. The field needs a Geo3DPoint for the query and a
     * Geo3DDocValuesField of the same name for the sort.
     */
    @Override
    public List<Map<String, Object>> searchSpatial(String field, double longitude, double latitude, int count, String luceneIndexDir) {
        IndexReader indexReader = null;
        try {
            Path path = Paths.get(luceneIndexDir);
            Directory directory = FSDirectory.open(path);
            indexReader = DirectoryReader.open(directory);
            IndexSearcher indexSearcher = new IndexSearcher(indexReader);
            // Geo3D takes latitude before longitude, the reverse of this method's parameters; the
            // final argument is the radius in meters.
            Query query = Geo3DPoint.newDistanceQuery(field, latitude, longitude, 1000);
            // 按与中心点的距离排序,最大半径取WGS84地球半径(米)
            Sort distSort = new Sort(Geo3DDocValuesField.newDistanceSort(field, latitude, longitude, 6.378137E06));
            TopDocs topdocs = indexSearcher.search(query, count, distSort);
            return assign(topdocs, indexReader);
        } catch (IOException e) {
            throw new LuceneSearchException("lucene索引目录不能访问，".concat(luceneIndexDir), e);
        } finally {
            if (indexReader != null) {
                try {
                    indexReader.close();
                } catch (IOException e) {
                    throw new LuceneSearchException("lucene索引目录不能访问，".concat(luceneIndexDir), e);
                }
            }
        }

    }

    /**
     * Tokenizes keyword with IK in the chosen mode and returns the tokens in stream order,
     * printing each one as well. Any exception is printed and the tokens gathered so far are
     * returned, so a failure yields a partial or empty list rather than an error.
     */
    @Override
    public List<String> analyze(String keyword, boolean useSmart) {
        Analyzer analyzer = new IKAnalyzer(useSmart);
        List<String> words=new ArrayList<>();
        try {
            TokenStream tokenStream = analyzer.tokenStream("address", new StringReader(keyword));
            CharTermAttribute charTermAttribute = tokenStream.addAttribute(CharTermAttribute.class);
            // The TokenStream contract requires reset before the first incrementToken, then end
            // and close after the last token.
            tokenStream.reset();
            while (tokenStream.incrementToken()) {
                charTermAttribute = tokenStream.getAttribute(CharTermAttribute.class);
                words.add(charTermAttribute.toString());
                System.out.println(charTermAttribute.toString());
            }
            tokenStream.end();
            tokenStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return words;
    }

    /**
     * Counts live documents, which unlike maxDoc excludes deletions. A match-all query asking for
     * one hit is enough because only totalHits is read; the long total is narrowed to int.
     */
    @Override
    public int getTotal(String luceneIndexDir) {
        IndexReader indexReader = null;
        try {
            Path path = Paths.get(luceneIndexDir);
            Directory directory = FSDirectory.open(path);
            indexReader = DirectoryReader.open(directory);
            IndexSearcher indexSearcher = new IndexSearcher(indexReader);
            Query query = new MatchAllDocsQuery();
            TopDocs topDocs = indexSearcher.search(query, 1);
            logger.info("当前搜索到{}条数据", topDocs.totalHits);
            return (int) topDocs.totalHits;
        } catch (IOException e) {
            throw new LuceneSearchException("lucene索引目录不能访问，".concat(luceneIndexDir), e);
        } finally {
            if (indexReader != null) {
                try {
                    indexReader.close();
                } catch (IOException e) {
                    throw new LuceneSearchException("lucene索引目录不能访问，".concat(luceneIndexDir), e);
                }
            }
        }
    }

}
