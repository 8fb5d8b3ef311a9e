/*
 * Query parameters for the public log search, filled from request parameters by Spring's data
 * binder. Paging defaults to page 1 with 10 rows, the same as LayPageable.
 */
package cn.syvatec.ias.basic.domain.dto;

import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 公开日志查询参数
 */
public class LogParamDto {
    /**
     * Page number starting at 1; nothing here rejects 0 or negative values.
     */
    private int page = 1;
    /**
     * Page size; for example, page 2 with limit 10 selects rows 11 to 20.
     */
    private int limit = 10;
    private String event;
    /**
     * The start and end bounds stay as raw strings and are not converted, unlike the date field
     * below.
     */
    private String startTime;
    private String endTime;
    private String requestUrl;
    /**
     * Kept as a string, so the filter value is passed on exactly as given.
     */
    private String deleted;
    private String resourceid;
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date date;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public String getResourceid() {
        return resourceid;
    }

    public void setResourceid(String resourceid) {
        this.resourceid = resourceid;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
