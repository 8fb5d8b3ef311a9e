/*
 * Holds the menu list bound from the top-level menus property, because @ConfigurationProperties
 * has no prefix here; each entry stays an untyped map.
 */
package cn.syvatec.ias.datagovern.config;

import java.util.List;
import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties
public class DataMenuConfiguration {
    List<Map> menus;

    public List<Map> getMenus() {
        return menus;
    }

    public void setMenus(List<Map> menus) {
        this.menus = menus;
    }
}
