/*
 * Unchecked error for storage failures, built from a message, a cause or both, so that a
 * lower-level exception can be wrapped without a throws clause.
 */
package cn.syvatec.ias.basic.exception;

/**
 * Unchecked.
 */
public class StorageException extends RuntimeException {
    public StorageException(String message) {
        super(message);
    }

    public StorageException(String message, Throwable cause) {
        super(message, cause);
    }

    public StorageException(Throwable cause) {
        super(cause);
    }
}
