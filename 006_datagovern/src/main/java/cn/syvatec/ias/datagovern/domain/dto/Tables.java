/*
 * Bundles table resources in two forms. mapLayPage holds a real paged result and maps holds a
 * plain list for virtual paging. Either stays null until its setter is called.
 */
package cn.syvatec.ias.datagovern.domain.dto;

import cn.syvatec.ias.basic.domain.dto.page.LayPage;

import java.util.List;
import java.util.Map;

/**
 * 表资源
 */
public class Tables {

    /**
     * 真实分页信息
     */
    LayPage<Map> mapLayPage;
    /**
     * 虚拟分页信息
     */
    List<Map> maps;

    public LayPage<Map> getMapLayPage() {
        return mapLayPage;
    }

    public List<Map> getMaps() {
        return maps;
    }

    public void setMapLayPage(LayPage<Map> mapLayPage) {
        this.mapLayPage = mapLayPage;
    }

    public void setMaps(List<Map> maps) {
        this.maps = maps;
    }
}
