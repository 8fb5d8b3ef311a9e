/*
 * Lists configuration entries, each constant bundling a display name, a default value, a dotted
 * lookup key and a remark; the getters only read these fixed fields.
 */
package cn.syvatec.ias.basic.domain.enums;

/**
 *  配置项字典
 * */
public enum ConfigEnum {
    USER_RESET_PASSWORD("用户管理-账号初始密码","123456","sys.user.initPassword","初始化密码 123456"),
    PLACE_NAME_ADDRESS("地名地址子系统","地名地址","basic.menu.addressName","地名地址子系统"),
    A_PICTURE("一张图子系统名称","一张图","basic.menu.mapName","一张图子系统名称"),
    /**
     * The remark lists the three accepted style values, and the default value is the first of
     * them.
     */
    HOME_PAGE_HEADER_MENU_STYLE("首页头部菜单样式","system_top_transparent","portal.index.menuStyle","system_top_transparent 系统顶部透明 system_top_entity 系统顶级实体 system_top_translucent 系统顶部半透明"),

    /**
     * This lone semicolon ends the constant list so that fields and the constructor can follow.
     */
    ;
    private String name;
    private String value;
    /**
     * The dotted key differs from the constant's own name.
     */
    private String key;
    private String remark;

    ConfigEnum(String name, String value, String key,String remark) {
        this.name = name;
        this.value = value;
        this.key = key;
        this.remark = remark;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public String getRemark() {
        return remark;
    }
}
