/*
 * Lists the concrete service kinds that can be registered. Each has a fixed id, a display name,
 * the ResourceType it belongs to, a sort position and a short code. The constants are grouped by
 * ResourceType, and orderNum restarts at 0 inside each group, so it orders models only among
 * siblings of the same type. Lookups use enumOfValue with the stored id. The code is not unique
 * across the enum: "rest" and "other" each appear twice. So a code identifies a model only
 * together with its type.
 */
package cn.syvatec.ias.geo.twin.domain.enums;

public enum ResourceModel {

    SUPERMAP_REST_MAP_SERVICE("1B30CBF1529149B7B7932E35FA6AA003", "SuperMap REST服务", ResourceType.MAP_SERVICE, 0, "rest"),
    SUPERMAP_MVT_SERVICE("1B30CBF1529149B7B7932E35FA6AA025", "SuperMap MVT服务", ResourceType.MAP_SERVICE, 1, "mvt"),
    ARCGIS_REST_MAP_SERVICE("1B30CBF1529149B7B7932E35FA6AA004", "ArcGIS REST服务", ResourceType.MAP_SERVICE, 2, "arcgis-rest"),
    WMTS_SERVICE("1B30CBF1529149B7B7932E35FA6AA002", "OGC:WMTS服务", ResourceType.MAP_SERVICE, 3, "wmts"),
    WMS_SERVICE("1B30CBF1529149B7B7932E35FA6AA001", "OGC:WMS服务", ResourceType.MAP_SERVICE, 4, "wms"),
    OTHER_MAP_SERVICE("1B30CBF1529149B7B7932E35FA6AA026", "其它服务", ResourceType.MAP_SERVICE, 5, "other"),

    SUPERMAP_REST_DATA_SERVICE("1B30CBF1529149B7B7932E35FA6AA023", "SuperMap REST数据服务", ResourceType.DATA_SERVICE, 0, "rest"),
    WFS_SERVICE("1B30CBF1529149B7B7932E35FA6AA005", "OGC:WFS", ResourceType.DATA_SERVICE, 1, "wfs"),
    CUSTOM_DATA_SERVICE("1B30CBF1529149B7B7932E35FA6AA006", "定制化服务", ResourceType.DATA_SERVICE, 2, "custom"),
    OTHER_DATA_SERVICE("1B30CBF1529149B7B7932E35FA6AA024", "其它数据", ResourceType.DATA_SERVICE, 3, "other"),

    SPACE_ANALYSIS_SERVICE("1B30CBF1529149B7B7932E35FA6AA007", "空间分析", ResourceType.FUNCTION_SERVICE, 0, "analysis"),
    GEOMETRY_SERVICE("1B30CBF1529149B7B7932E35FA6AA008", "几何服务", ResourceType.FUNCTION_SERVICE, 1, "geometry"),
    GEOCODING_SERVICE("1B30CBF1529149B7B7932E35FA6AA009", "地理编码服务", ResourceType.FUNCTION_SERVICE, 2, "geocoding"),

    S3M_SERVICE("1B30CBF1529149B7B7932E35FA6AA019", "S3M缓存服务", ResourceType.THREED_SERVICE, 0, "s3m"),
    S3M_COLLECTION_SERVICE("1B30CBF1529149B7B7932E35FA6AA020", "S3M缓存服务集", ResourceType.THREED_SERVICE, 1, "scene"),
    DEM_SERVICE("1B30CBF1529149B7B7932E35FA6AA021", "地形服务", ResourceType.THREED_SERVICE, 2, "dem"),
    ThreeDTiles_SERVICE("1B30CBF1529149B7B7932E35FA6AA022", "3DTiles缓存服务", ResourceType.THREED_SERVICE, 3, "tiles"),

    FILE_SERVICE("1B30CBF1529149B7B7932E35FA6AA027", "文件服务", ResourceType.FILE_SERVICE, 0, "file");

    /**
     * 资源标识
     */
    private String id;

    /**
     * 资源名字
     */
    private String name;

    /**
     * Position within the owning ResourceType group, counted from 0; for example WFS_SERVICE is 1
     * among the data services.
     */
    private int orderNum;

    /**
     * 资源code标识
     */
    private String code;

    /**
     * Parent category. The link runs one way only, so finding all models of a type means filtering
     * values() on this field.
     */
    private ResourceType type;

    ResourceModel(String id, String name, ResourceType type, int orderNum, String code) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.orderNum = orderNum;
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ResourceType getType() {
        return type;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getCode() {
        return code;
    }

    /**
     * 根据id获取ResourceModel
     *
     * @param value
     * @return ResourceModel
     */
    public static ResourceModel enumOfValue(String value) {
        // Compares each stored id to the argument with equals. A null or unknown id returns null
        // rather than throwing, and ids match exactly, case included.
        for (ResourceModel resourceModel : ResourceModel.values()) {
            if (resourceModel.getId().equals(value)) {
                return resourceModel;
            }
        }
        return null;
    }

}
