/*
 * Unchecked, so index and parse failures propagate without throws clauses while keeping message
 * and cause.
 */
package cn.syvatec.ias.search.engine.exception;

public class LuceneSearchException extends RuntimeException {

    public LuceneSearchException(Throwable e) {
        super(e);
    }
    public LuceneSearchException(String msg) {
        super(msg);
    }

    public LuceneSearchException(String msg, Throwable e) {
        super(msg, e);
    }
}
