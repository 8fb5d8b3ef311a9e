/*
 * Pairs a total page count with the rows of one page, through plain accessors.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

import java.util.List;

/**
 * 分页查询结果：总页数与当前页数据
 */
public class PageDataDto {

    /**
     * Primitive int, so a result whose page count was never set reports 0 pages.
     */
    private int pages; // 总页数
    private List<?> dataList; // 当前页数据

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<?> getDataList() {
        return dataList;
    }

    public void setDataList(List<?> dataList) {
        this.dataList = dataList;
    }
}
