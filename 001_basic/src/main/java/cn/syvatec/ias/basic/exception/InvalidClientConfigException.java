/*
 * Unchecked error for a rejected client configuration, carrying only a message.
 */
package cn.syvatec.ias.basic.exception;

/**
 * Unchecked.
 */
public class InvalidClientConfigException extends RuntimeException {
    public InvalidClientConfigException(String message) {
        super(message);
    }
}
