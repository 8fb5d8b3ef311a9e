/*
 * A data dictionary: a type name plus its list of DictionaryDetailDto entries.
 */
package cn.syvatec.ias.basic.domain.dto;

import java.util.List;

/**
 * 数据字典
 */
public class DictionaryDto {
    private String type;
    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<DictionaryDetailDto> details;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<DictionaryDetailDto> getDetails() {
        return details;
    }

    public void setDetails(List<DictionaryDetailDto> details) {
        this.details = details;
    }
}
