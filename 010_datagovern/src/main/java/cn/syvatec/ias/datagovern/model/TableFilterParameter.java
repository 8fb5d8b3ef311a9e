/*
 * Mutable holder of table query options: a name, an ordering string, a field list, attribute
 * filter text and a from/to index pair. Each is a plain getter/setter pair with no validation. It
 * matches FilterParameter except that it has no id list and no geometry flag.
 */
package cn.syvatec.ias.datagovern.model;

import java.util.List;

public class TableFilterParameter {
    private String name;
    private String orderBy;
    private List<String> fields;
    private String attributeFilter;
    /**
     * Both indexes are boxed Integers, so either one may be null when the caller leaves it out.
     */
    private Integer fromIndex;
    private Integer toIndex;

    public String getName() {
        return name;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public List<String> getFields() {
        return fields;
    }

    public String getAttributeFilter() {
        return attributeFilter;
    }

    public Integer getFromIndex() {
        return fromIndex;
    }

    public Integer getToIndex() {
        return toIndex;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setFields(List<String> fields) {
        this.fields = fields;
    }

    public void setAttributeFilter(String attributeFilter) {
        this.attributeFilter = attributeFilter;
    }

    public void setFromIndex(Integer fromIndex) {
        this.fromIndex = fromIndex;
    }

    public void setToIndex(Integer toIndex) {
        this.toIndex = toIndex;
    }
}
