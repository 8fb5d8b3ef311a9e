/*
 * Wraps ik-analyzer's Lucene analyzer in an AnalyzerWrapper, so every field, whatever its name, is
 * tokenised by the single inner instance built with the given useSmart flag.
 */
package cn.syvatec.ias.search.engine.cfg;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.AnalyzerWrapper;

/**
 * IK中文分词器(Lucene Analyzer),委托给ik-analyzer的org.wltea.analyzer.lucene.IKAnalyzer。
 * useSmart为true时按最大词长切分(智能分词),为false时做最细粒度切分。
 */
public class IKAnalyzer extends AnalyzerWrapper {

    private final Analyzer analyzer;

    public IKAnalyzer(boolean useSmart) {
        // With the global reuse strategy the wrapper keeps one set of reusable components for all
        // fields, which fits because getWrappedAnalyzer never varies by field.
        super(Analyzer.GLOBAL_REUSE_STRATEGY);
        this.analyzer = new org.wltea.analyzer.lucene.IKAnalyzer(useSmart);
    }

    @Override
    protected Analyzer getWrappedAnalyzer(String fieldName) {
        return analyzer;
    }
}
