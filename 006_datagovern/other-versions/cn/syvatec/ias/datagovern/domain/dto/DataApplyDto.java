package cn.syvatec.ias.datagovern.domain.dto;

import java.util.Date;

import lombok.Data;

/**
 * 资源汇交实体类
 */
@Data
public class DataApplyDto {
    /**
     * 资源申请信息主键
     */
    String id;
    /**
     * 创建时间
     */
    Date createAt;
    /**
     * applyStatus below is a string code, so compare it with "1", "2" or "3", not with numbers.
     */
    Date updateAt;

    /**
     * 申请资源名称
     */
    String tableName;
    /**
     * 申请资源别名
     */
    String tableAlias;
    /**
     * 申请人主键
     */
    String applyUserId;
    //申请人名称
    String applyUserName;
    /**
     * 申请状态 【1】待申请  【2】申请通过  【3】申请拒绝
     */
    String applyStatus;
    /**
     * 申请说明
     */
    String applyExplain;
    /**
     * 审核人主键
     */
    String examineUserId;
    /**
     * 审核人名称
     */
    String examineUserName;
    /**
     * 审核时间
     */
    Date examineDate;
    /**
     * 访问IP
     */
    String ipAddress;
}
