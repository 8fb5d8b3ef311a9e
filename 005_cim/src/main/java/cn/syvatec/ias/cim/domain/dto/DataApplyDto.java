/*
 * Describes one request for table data: the target table, applicant, status, explanation,
 * reviewer, review date and IP address, with accessors generated by Lombok's @Data.
 */
package cn.syvatec.ias.cim.domain.dto;

import lombok.Data;

import java.util.Date;

@Data
public class DataApplyDto {

    String id;

    Date createAt;

    Date updateAt;

    String tableName;

    String tableAlias;

    String applyUserId;

    String applyUserName;

    String applyStatus;

    String applyExplain;

    String examineUserId;

    String examineUserName;

    Date examineDate;

    String ipAddress;

}
