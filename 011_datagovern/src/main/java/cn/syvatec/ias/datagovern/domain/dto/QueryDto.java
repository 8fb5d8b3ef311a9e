/*
 * Carries paging and query input; the boxed Integer fields stay null when a caller leaves them
 * unset.
 */
package cn.syvatec.ias.datagovern.domain.dto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class QueryDto {
    /**
     * 当前页码
     */
    private Integer currentPage;

    /**
     * 每页条数
     */
    private Integer pageSize;

    /**
     * 查询语句
     */
    private String queryValue;


    private String code;
}
