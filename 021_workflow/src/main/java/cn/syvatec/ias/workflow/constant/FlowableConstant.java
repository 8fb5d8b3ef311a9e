/*
 * Holds shared string constants for workflow keys, plus the utf-8 charset name.
 */
package cn.syvatec.ias.workflow.constant;

public class FlowableConstant {
    public static final String ALLOW_BACK_TASKS = "ALLOW_BACK_TASKS";
    public static final String nrOfInstances = "nrOfInstances";
    public static final String multiAssignees = "multiAssignees";
    public static final String UTF8 = "utf-8";
}
