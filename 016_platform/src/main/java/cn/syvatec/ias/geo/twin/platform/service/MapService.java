/*
 * Saves, updates, reads, deletes and pages maps. Every method takes the acting username, and
 * delete takes a list of ids, so several maps go in one call.
 */
package cn.syvatec.ias.geo.twin.platform.service;

import cn.syvatec.ias.geo.twin.domain.dto.MapDto;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPage;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPageable;

import java.util.List;

/**
 * 标绘地图；每张地图只属于保存它的用户
 */
public interface MapService {

    MapDto save(MapDto mapDto, String username);

    MapDto update(String id, MapDto mapDto, String username);

    MapDto findById(String id, String username);

    void delete(List<String> ids, String username);

    LayPage<MapDto> page(LayPageable layPageable, String name, String username);
}
