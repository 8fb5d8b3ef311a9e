/*
 * Describes one resource type, with id, name, style, icon and ordering number, and holds the list
 * of ResourceModelDto entries under it.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

import java.util.List;

public class ResourceTypeDto {

    private String typeId;

    private String typeName;

    private String typeStyle;

    private String typeIcon;

    /**
     * A primitive int, so an unset order reads as 0; nothing in this class sorts by it, so
     * ordering is left to the code using it.
     */
    private int orderNum;

    /**
     * Stored and returned as the caller's own list object, so edits made through either reference
     * show up in both.
     */
    private List<ResourceModelDto> resourceModelDtoList;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeStyle() {
        return typeStyle;
    }

    public void setTypeStyle(String typeStyle) {
        this.typeStyle = typeStyle;
    }

    public List<ResourceModelDto> getResourceModelDtoList() {
        return resourceModelDtoList;
    }

    public void setResourceModelDtoList(List<ResourceModelDto> resourceModelDtoList) {
        this.resourceModelDtoList = resourceModelDtoList;
    }

    public String getTypeIcon() {
        return typeIcon;
    }

    public void setTypeIcon(String typeIcon) {
        this.typeIcon = typeIcon;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

}
