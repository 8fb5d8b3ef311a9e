/*
 * Names the three states an access application can be in: applying, rejected or allowed.
 */
package cn.syvatec.ias.cim.constant;

public enum ApplyStatus {

    /**
     * 申请中
     */
    APPLYING,

    /**
     * 驳回
     */
    REJECT,

    /**
     * 允许访问
     */
    ALLOWED}
