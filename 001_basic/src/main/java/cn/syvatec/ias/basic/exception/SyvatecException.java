/*
 * Unchecked service exception whose constructors pass message and cause to RuntimeException, so
 * callers need no throws clause.
 */
package cn.syvatec.ias.basic.exception;

public class SyvatecException extends RuntimeException {
    public SyvatecException(String message) {
        super(message);
    }

    public SyvatecException(String message, Throwable cause) {
        super(message, cause);
    }

    public SyvatecException(Throwable cause) {
        super(cause);
    }
}
