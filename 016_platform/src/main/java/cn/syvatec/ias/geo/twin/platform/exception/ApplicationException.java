/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package cn.syvatec.ias.geo.twin.platform.exception;

public class ApplicationException extends RuntimeException {

    public ApplicationException(String message) {
        super(message);
    }
}
