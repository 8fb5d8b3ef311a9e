package cn.syvatec.ias.basic.domain.dto;

import java.util.List;

/**
 * 数据字典
 */
public class DictionaryDto {
    private String id;
    private String name;
    private String type;
    private String remark;
    private Integer enabled;
    private List<DictionaryDetailDto> details;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public List<DictionaryDetailDto> getDetails() {
        return details;
    }

    public void setDetails(List<DictionaryDetailDto> details) {
        this.details = details;
    }
}
