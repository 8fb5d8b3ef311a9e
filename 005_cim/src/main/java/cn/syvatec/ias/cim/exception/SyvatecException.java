/*
 * Unchecked exception carrying only a message, so methods may throw it without declaring it.
 */
package cn.syvatec.ias.cim.exception;

public class SyvatecException extends RuntimeException {
    public SyvatecException(String message) {
        super(message);
    }
}
