/*
 * Describes a resource model by identifier and name, plus the resource type it belongs to.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

/**
 * 资源模型
 */
public class ResourceModelDto {

    private String modelId;
    private String modelName;
    /**
     * A nested type object that stays null until set, so readers must check it before reading
     * through it.
     */
    private ResourceTypeDto resourceTypeDto;

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public ResourceTypeDto getResourceTypeDto() {
        return resourceTypeDto;
    }

    public void setResourceTypeDto(ResourceTypeDto resourceTypeDto) {
        this.resourceTypeDto = resourceTypeDto;
    }
}
