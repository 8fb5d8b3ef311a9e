/*
 * Extends BaseQuery, so instances also carry that class's fields, while Lombok generates accessors
 * only for fields declared here.
 */
package cn.syvatec.ias.datagovern.domain.dto;

import cn.syvatec.ias.datagovern.pojo.BaseQuery;
import lombok.Getter;
import lombok.Setter;

/**
 *@类名: SmregisterDto
 *@描述: 图库真实所在地信息
 */
@Getter
@Setter
public class SmregisterDto extends BaseQuery {
    /**
     * Fields are boxed Integer or String, so each can be null when unset.
     */
    private Integer smdatasetid;
    private String smtablename;
    private Integer smdatasettype;
    private Integer smrecordcount;
    private Integer smsrid;

}
