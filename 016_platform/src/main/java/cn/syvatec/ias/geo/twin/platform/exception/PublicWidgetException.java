/*
 * Unchecked exception for public widget failures, with a form that keeps the underlying cause.
 */
package cn.syvatec.ias.geo.twin.platform.exception;

/**
 * @description 公共挂件异常
 */
public class PublicWidgetException extends RuntimeException {

    public PublicWidgetException(String message) {
        super(message);
    }
    public PublicWidgetException(String message, Throwable cause) {
        super(message, cause);
    }
}
