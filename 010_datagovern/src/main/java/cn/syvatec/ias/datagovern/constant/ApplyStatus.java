/*
 * Enumerates the three review states of an application: applying, rejected, allowed.
 */
package cn.syvatec.ias.datagovern.constant;

public enum ApplyStatus {
    /**
     * 审核中
     */
    APPLYING,
    /**
     * 驳回
     */
    REJECT,
    /**
     * 通过
     */
    ALLOWED
}
