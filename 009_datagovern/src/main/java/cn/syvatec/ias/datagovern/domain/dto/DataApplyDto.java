/*
 * Flat record of a data application covering the requester, target table and resource, status and
 * explanation, reviewer and review date, and details of the applying system.
 */
package cn.syvatec.ias.datagovern.domain.dto;

import java.util.Date;

import lombok.Data;

@Data
public class DataApplyDto {
    String id;
    Date createAt;
    Date updateAt;
    String tableName;
    String tableAlias;
    String applyUserId;
    String applyUserName;
    String resourceName;
    String applyStatus;
    String applyExplain;
    String  examineUserId;
    String examineUserName;
    Date examineDate;
    String ipAddress;
    String systemName;
    String systemStatus;
    String belongDepartment;
    String developUnit;
    String systemIntroduction;


}
