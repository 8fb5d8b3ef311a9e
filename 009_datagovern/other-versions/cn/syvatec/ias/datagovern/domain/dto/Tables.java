/*
 * Pairs a LayPage of raw maps with a separate list of raw maps so both return together.
 */
package cn.syvatec.ias.datagovern.domain.dto;

import cn.syvatec.ias.basic.domain.dto.page.LayPage;

import java.util.List;
import java.util.Map;

public class Tables {
    /**
     * Raw Map types carry no key or value typing, so readers must cast.
     */
    LayPage<Map> mapLayPage;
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
