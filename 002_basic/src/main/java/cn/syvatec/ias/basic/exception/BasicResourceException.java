/*
 * An unchecked exception for resource operations whose constructors only pass a message and cause
 * up to RuntimeException.
 */
package cn.syvatec.ias.basic.exception;

/**
 * 资源操作全局异常
 */
public class BasicResourceException extends RuntimeException {

    public BasicResourceException() {
        super();
    }

    public BasicResourceException(String msg) {
        super(msg);
    }

    public BasicResourceException(Throwable throwable) {
        super(throwable);
    }

    public BasicResourceException(String msg, Throwable throwable) {
        super(msg, throwable);
    }

}
