/*
 * Plain mutable bean for either a process instance or a task: one getter and setter per field and
 * no logic, so each value is exactly what the caller set.
 */
package cn.syvatec.ias.workflow.domain.dto;

import java.util.Date;

/**
 * 流程实例或任务
 */
public class WorkflowDto {

    private String id;
    private String name;
    private String processDefinitionId;
    private String processInstanceId;
    private String assignee;
    /**
     * The Date reference is stored and returned as-is, so the caller and this bean share one
     * mutable object.
     */
    private Date createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProcessDefinitionId() {
        return processDefinitionId;
    }

    public void setProcessDefinitionId(String processDefinitionId) {
        this.processDefinitionId = processDefinitionId;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public String getAssignee() {
        return assignee;
    }

    public void setAssignee(String assignee) {
        this.assignee = assignee;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
