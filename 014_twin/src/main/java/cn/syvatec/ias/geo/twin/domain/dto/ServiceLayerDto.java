/*
 * Forms one node of a service layer tree, with an id, name, title, a mold string, the resource
 * behind it and tree links in both directions. Parent data is kept in several forms at once: the
 * parent node itself, parentId, pid and parentName, and nothing here keeps them consistent. It
 * also carries a value and a selection flag.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

import java.util.List;

public class ServiceLayerDto {

    private String id;

    private String name;

    private String mold;

    private ResourceDto resourceDto;

    /**
     * Setting a node's parent does not add it to that parent's children list, and setting children
     * does not set their parent; callers must link both sides themselves.
     */
    private ServiceLayerDto parent;

    private List<ServiceLayerDto> children;

    private ServiceLayersTreeDto serviceLayersTreeDto;

    private String title;

    private String parentId;

    private String pid;

    private String parentName;

    private String value;

    /**
     * A Boolean, so it is null until set; treat null separately from false.
     */
    private Boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMold() {
        return mold;
    }

    public ResourceDto getResourceDto() {
        return resourceDto;
    }

    public ServiceLayerDto getParent() {
        return parent;
    }

    /**
     * Returns the stored list itself, or null if setChildren was never called.
     */
    public List<ServiceLayerDto> getChildren() {
        return children;
    }

    public ServiceLayersTreeDto getServiceLayersTreeDto() {
        return serviceLayersTreeDto;
    }

    public String getTitle() {
        return title;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPid() {
        return pid;
    }

    public String getParentName() {
        return parentName;
    }

    public String getValue() {
        return value;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMold(String mold) {
        this.mold = mold;
    }

    public void setResourceDto(ResourceDto resourceDto) {
        this.resourceDto = resourceDto;
    }

    public void setParent(ServiceLayerDto parent) {
        this.parent = parent;
    }

    public void setChildren(List<ServiceLayerDto> children) {
        this.children = children;
    }

    public void setServiceLayersTreeDto(ServiceLayersTreeDto serviceLayersTreeDto) {
        this.serviceLayersTreeDto = serviceLayersTreeDto;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
