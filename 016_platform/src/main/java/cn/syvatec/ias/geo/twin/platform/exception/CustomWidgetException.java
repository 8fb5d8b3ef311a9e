/*
 * Unchecked exception for custom widget failures, with a form that keeps the underlying cause.
 */
package cn.syvatec.ias.geo.twin.platform.exception;

/**
 * @description 自定义挂件异常
 */
public class CustomWidgetException extends RuntimeException {
    public CustomWidgetException(String message) {
        super(message);
    }

    public CustomWidgetException(String message, Throwable cause) {
        super(message, cause);
    }
}
