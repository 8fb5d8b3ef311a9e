/*
 * Checked exception that carries only a message, used by the database service methods.
 */
package cn.syvatec.ias.datagovern.exception;

/**
 * @description 数据库异常
 */
public class SyvatecDBException extends Exception {
    public SyvatecDBException(String message) {
        super(message);
    }
}
