/*
 * Carries a news item's content fields together with sorting, paging and time-range query values,
 * all with Lombok getters and setters.
 */
package cn.syvatec.ias.cim.domain.dto;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * @Description 新闻资讯Dto
 */
@Setter
@Getter
public class NewsDto {
    private String id;
    private Date createAt;
    private Date updateAt;
    private String content;
    private String title;
    private String creator;
    private String appendix;
    private String orderBy;
    private String orderDirection;
    /**
     * The paging values are held as strings, not numbers.
     */
    private String pageNumber;
    private String rowNumber;
    private String createTime;
    private String endTime;
}
