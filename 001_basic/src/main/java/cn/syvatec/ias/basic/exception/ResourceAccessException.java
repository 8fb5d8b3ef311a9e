/*
 * Unchecked error for a failed resource access, carrying only a message.
 */
package cn.syvatec.ias.basic.exception;

/**
 * Unchecked.
 */
public class ResourceAccessException extends RuntimeException {
    public ResourceAccessException(String message) {
        super(message);
    }
}
