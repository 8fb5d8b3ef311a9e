/*
 * Wraps a Lucene index in a filesystem directory behind the SearchEngine operations: rebuilding
 * it, updating or deleting documents, keyword search over several fields, listing every stored
 * document, and ordering documents by distance from a point. Each index operation opens its own
 * directory and writer or reader on the path from getLuceneIndexDir, does one job, commits if it
 * writes, and closes the handle in finally, so no Lucene object is kept between calls. Writers and
 * the keyword parser use IKAnalyzer(true). IOException and ParseException are rethrown as the
 * unchecked LuceneSearchException with a SearchLoggerConstants message. Keyword and spatial
 * results both pass through assign.
 */
package cn.syvatec.ias.search.engine.manager.impl;

import cn.syvatec.ias.search.engine.cfg.IKAnalyzer;
import cn.syvatec.ias.search.engine.constant.SearchLoggerConstants;
import cn.syvatec.ias.search.engine.exception.LuceneSearchException;
import cn.syvatec.ias.search.engine.manager.SearchEngine;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.index.IndexableField;
import org.apache.lucene.index.MultiFields;
import org.apache.lucene.index.Term;
import org.apache.lucene.queries.function.ValueSource;
import org.apache.lucene.queryparser.classic.MultiFieldQueryParser;
import org.apache.lucene.queryparser.classic.ParseException;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.MatchAllDocsQuery;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.TopDocs;
import org.apache.lucene.spatial.SpatialStrategy;
import org.apache.lucene.spatial.prefix.RecursivePrefixTreeStrategy;
import org.apache.lucene.spatial.prefix.tree.GeohashPrefixTree;
import org.apache.lucene.spatial.prefix.tree.SpatialPrefixTree;
import org.apache.lucene.store.Directory;
import org.apache.lucene.store.FSDirectory;
import org.apache.lucene.util.Bits;
import org.locationtech.spatial4j.context.SpatialContext;
import org.locationtech.spatial4j.shape.Point;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.StringUtils;

public class SearchEngineImpl implements SearchEngine {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Value("${lucene.index.directory}")
    private String luceneIndexDir;

    // 默认的lucene索引目录
    private static final String LUCENE_INDEX_DIR = "/";

    /**
     * Depth of the geohash prefix tree that searchSpatial builds for its distance values.
     */
    private static final int GEO_HASH_MAX_LEVELS = 11;


    /**
     * 创建索引
     *
     * @param fields
     */
    @Override
    public void create(List<Document> fields) {

        IndexWriter indexWriter = null;
        try {
            Path path = Paths.get(getLuceneIndexDir());
            Directory directory = FSDirectory.open(path);
            Analyzer analyzer = new IKAnalyzer(true);
            IndexWriterConfig conf = new IndexWriterConfig(analyzer);
            // CREATE discards whatever the directory already holds, so create is a full rebuild
            // and never an append.
            conf.setOpenMode(IndexWriterConfig.OpenMode.CREATE);// 覆盖原索引
            indexWriter = new IndexWriter(directory, conf);

            // All documents go in through one writer and become visible in a single commit; if
            // addDocuments throws, the commit is skipped.
            indexWriter.addDocuments(fields);
            indexWriter.commit();
        } catch (IOException e) {
            throw new LuceneSearchException(SearchLoggerConstants.LUCENE_INDEX_DIR_CANNOT_ACCESS.concat(getLuceneIndexDir()), e);
        } finally {
            // The writer is still null when opening the directory or building the writer failed,
            // so there is nothing to close.
            if (indexWriter != null) {
                try {
                    indexWriter.close();
                } catch (IOException e) {
                    throw new LuceneSearchException(SearchLoggerConstants.LUCENE_INDEX_DIR_CANNOT_ACCESS.concat(getLuceneIndexDir()), e);
                }
            }
        }
    }

    /**
     * 更新索引
     *
     * @param term
     * @param fields
     */
    @Override
    public void update(Term term, Document fields) {
        IndexWriter indexWriter = null;
        try {
            Path path = Paths.get(getLuceneIndexDir());
            Directory directory = FSDirectory.open(path);
            // No open mode is set, so the default CREATE_OR_APPEND keeps existing documents.
            IndexWriterConfig conf = new IndexWriterConfig(new IKAnalyzer(true));
            indexWriter = new IndexWriter(directory, conf);
            // Deletes every document containing the term, then adds the new one; when nothing
            // matches, this is a plain add.
            indexWriter.updateDocument(term, fields);
            indexWriter.commit();
        } catch (IOException e) {
            throw new LuceneSearchException(SearchLoggerConstants.LUCENE_INDEX_DIR_CANNOT_ACCESS.concat(getLuceneIndexDir()), e);
        } finally {
            if (indexWriter != null) {
                try {
                    indexWriter.close();
                } catch (IOException e) {
                    throw new LuceneSearchException(SearchLoggerConstants.LUCENE_INDEX_DIR_CANNOT_ACCESS.concat(getLuceneIndexDir()), e);
                }
            }
        }

    }

    /**
     * 删除索引， 当term为空 删除所有索引
     *
     * @param term
     */
    @Override
    public void delete(Term term) {
        IndexWriter indexWriter = null;
        try {
            Path path = Paths.get(getLuceneIndexDir());
            Directory directory = FSDirectory.open(path);
            IndexWriterConfig conf = new IndexWriterConfig(new IKAnalyzer(true));
            indexWriter = new IndexWriter(directory, conf);
            if (term == null) {
                indexWriter.deleteAll();
            } else {
                // The term is not analyzed, so it must equal an indexed token exactly, such as the
                // value of an untokenized id field.
                indexWriter.deleteDocuments(term);
            }
            indexWriter.commit();
        } catch (IOException e) {
            throw new LuceneSearchException(SearchLoggerConstants.LUCENE_INDEX_DIR_CANNOT_ACCESS.concat(getLuceneIndexDir()), e);
        } finally {
            if (indexWriter != null) {
                try {
                    indexWriter.close();
                } catch (IOException e) {
                    throw new LuceneSearchException(SearchLoggerConstants.LUCENE_INDEX_DIR_CANNOT_ACCESS.concat(getLuceneIndexDir()), e);
                }
            }
        }
    }

    @Override
    public List<Map<String, Object>> search(String[] fields, String keyword, int count) {
        // Sanitizing must come before parsing; a null keyword fails here with a
        // NullPointerException.
        keyword = processKeyword(keyword);
        TopDocs topDocs = null;
        IndexReader indexReader = null;
        try {
            Path path = Paths.get(getLuceneIndexDir());
            Directory directory = FSDirectory.open(path);
            indexReader = DirectoryReader.open(directory);
            IndexSearcher indexSearcher = new IndexSearcher(indexReader);
            // One SHOULD flag per field, in the same order as fields, so a match in any field is
            // enough and matches in more fields score higher.
            BooleanClause.Occur[] clauses = new BooleanClause.Occur[fields.length];
            for (int i = 0; i < fields.length; i++) {
                clauses[i] = BooleanClause.Occur.SHOULD;
            }
            Query query = MultiFieldQueryParser.parse(keyword, fields, clauses, new IKAnalyzer(true));

            // 查询
            topDocs = indexSearcher.search(query, count);
            // totalHits counts every match, not only the at most count hits that are returned.
            logger.info(SearchLoggerConstants.LUCENE_SEARCH_DATA_COUNT, topDocs.totalHits);
            if (topDocs.totalHits == 0) {
                // Callers get null, not an empty list, when nothing matches.
                return null;
            }
            // assign must run before finally closes the reader, because it loads stored documents
            // through it.
            return this.assign(topDocs, indexReader);
        } catch (IOException e) {
            throw new LuceneSearchException(SearchLoggerConstants.LUCENE_INDEX_DIR_CANNOT_ACCESS.concat(getLuceneIndexDir()), e);
        } catch (ParseException e){
            throw new LuceneSearchException(SearchLoggerConstants.LUCENE_SEARCH_PARSE_ERROR.concat("：" + keyword), e);
        } finally {
            if (indexReader != null) {
                try {
                    indexReader.close();
                } catch (IOException e) {
                    throw new LuceneSearchException(SearchLoggerConstants.LUCENE_INDEX_DIR_CANNOT_ACCESS.concat(getLuceneIndexDir()), e);
                }
            }
        }
    }

    /**
     * Rewrites characters that classic query syntax treats as grouping, range or regex markers.
     * Round and curly brackets become full-width parentheses, while square brackets, apostrophes
     * and slashes are removed. Curly single quotes become curly double quotes. For example,
     * "a[b]/c" becomes "abc" and "{x}" becomes "（x）". Other syntax such as colons, plus, minus or
     * wildcards passes through unchanged.
     */
    private String processKeyword(String keyword) {
        return keyword.replace("(", "（")
            .replace(")", "）")
            .replace("{", "（")
            .replace("}", "）")
            .replace("[", "")
            .replace("]", "")
            .replace("'", "")
            .replace("‘", "“")
            .replace("’", "”")
            .replace("/", "");
    }

    @Override
    public List<Map<String, Object>> search() {
        IndexReader indexReader = null;
        try {
            Path path = Paths.get(getLuceneIndexDir());
            Directory directory = FSDirectory.open(path);
            indexReader = DirectoryReader.open(directory);
            IndexSearcher indexSearcher = new IndexSearcher(indexReader);
            // Reads doc IDs 0 to maxDoc-1, skips deleted ones, and loads every live stored document into memory at once.
            int count = indexReader.maxDoc();
            // getLiveDocs returns null when the index has no deletions, so the null check treats
            // every id as live.
            Bits liveDocs = MultiFields.getLiveDocs(indexReader);
            List<Map<String, Object>> data = new ArrayList<>();
            for(int i = 0; i < count; i++){
                if (liveDocs != null && !liveDocs.get(i)) {
                    continue;
                }
                Document document = indexSearcher.doc(i);
                List<IndexableField> fields = document.getFields();
                Map<String, Object> map = new HashMap<>();
                // Only stored fields are present; a field whose stored value is not text maps to
                // null, and a repeated field name keeps only its last value.
                fields.stream().forEach(field -> {
                    map.put(field.name(), field.stringValue());
                });
                data.add(map);
            }
            return data;
        } catch (IOException e){
            throw new LuceneSearchException(SearchLoggerConstants.LUCENE_INDEX_DIR_CANNOT_ACCESS.concat(getLuceneIndexDir()), e);
        } finally {
            if (indexReader != null) {
                try {
                    indexReader.close();
                } catch (IOException e) {
                    throw new LuceneSearchException(SearchLoggerConstants.LUCENE_INDEX_DIR_CANNOT_ACCESS.concat(getLuceneIndexDir()), e);
                }
            }
        }
    }

    /**
     * 封装返回对象
     * @param topDocs
     * @param indexReader
     * @return
     */
    private List<Map<String, Object>> assign(TopDocs topDocs, IndexReader indexReader) {
        // Keeps the order of scoreDocs, which is rank order for keyword search and nearest-first
        // for spatial search; each map holds the stored Document under "document" and the float
        // under "score".
        List<Map<String, Object>> result = new ArrayList<>();
        for (ScoreDoc scoreDoc : topDocs.scoreDocs) {
            int docID = scoreDoc.doc;
            try {
                Map<String, Object> data = new HashMap<>();
                data.put("document", indexReader.document(docID));
                data.put("score", scoreDoc.score);
                result.add(data);
            } catch (IOException e) {
                // The failing document id is appended to the message.
                throw new LuceneSearchException(SearchLoggerConstants.LUCENE_INDEX_DOCUMENT_ERROR + docID, e);
            }

        }

        return result;
    }

    public String getLuceneIndexDir(){
        // isEmpty is true for both null and "", so an unset property yields the default "/".
        if(StringUtils.isEmpty(luceneIndexDir)){
            return LUCENE_INDEX_DIR;
        }else{
            return luceneIndexDir;
        }
    }

    @Override
    public List<Map<String, Object>> searchSpatial(String fieldName, double longitude, double latitude, int count) {
        SpatialContext spatialContext = SpatialContext.GEO;
        SpatialPrefixTree spatialPrefixTree = new GeohashPrefixTree(spatialContext, GEO_HASH_MAX_LEVELS);
        // fieldName must be the field the points were indexed under with an equivalent prefix-tree
        // strategy, or no distances can be read.
        SpatialStrategy strategy = new RecursivePrefixTreeStrategy(spatialPrefixTree, fieldName);
        IndexReader indexReader = null;
        try {
            Path path = Paths.get(getLuceneIndexDir());
            Directory directory = FSDirectory.open(path);
            indexReader = DirectoryReader.open(directory);
            IndexSearcher indexSearcher = new IndexSearcher(indexReader);
            // spatial4j takes x before y, so longitude comes first.
            Point point = spatialContext.makePoint(longitude, latitude);
            //4、创建距离值源：从一个点到所有其他文档的距离值的ValueSource，距离单位由度换算为千米
            ValueSource valueSource = strategy.makeDistanceValueSource(point, 111.19507973436875);
            //5、创建距离排序，只能用于最近邻查询
            Sort distSort = new Sort(valueSource.getSortField(false)).rewrite(indexSearcher);
            //6、根据distSort排序规则进行查询
            TopDocs topdocs = indexSearcher.search(new MatchAllDocsQuery(), count, distSort);
            // Unlike keyword search, this returns an empty list rather than null when the index
            // has no documents; with ascending distance, a point 0.5 degrees away sorts by 0.5 ×
            // 111.195 ≈ 55.6 km.
            return assign(topdocs, indexReader);
        } catch (IOException e) {
            throw new LuceneSearchException(SearchLoggerConstants.LUCENE_INDEX_DIR_CANNOT_ACCESS.concat(getLuceneIndexDir()), e);
        } finally {
            if (indexReader != null) {
                try {
                    indexReader.close();
                } catch (IOException e) {
                    throw new LuceneSearchException(SearchLoggerConstants.LUCENE_INDEX_DIR_CANNOT_ACCESS.concat(getLuceneIndexDir()), e);
                }
            }
        }
    }
}
