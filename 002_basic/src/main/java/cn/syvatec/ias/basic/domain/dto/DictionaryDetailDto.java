/*
 * One value and label pair of a data dictionary, carried inside DictionaryDto.details.
 */
package cn.syvatec.ias.basic.domain.dto;

/**
 * 数据字典明细
 */
public class DictionaryDetailDto {
    /**
     * Stored value; label holds its display text.
     */
    private String value;
    private String label;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
