/*
 * Shared system constants for login, built-in accounts and roles, menus, storage paths, file types
 * and URL prefixes.
 */
package cn.syvatec.ias.basic.utils;

/**
 * 系统常量
 */
public class SyvatecConstants {
    /**
     * Throwing from the private constructor blocks instantiation, even through reflection.
     */
    private SyvatecConstants() {
        throw new IllegalStateException("Utility class");
    }

    //登录失败最大次数
    public static final Integer LOGIN_FAIL_TIME_LIMIT = 20;
    //默认密码
    public static final String DEF_PASS = "3e6984aaca3c52309d8cc98ef9b1da02c862659e144e216a6a38b79b0f39a0b04978710597219c3e";
    //角色默认前缀
    public static final String ROLE_PERFIX = "ROLE_";
    //登录回写url参数名称
    public static final String REDIRECT_URI_PARAM = "redirect_uri";
    //登录页标题
    public static final String LOGIN_TITLE = "地理资源应用门户";
    //登录页logo
    public static final String LOGIN_LOGO = "/image/logo.png";
    //登录成功默认跳转地址
    public static final String LOGIN_SUCCESS_URL = "/hello";
    //版权说明
    public static final String LOGIN_COPYRIGHT = "©2018 版权所有 Example Corp";

    //管理员
    public static final String ADMIN_USERNAME = "admin";
    /**
     * ADMIN_USERNAME and ADMIN_ALIAS are separate fields: one is the login name, the other is the
     * Chinese display name.
     */
    public static final String ADMIN_ALIAS = "管理员";
    public static final String ADMIN_PASS = "54300c8b0147aaa4e38b65bb61f980627d3b729dd0662596ebe2b4673fe4c64c03cd5fad33b0f4c3";

    //public
    public static final String PUBLIC_USERNAME = "public";
    public static final String PUBLIC_ALIAS = "public";
    public static final String PUBLIC_PASS = "54300c8b0147aaa4e38b65bb61f980627d3b729dd0662596ebe2b4673fe4c64c03cd5fad33b0f4c3";

    /********************系统角色**********************/
    //管理员
    public static final String ADMIN_ROLE_CODE = "admin";
    /**
     * Role code and role name have the same value but are separate constants, so either one can
     * change alone.
     */
    public static final String ADMIN_ROLE_NAME = "admin";

    //public
    public static final String PUBLIC_ROLE_CODE = "public";
    public static final String PUBLIC_ROLE_NAME = "public";


    /*************菜单相关常量*****************/
    public static final String MOVETYPE_INNER = "inner";
    /**
     * MOVETYPE_INNER, MOVETYPE_PREV and MOVETYPE_NEXT are the three string values for a menu move
     * type.
     */
    public static final String MOVETYPE_PREV = "prev";
    public static final String MOVETYPE_NEXT = "next";

    /*******************后缀********************/
    public static final String SUFFIX_ZIP = ".zip";
    /**
     * FileUtil.commonZip appends SUFFIX_ZIP above to every archive name it builds.
     */
    public static final String SUFFIX_PDF = ".pdf";

    /***********上下文类型************/
    public static final String CONTEXTTYPE_PDF = "application/pdf";

    /**************编码******************/
    public static final String CHARSET_UTF8 = "utf-8";

    /**************默认存储地址*************/
    public static final String DEFAULT_UPLOAD = "/upload";


    /***************图片查看的地址***********************/
    public static final String IMAGE_VIEW_URL = "/public/rest/storage/view/";

    /**
     * FileUtil.isAvailable requires the free space left after a write to be more than this
     * fraction of the total, so 0.02 means over 2 percent.
     */
    public static final double AVAILABLE_STOARGE = 0.02;

    /** ******************菜单状态常量***************** */
    //我的主页显示
    public static final Integer MENU_MYENABLED = 9;
    //可用状态
    public static final Integer MENU_ENABLED = 1;
    /**
     * MENU_IS_SYSTEM shares the value 1 with MENU_ENABLED, so the field used tells which meaning
     * applies.
     */
    public static final Integer MENU_IS_SYSTEM = 1;
    public static final Integer MENU_IS_NOT_SYSTEM = 0;
    //内部打开
    public static final Integer MENU_OPEN_INNER = 0;
    //当前窗口打开
    public static final Integer MENU_OPEN_SELF = 1;
    //新窗口打开
    public static final Integer MENU_OPEN_BLANK = 2;

    /*************文件系统常量*****************/
    //  文件类型 文件夹
    public static final Integer FILE_FOLDER = 0;
    //  文件类型 图片
    public static final Integer FILE_IMAGE = 1;
    // 文件类型 文档
    public static final Integer FILE_DOC = 2;
    //文件类型 视频
    public static final Integer FILE_VIDEO = 3;
    //文件类型 音频
    public static final Integer FILE_AUDIO=4;
    //文件类型 其他
    public static final Integer FILE_OTHER=5;

    //标记 系统文件
    public static final Integer SYSTEM_FILE_MARK = 0;
    //标记 普通文件
    public static final Integer COMMON_FILE_MARK = 1;
    //系统文件夹
    public static final String SYSTEM_FOLDER = "casworkspace";

    // 影像地图根文件夹名称
    public static final String IMAGE_MAP_FOLDER="images";

    /**
     * HTTP_PREFIX and HTTPS_PREFIX hold the scheme prefixes, including the double slash.
     */
    public static final String HTTP_PREFIX="http://";


    /******************https前缀***************/
    public static final String HTTPS_PREFIX="https://";
}
