/*
 * Carries options for querying a layer: its name, ordering, chosen fields, ids, an attribute
 * filter, an index range and field values to update.
 */
package cn.syvatec.ias.datagovern.model;

import lombok.Getter;
import lombok.Setter;

import java.util.List;
import java.util.Map;

@Getter
@Setter
public class FilterParameter {
    private String name;
    private String orderBy;
    private List<String> fields;
    private List<Integer> ids;
    private String attributeFilter;
    private Integer fromIndex;
    private Integer toIndex;
    /**
     * Starts true when never set, while the other fields start null.
     */
    private Boolean containsGeo = true;
    private Map<String, Object> updateFields;
}
