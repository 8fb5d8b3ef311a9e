/*
 * Pairs one list of results with a page count.
 */
package cn.syvatec.ias.cim.domain.dto;

import java.util.List;

public class DataPage {

    /**
     * The wildcard type lets a list of any element type in, but readers must cast the elements
     * they take out.
     */
    private List<?> dataList;

    private int pages;

    public List<?> getDataList() {
        return dataList;
    }

    public int getPages() {
        return pages;
    }

    public void setDataList(List<?> dataList) {
        this.dataList = dataList;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

}
