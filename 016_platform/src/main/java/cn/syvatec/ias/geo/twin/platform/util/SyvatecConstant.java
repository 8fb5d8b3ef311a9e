/*
 * Holds fixed values read across the platform as public static final fields: default site
 * settings, quick-link tiles, slideshow and guide files, file category codes, service type and
 * service model records, theme names and storage view URL prefixes. Related fields form
 * record-like groups sharing a prefix, such as a quick link's title, image path, image name, link,
 * enabled flag and order. Service models point to a service type by repeating its type ID string
 * in a TYPEID field. The Integer fields are boxed, so comparing two of them with == compares
 * references, not values.
 */
package cn.syvatec.ias.geo.twin.platform.util;

/**
 * Has only static final fields and no methods, so every value here is fixed once the class is
 * initialized.
 */
public class SyvatecConstant {
    //普通配置-上传logo路径
    public static final String NORMAL_CONFIG_LOGO_PATH = "/images/logo/logo_home.png";
    //普通配置-上传logo图片名称
    public static final String NORMAL_CONFIG_LOGO_NAME = "logo_home.png";
    //普通配置-网站名称
    public static final String NORMAL_CONFIG_SITE_NAME = "地理资源应用门户平台";
    //普通配置-版权声明
    public static final String NORMAL_CONFIG_COPYRIGHT = "版权所有：© 示例信息科技有限公司 ICP备00000000号-1 联系电话：000-000-0000 邮编：000000";
    //普通配置-帮助配置
    public static final Integer NORMAL_CONFIG_HELPER = 1;

    //快速导航-地图
    public static final String QUICK_LINK_MAP_TITLE = "地图";
    /**
     * Image path for the map tile; its last segment is the same file name as
     * QUICK_LINK_MAP_IMG_NAME, so changing one means changing the other.
     */
    public static final String QUICK_LINK_MAP_PATH = "/images/quick-link/bg_maps.png";
    public static final String QUICK_LINK_MAP_IMG_NAME = "bg_maps.png";
    public static final String QUICK_LINK_MAP_LINK_URL = "";
    /**
     * Enabled flag stored as an Integer; all five quick-link groups default to 1.
     */
    public static final Integer QUICK_LINK_MAP_ENABLED = 1;
    /**
     * Show orders run 0, 1, 2, 3, 4 across the map, service, scene, group and custom tiles, so
     * each tile has a distinct order value.
     */
    public static final Integer QUICK_LINK_MAP_SHOWORDER = 0;

    //快速导航-服务
    public static final String QUICK_LINK_SERVICE_TITLE = "服务";
    /**
     * Same six-field layout as the map tile, with path and image name naming the same file.
     */
    public static final String QUICK_LINK_SERVICE_PATH = "/images/quick-link/bg_services.png";
    public static final String QUICK_LINK_SERVICE_IMG_NAME = "bg_services.png";
    public static final String QUICK_LINK_SERVICE_LINK_URL = "";
    public static final Integer QUICK_LINK_SERVICE_ENABLED = 1;
    public static final Integer QUICK_LINK_SERVICE_SHOWORDER = 1;

    //快速导航-场景
    public static final String QUICK_LINK_SCENE_TITLE = "场景";
    /**
     * Path ends in bg_scene.png, matching QUICK_LINK_SCENE_IMG_NAME.
     */
    public static final String QUICK_LINK_SCENE_PATH = "/images/quick-link/bg_scene.png";
    public static final String QUICK_LINK_SCENE_IMG_NAME = "bg_scene.png";
    public static final String QUICK_LINK_SCENE_LINK_URL = "";
    public static final Integer QUICK_LINK_SCENE_ENABLED = 1;
    public static final Integer QUICK_LINK_SCENE_SHOWORDER = 2;

    //快速导航-群组
    public static final String QUICK_LINK_GROUP_TITLE = "群组";
    /**
     * Path ends in bg_group.png, matching QUICK_LINK_GROUP_IMG_NAME.
     */
    public static final String QUICK_LINK_GROUP_PATH = "/images/quick-link/bg_group.png";
    public static final String QUICK_LINK_GROUP_IMG_NAME = "bg_group.png";
    public static final String QUICK_LINK_GROUP_LINK_URL = "";
    public static final Integer QUICK_LINK_GROUP_ENABLED = 1;
    public static final Integer QUICK_LINK_GROUP_SHOWORDER = 3;

    //快速导航-自定义
    public static final String QUICK_LINK_CUSTOM_TITLE = "自定义";
    /**
     * Path ends in bg_custom.png, matching QUICK_LINK_CUSTOM_IMG_NAME.
     */
    public static final String QUICK_LINK_CUSTOM_PATH = "/images/quick-link/bg_custom.png";
    public static final String QUICK_LINK_CUSTOM_IMG_NAME = "bg_custom.png";
    public static final String QUICK_LINK_CUSTOM_LINK_URL = "";
    public static final Integer QUICK_LINK_CUSTOM_ENABLED = 1;
    public static final Integer QUICK_LINK_CUSTOM_SHOWORDER = 4;

    //幻灯片-第二张图
    public static final String SLIDE_SHOW_SECOND_PATH = "/images/slide-show/slide-two.png";
    /**
     * File name only; it equals the last segment of SLIDE_SHOW_SECOND_PATH.
     */
    public static final String SLIDE_SHOW_SECOND_IMG = "slide-two.png";
    public static final String SLIDE_SHOW_SECOND_URL = "";

    //幻灯片-第三张图
    public static final String SLIDE_SHOW_THIRD_PATH = "/images/slide-show/slide-three.png";
    /**
     * Same pairing as the second slide: this name is the last segment of SLIDE_SHOW_THIRD_PATH.
     */
    public static final String SLIDE_SHOW_THIRD_IMG = "slide-three.png";
    public static final String SLIDE_SHOW_THIRD_URL = "";


    //用户指南-操作手册
    public static final String USER_GUIDE_PATH = "/images/guide/示例区操作手册.pdf";
    /**
     * File name alone, equal to the last segment of USER_GUIDE_PATH; it contains Chinese
     * characters, so a URL built from it may need percent-encoding.
     */
    public static final String USER_GUIDE_NAME = "示例区操作手册.pdf";

    //  ------------------------ 文件系统变量------------------------
    //文件-文件夹
    public static final Integer FILE_FOLDER = 0;
    //文件-图片
    public static final Integer FILE_IMAGE = 1;
    //文件-文档
    public static final Integer FILE_DOC = 2;
    //文件-视频
    public static final Integer FILE_VIDEO = 3;
    //文件-音频
    public static final Integer FILE_AUDIO = 4;
    //文件-其他
    public static final Integer FILE_OTHER = 5;
    //文件-系统文件夹标识0
    public static final Integer SYSTEM_FILE_MARK = 0;
    //文件-普通文件夹标识1
    public static final Integer COMMON_FILE_MARK = 1;
    //文件-系统文件夹
    public static final String SYSTEM_FOLDER = "system";
    //文件夹-系统文件夹-图片
    public static final String IMAGE_MAP_FOLDER = "images";

    //系统底层逻辑依赖变量

    //服务类型结构-地图服务
    public static final String MAP_SERVICE_TYPE_ID = "3B30CBF1529549B7B7932E35FA6AA197";
    public static final String MAP_SERVICE_TYPE_NAME = "地图服务";
    /**
     * STYLE is "1" for the map, data, function and three-dimensional types and "2" for the space
     * and ordinary data types, splitting the six types into two groups.
     */
    public static final String MAP_SERVICE_TYPE_STYLE = "1";
    //地图服务图标
    public static final String MAP_SERVICE_TYPE_ICON = "/images/icon/icon_resource.png";

    //服务类型结构-数据服务
    public static final String DATA_SERVICE_TYPE_ID = "3B30CBF1529549B7B7932E35FA6AA198";
    /**
     * Data service type; its ID is the string that the attribute model and the OGC:WFS data model
     * repeat in their TYPEID.
     */
    public static final String DATA_SERVICE_TYPE_NAME = "数据服务";
    public static final String DATA_SERVICE_TYPE_STYLE = "1";
    //数据服务图标
    public static final String DATA_SERVICE_TYPE_ICON = "/images/icon/icon_data_resource.png";

    //服务类型结构-功能服务
    public static final String FUNCTION_SERVICE_TYPE_ID = "3B30CBF1529549B7B7932E35FA6AA199";
    /**
     * Function service type; its icon path is the same as the data and three-dimensional types'
     * icon.
     */
    public static final String FUNCTION_SERVICE_TYPE_NAME = "功能服务";
    public static final String FUNCTION_SERVICE_TYPE_STYLE = "1";
    //功能服务图标
    public static final String FUNCTION_SERVICE_TYPE_ICON = "/images/icon/icon_data_resource.png";

    //服务类型结构-空间数据
    public static final String SPACE_SERVICE_TYPE_ID = "3B30CBF1529549B7B7932E35FA6AA200";
    /**
     * Space data type; its ID is repeated in SPACE_SERVICE_MODEL_TYPEID.
     */
    public static final String SPACE_SERVICE_TYPE_NAME = "空间数据";
    /**
     * Style "2", shared only with the ordinary data type, which also uses the same icon file.
     */
    public static final String SPACE_SERVICE_TYPE_STYLE = "2";
    //空间数据图标
    public static final String SPACE_SERVICE_TYPE_ICON = "/images/icon/icon_data_file.png";

    //服务类型结构-普通数据
    public static final String ORDINARY_SERVICE_TYPE_ID = "3B30CBF1529549B7B7932E35FA6AA201";
    /**
     * Ordinary data type; ORDINARY_SERVICE_MODEL_TYPEID repeats its ID.
     */
    public static final String ORDINARY_SERVICE_TYPE_NAME = "普通数据";
    public static final String ORDINARY_SERVICE_TYPE_STYLE = "2";
    //普通数据图标
    public static final String ORDINARY_SERVICE_TYPE_ICON = "/images/icon/icon_data_file.png";

    //服务类型结构-三维服务
    public static final String THREED_SERVICE_TYPE_ID = "3B30CBF1529549B7B7932E35FA6AA202";
    /**
     * Three-dimensional service type; the S3M cache model is the only model whose TYPEID repeats
     * this ID.
     */
    public static final String THREED_SERVICE_TYPE_NAME = "三维服务";
    public static final String THREED_SERVICE_TYPE_STYLE = "1";
    //三维服务图标
    public static final String THREED_SERVICE_TYPE_ICON = "/images/icon/icon_data_resource.png";

    //地图服务模型 WMS服务 wms
    public static final String WMS_SERVICE_MODEL_ID = "1B30CBF1529149B7B7932E35FA6AA001";
    public static final String WMS_SERVICE_MODEL_NAME = "OGC:WMS服务";
    /**
     * Same string as MAP_SERVICE_TYPE_ID, which ties this model to the map service type; the
     * literal is copied, so changing the type ID means editing every TYPEID that repeats it.
     */
    public static final String WMS_SERVICE_MODEL_TYPEID = "3B30CBF1529549B7B7932E35FA6AA197";

    //地图服务模型 WMTS服务 wmts
    public static final String WMTS_SERVICE_MODEL_ID = "1B30CBF1529149B7B7932E35FA6AA002";
    public static final String WMTS_SERVICE_MODEL_NAME = "OGC:WMTS服务";
    /**
     * Also the map service type ID; eight models in all carry it, from WMS through the
     * other-services model.
     */
    public static final String WMTS_SERVICE_MODEL_TYPEID = "3B30CBF1529549B7B7932E35FA6AA197";

    //地图服务模型 stm SuperMap服务
    public static final String SUPERMAP_SERVICE_MODEL_ID = "1B30CBF1529149B7B7932E35FA6AA003";
    public static final String SUPERMAP_SERVICE_MODEL_NAME = "SuperMap REST Service";
    public static final String SUPERMAP_SERVICE_MODEL_TYPEID = "3B30CBF1529549B7B7932E35FA6AA197";

    //地图服务模型 arcgis ArcGis服务
    public static final String ARCGIS_SERVICE_MODEL_ID = "1B30CBF1529149B7B7932E35FA6AA004";
    public static final String ARCGIS_SERVICE_MODEL_NAME = "ArcGIS REST Service";
    public static final String ARCGIS_SERVICE_MODEL_TYPEID = "3B30CBF1529549B7B7932E35FA6AA197";

    //地图服务模型 WFS服务 wfs
    public static final String WFS_SERVICE_MODEL_ID = "1B30CBF1529149B7B7932E35FA6AA011";
    /**
     * This map-type WFS model is separate from the data-type model named OGC:WFS below, which has
     * its own TYPEID.
     */
    public static final String WFS_SERVICE_MODEL_NAME = "OGC:WFS服务";
    public static final String WFS_SERVICE_MODEL_TYPEID = "3B30CBF1529549B7B7932E35FA6AA197";

    //地图服务模型 WCS服务 wcs
    public static final String WCS_SERVICE_MODEL_ID = "1B30CBF1529149B7B7932E35FA6AA012";
    public static final String WCS_SERVICE_MODEL_NAME = "OGC:WCS服务";
    public static final String WCS_SERVICE_MODEL_TYPEID = "3B30CBF1529549B7B7932E35FA6AA197";

    //地图服务模型 WPS服务 wps
    public static final String WPS_SERVICE_MODEL_ID = "1B30CBF1529149B7B7932E35FA6AA013";
    public static final String WPS_SERVICE_MODEL_NAME = "OGC:WPS服务";
    public static final String WPS_SERVICE_MODEL_TYPEID = "3B30CBF1529549B7B7932E35FA6AA197";

    //地图服务模型 其他服务
    public static final String OTHER_SERVICE_MODEL_ID = "1B30CBF1529149B7B7932E35FA6AA014";
    public static final String OTHER_SERVICE_MODEL_NAME = "其他服务";
    /**
     * Map type ID; this other-services model is the last of the eight map models.
     */
    public static final String OTHER_SERVICE_MODEL_TYPEID = "3B30CBF1529549B7B7932E35FA6AA197";

    //数据服务模型 空间数据模型 wfs
    public static final String SPACE_DATA_SERVICE_MODEL_ID = "1B30CBF1529149B7B7932E35FA6AA005";
    public static final String SPACE_DATA_SERVICE_MODEL_NAME = "OGC:WFS";
    /**
     * Same string as DATA_SERVICE_TYPE_ID, so this model belongs to the data service type.
     */
    public static final String SPACE_DATA_SERVICE_MODEL_TYPEID = "3B30CBF1529549B7B7932E35FA6AA198";

    //数据服务模型 属性数据模型 service
    public static final String ATTRIBUTE_SERVICE_MODEL_ID = "1B30CBF1529149B7B7932E35FA6AA006";
    public static final String ATTRIBUTE_SERVICE_MODEL_NAME = "属性数据";
    /**
     * Data type ID; with the model above, two models share it.
     */
    public static final String ATTRIBUTE_SERVICE_MODEL_TYPEID = "3B30CBF1529549B7B7932E35FA6AA198";

    //功能服务模型 空间分析模型 service
    public static final String SPACE_ANALYSIS_SERVICE_MODEL_ID = "1B30CBF1529149B7B7932E35FA6AA007";
    public static final String SPACE_ANALYSIS_SERVICE_MODEL_NAME = "空间分析";
    /**
     * Same string as FUNCTION_SERVICE_TYPE_ID; three models carry it: space analysis, geometry and
     * geocoding.
     */
    public static final String SPACE_ANALYSIS_SERVICE_MODEL_TYPEID = "3B30CBF1529549B7B7932E35FA6AA199";

    //功能服务模型 geometry 几何服务模型
    public static final String GEOMETRY_SERVICE_MODEL_ID = "1B30CBF1529149B7B7932E35FA6AA008";
    public static final String GEOMETRY_SERVICE_MODEL_NAME = "几何服务";
    public static final String GEOMETRY_SERVICE_MODEL_TYPEID = "3B30CBF1529549B7B7932E35FA6AA199";

    //功能服务模型 geocoding 地理编码服务模型
    public static final String GEOCODING_SERVICE_MODEL_ID = "1B30CBF1529149B7B7932E35FA6AA009";
    public static final String GEOCODING_SERVICE_MODEL_NAME = "地理编码服务";
    /**
     * Function type ID, the last of the three.
     */
    public static final String GEOCODING_SERVICE_MODEL_TYPEID = "3B30CBF1529549B7B7932E35FA6AA199";

    //空间数据类型 空间数据模型 file
    public static final String SPACE_SERVICE_MODEL_ID = "1B30CBF1529149B7B7932E35FA6AA010";
    public static final String SPACE_SERVICE_MODEL_NAME = "空间数据";
    /**
     * Same string as SPACE_SERVICE_TYPE_ID, the only model linked to the space data type.
     */
    public static final String SPACE_SERVICE_MODEL_TYPEID = "3B30CBF1529549B7B7932E35FA6AA200";

    //普通数据类型 普通数据 file
    public static final String ORDINARY_SERVICE_MODEL_ID = "1B30CBF1529149B7B7932E35FA6AA011";
    public static final String ORDINARY_SERVICE_MODEL_NAME = "普通数据";
    /**
     * Same string as ORDINARY_SERVICE_TYPE_ID, the only model linked to the ordinary data type.
     */
    public static final String ORDINARY_SERVICE_MODEL_TYPEID = "3B30CBF1529549B7B7932E35FA6AA201";

    //三维模型 s3m S3M缓存服务模型
    public static final String S3M_SERVICE_MODEL_ID = "1B30CBF1529149B7B7932E35FA6AA019";
    public static final String S3M_SERVICE_MODEL_NAME = "S3M缓存服务";
    /**
     * Same string as THREED_SERVICE_TYPE_ID.
     */
    public static final String S3M_SERVICE_MODEL_TYPEID = "3B30CBF1529549B7B7932E35FA6AA202";



    //主题名称
    public static final String ALL_THEME_NAME = "全部";
    /**
     * Theme names are bare display strings with no IDs, so code that matches a theme by name
     * depends on this exact Chinese text.
     */
    public static final String POPULATION_THEME_NAME = "人口服务";
    public static final String ADMINISTRATION_THEME_NAME = "行政区服务";
    public static final String POLICE_THEME_NAME = "警情服务";
    public static final String GATEHOUSE_THEME_NAME = "门楼牌服务";
    public static final String IMAGE_MAP_THEME_NAME = "影像地图服务";
    public static final String ELECTRONICS_MAP_THEME_NAME = "电子地图服务";

    //文件扩展名类型
    public static final String SUFFIX_ZIP = ".zip";
    //字符格式utf-8
    public static final String CHARSET_UTF8 = "utf-8";
    //默认上传路径
    public static final String DEFAULT_UPLOAD = "/upload";
    //定义服务可用存储空间
    public static final double AVAILABLE_STOARGE = 0.02;
    //定义获取公共存储文件URL
    public static final String STORAGE_VIEW_URL = "/public/rest/storage/view/";
    /**
     * Extends STORAGE_VIEW_URL with an image segment; all three prefixes end in a slash, so a path
     * segment can be appended without adding a separator.
     */
    public static final String STORAGE_IMAGE_VIEW_URL = "/public/rest/storage/view/image/";
    /**
     * Same scheme as the image prefix, with a pdf segment instead.
     */
    public static final String STORAGE_PDF_VIEW_URL = "/public/rest/storage/view/pdf/";

    /**
     * Each of these four fields holds the same text as its own name, unlike the model IDs above.
     */
    public static final String SuperMapRestService = "SuperMapRestService";
    public static final String WMTSService = "WMTSService";
    public static final String WMSService = "WMSService";
    public static final String ArcGisRestService = "ArcGisRestService";

}
