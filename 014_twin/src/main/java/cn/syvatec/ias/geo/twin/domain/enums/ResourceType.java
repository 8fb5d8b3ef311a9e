/*
 * Lists the top-level service categories and resolves a category from its id. Each category has a
 * fixed id, a display name, a style flag, an icon path, a sort position and a short code.
 * ResourceModel constants point at these categories. Their orderNum values run from 0 to 4 in
 * declaration order.
 */
package cn.syvatec.ias.geo.twin.domain.enums;

public enum ResourceType {

    MAP_SERVICE("3B30CBF1529549B7B7932E35FA6AA197", "地图服务", "1", "/images/icon/icon_resource.png", 0, "map"),
    DATA_SERVICE("3B30CBF1529549B7B7932E35FA6AA198", "数据服务", "1", "/images/icon/icon_data_resource.png", 1, "data"),
    FUNCTION_SERVICE("3B30CBF1529549B7B7932E35FA6AA199", "功能服务", "1", "/images/icon/icon_data_resource.png", 2, "fun"),
    THREED_SERVICE("3B30CBF1529549B7B7932E35FA6AA202", "三维服务", "1", "/images/icon/icon_data_resource.png", 3, "3d"),
    FILE_SERVICE("3B30CBF1529549B7B7932E35FA6AA203", "文件服务", "1", "/images/icon/icon_data_file.png", 4, "file");

    /**
     * 资源标识
     */
    private String id;

    /**
     * 资源名字
     */
    private String name;
    private String style;
    /**
     * Image path for the category. DATA_SERVICE, FUNCTION_SERVICE and THREED_SERVICE share the
     * same path, so the icon alone does not tell them apart.
     */
    private String icon;
    private int orderNum;
    private String code;

    ResourceType(String id, String name, String style, String icon, int orderNum, String code) {
        this.id = id;
        this.name = name;
        this.style = style;
        this.icon = icon;
        this.orderNum = orderNum;
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStyle() {
        return style;
    }

    public String getIcon() {
        return icon;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getCode() {
        return code;
    }

    /**
     * 根据id获取ResourceType
     *
     * @param value
     * @return ResourceType
     */
    public static ResourceType enumOfValue(String value) {
        // Matches the id exactly, case included; an id that is not listed, or null, returns null.
        for (ResourceType resourceType : ResourceType.values()) {
            if (resourceType.getId().equals(value)) {
                return resourceType;
            }
        }
        return null;
    }

}
