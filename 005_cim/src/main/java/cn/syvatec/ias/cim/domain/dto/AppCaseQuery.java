/*
 * Holds the name, type id, pxgz and paging values of an application-case query, all as strings.
 */
package cn.syvatec.ias.cim.domain.dto;

import lombok.Getter;
import lombok.Setter;

/**
 * 应用案例查询条件（与 GET /all 的参数相同，外加分页）
 */
@Getter
@Setter
public class AppCaseQuery {
    private String name;
    private String typeId;
    private String pxgz;
    private String pageNumber;
    private String rowNumber;
}
