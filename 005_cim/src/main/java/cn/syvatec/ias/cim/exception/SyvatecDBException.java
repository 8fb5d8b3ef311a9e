/*
 * Checked exception carrying only a message, so callers must catch or declare it.
 */
package cn.syvatec.ias.cim.exception;

public class SyvatecDBException extends Exception {
    public SyvatecDBException(String message) {
        super(message);
    }
}
