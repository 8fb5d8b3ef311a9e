/*
 * Pairs one page of map rows, held in a LayPage, with a separate list of maps. The two fields are
 * set and read independently, and the raw Map type leaves key and value types unchecked.
 */
package cn.syvatec.ias.cim.domain.dto;

import cn.syvatec.ias.basic.domain.dto.page.LayPage;

import java.util.List;
import java.util.Map;

public class Tables {

    LayPage<Map> mapLayPage;
    List<Map> maps;
    public LayPage<Map> getMapLayPage() {
        return this.mapLayPage;
    }

    public List<Map> getMaps() {
        return this.maps;
    }

    public void setMapLayPage(final LayPage<Map> mapLayPage) {
        this.mapLayPage = mapLayPage;
    }

    public void setMaps(final List<Map> maps) {
        this.maps = maps;
    }
}
