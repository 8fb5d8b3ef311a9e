/*
 * Holds dotted configuration key names as string constants, so every lookup of settings such as
 * the reset password or the menu names uses one shared spelling.
 */
package cn.syvatec.ias.cim.constant;

public class ConfigKeyConstant {

    /**
     * 用户重置时设置的默认密码
     */
    public final static String USER_RESET_PASSWORD = "basic.user.initPassword";

    /**
     * 地名地址
     */
    public final static String PLACE_NAME_ADDRESS = "basic.menu.addressName";

    /**
     * 地图
     */
    public final static String A_PICTURE = "basic.menu.mapName";

    /**
     * 门户首页头部菜单样式
     */
    public final static String HOME_PAGE_HEADER_MENU_STYLE = "portal.index.menuStyle";

}
