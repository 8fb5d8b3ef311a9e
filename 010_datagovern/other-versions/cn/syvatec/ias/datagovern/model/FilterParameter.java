/*
 * Mutable holder of query options: a name, an ordering string, a field list, an id list, attribute
 * filter text, a from/to index pair and a geometry flag. Each property is a plain getter/setter
 * pair with no checks, so every value may be null.
 */
package cn.syvatec.ias.datagovern.model;

import java.util.List;

public class FilterParameter {
    private String name;
    private String orderBy;
    private List<String> fields;
    private List<Integer> ids;
    private String attributeFilter;
    private Integer fromIndex;
    private Integer toIndex;
    /**
     * Starts as true, so an instance whose setter is never called reports true. Passing null to
     * the setter makes the getter return null instead.
     */
    private Boolean containsGeo = true;

    public String getName() {
        return name;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public List<String> getFields() {
        return fields;
    }

    public List<Integer> getIds() {
        return ids;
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

    public Boolean getContainsGeo() {
        return containsGeo;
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

    public void setIds(List<Integer> ids) {
        this.ids = ids;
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

    public void setContainsGeo(Boolean containsGeo) {
        this.containsGeo = containsGeo;
    }
}
