/*
 * Maps are owned by a user: save stamps the owner from UserClient, and update, findById and delete
 * refuse a caller whose username differs from the stored one. A map holds layers, which hold
 * points, lines and polygons. setRelate sets each child's back reference to its parent before
 * saving, and on a map with an ID it replaces the layers with those from the request. Listing is
 * paged per user and returned in LayPage form. Reads run in the class's read-only transaction,
 * while save, update and delete open writable ones.
 */
package cn.syvatec.ias.geo.twin.platform.service.impl;

import cn.syvatec.ias.basic.clients.UserClient;
import cn.syvatec.ias.basic.domain.dto.UserDto;
import cn.syvatec.ias.geo.twin.domain.dto.MapDto;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPage;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPageable;
import cn.syvatec.ias.geo.twin.exeption.AccessDeniedException;
import cn.syvatec.ias.geo.twin.exeption.MapException;
import cn.syvatec.ias.geo.twin.platform.manager.LayerManager;
import cn.syvatec.ias.geo.twin.platform.manager.LineManager;
import cn.syvatec.ias.geo.twin.platform.manager.MapManager;
import cn.syvatec.ias.geo.twin.platform.manager.PointManager;
import cn.syvatec.ias.geo.twin.platform.manager.PolygonManager;
import cn.syvatec.ias.geo.twin.platform.model.builder.MapBuilder;
import cn.syvatec.ias.geo.twin.platform.model.entity.LayerEntity;
import cn.syvatec.ias.geo.twin.platform.model.entity.MapEntity;
import cn.syvatec.ias.geo.twin.platform.service.MapService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.security.web.authentication.session.SessionAuthenticationException;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 方案业务逻辑类，
 */
@Service
@Transactional(readOnly = true)
public class MapServiceImpl implements MapService {

    @Autowired
    private MapManager mapManager;

    @Autowired
    private LayerManager layerManager;

    @Autowired
    private PointManager pointManager;

    @Autowired
    private LineManager lineManager;

    @Autowired
    private PolygonManager polygonManager;

    @Autowired
    private UserClient userClient;

    @Override
    @Transactional
    public MapDto save(MapDto mapDto, String username) {
        MapEntity map = MapBuilder.toEntity(mapDto);
        // A null or empty username is treated as no valid login and raises
        // SessionAuthenticationException, with nothing looked up or saved.
        if(!StringUtils.isEmpty(username)){
            UserDto userDto = userClient.findByUsername(username);
            // Owner ID, username and alias come from the user service, not from the request DTO.
            map.setUserId(userDto.getId());
            map.setUsername(userDto.getUsername());
            map.setUserAlias(userDto.getAlias());
            // Passes null because the layers already sit on the entity built from the DTO, and
            // setRelate links them back to this map.
            this.setRelate(map, null);
            return MapBuilder.toDto(mapManager.save(map));
        }else {
            throw new SessionAuthenticationException("The authentication is invalid or empty");
        }
    }

    @Override
    @Transactional
    public MapDto update(String id, MapDto mapDto, String username) {
        MapEntity map = mapManager.findById(id);
        if(map == null){
            // An unknown ID fails before any ownership check or change.
            throw new MapException(String.format("The map %s is not found ",id));
        }
        // An empty username skips the ownership check, so only a non-empty name that differs from
        // the stored owner is refused.
        if(!StringUtils.isEmpty(username) && !username.equals(map.getUsername())){
            throw new AccessDeniedException(String.format("The account %s has no authority to update the map %s", username, id));
        }
        // Only name and description are copied from the DTO, and owner fields and the ID stay as
        // stored.
        map.setName(mapDto.getName());
        map.setDescription(mapDto.getDescription());
        // Swaps the stored layers for the request's layers and links each one to this map before
        // saving.
        this.setRelate(map, mapDto);
        return MapBuilder.toDto(mapManager.save(map));
    }

    /**
     * Phase one walks the entity's current layers and points each layer at the map, and each
     * point, line and polygon at its layer. Phase two runs only for a map with an ID: it deletes
     * every current layer through LayerManager, then installs the layers converted from mapDtoo
     * with the same back links. For example, a stored map with two layers updated with three gives
     * two delete calls and a map holding the three new layers.
     */
    public void setRelate(MapEntity mapEntity, MapDto mapDtoo){
        MapEntity mapDto = MapBuilder.toEntity(mapDtoo);
        if(!CollectionUtils.isEmpty(mapEntity.getLayers())){
            mapEntity.getLayers().forEach(layerEntity -> {
                layerEntity.setMap(mapEntity);
                if(!CollectionUtils.isEmpty(layerEntity.getPoints())){
                    layerEntity.getPoints().forEach(pointEntity -> pointEntity.setLayer(layerEntity));
                }
                if(!CollectionUtils.isEmpty(layerEntity.getLines())){
                    layerEntity.getLines().forEach(lineEntity -> lineEntity.setLayer(layerEntity));
                }
                if(!CollectionUtils.isEmpty(layerEntity.getPolygons())){
                    layerEntity.getPolygons().forEach(polygonEntity -> polygonEntity.setLayer(layerEntity));
                }
            });
        }
        if(mapEntity.getId() != null){
            List<LayerEntity> layerEntities = mapEntity.getLayers();
            List<LayerEntity> layerDtos = mapDto.getLayers();
            if(!CollectionUtils.isEmpty(layerEntities)){
                // Old layers are deleted through the manager before the list is cleared, so they
                // are removed from storage and not only detached.
                layerEntities.forEach(layerEntity -> layerManager.delete(layerEntity));
                mapEntity.setLayers(null);
            }
            if(!CollectionUtils.isEmpty(layerDtos)){
                mapEntity.setLayers(layerDtos);
                layerDtos.forEach(layerDto -> {
                    layerDto.setMap(mapEntity);
                    if(!CollectionUtils.isEmpty(layerDto.getPoints())){
                        layerDto.getPoints().forEach(pointDto -> pointDto.setLayer(layerDto));
                    }
                    if(!CollectionUtils.isEmpty(layerDto.getLines())){
                        layerDto.getLines().forEach(lineDto -> lineDto.setLayer(layerDto));
                    }
                    if(!CollectionUtils.isEmpty(layerDto.getPolygons())){
                        layerDto.getPolygons().forEach(polygonDto -> polygonDto.setLayer(layerDto));
                    }
                });
            }
        }
    }

    @Override
    public MapDto findById(String id, String username) {
        MapEntity map = mapManager.findById(id);
        if(map == null){
            throw new MapException(String.format("The map %s is not found ",id));
        }
        // Same not-found and ownership rules as update, applied before any conversion.
        if(!StringUtils.isEmpty(username) && !username.equals(map.getUsername())){
            throw new AccessDeniedException(String.format("The account %s has no authority to view the map %s", username, id));
        }
        return MapBuilder.toDto(map);
    }

    @Override
    @Transactional
    public void delete(List<String> ids, String username) {
        // A null or empty list deletes nothing and raises nothing.
        if(CollectionUtils.isEmpty(ids)){
            return;
        }
        // IDs are processed in order, and the first missing or foreign map stops the loop. These
        // exceptions leave a lambda, so they are unchecked, and Spring's default rollback for
        // unchecked exceptions undoes the deletes already made in this call.
        ids.forEach(id ->{
            MapEntity map = mapManager.findById(id);
            if(map == null){
                throw new MapException(String.format("The map %s is not found ",id));
            }
            if(!StringUtils.isEmpty(username) && !username.equals(map.getUsername())){
                throw new AccessDeniedException(String.format("The account %s has no authority to delete the map %s", username, id));
            }
            mapManager.delete(id);
        });
    }

    @Override
    public LayPage<MapDto> page(LayPageable layPageable, String name, String username) {
        // Unlike the other ownership checks, an empty username is refused outright here, because
        // username is passed to the query as a filter.
        if(StringUtils.isEmpty(username)){
            throw new SessionAuthenticationException("The authentication is invalid or empty");
        }
        // LayPageable pages start at 1 and Spring's start at 0, so page 1 with limit 20 becomes
        // PageRequest.of(0, 20). A page below 1 or a limit below 1 makes PageRequest.of throw
        // IllegalArgumentException.
        Pageable pageable = PageRequest.of(layPageable.getPage() - 1, layPageable.getLimit());
        Page<MapEntity> page = mapManager.page(pageable, name, username);
        // The total counts every matching map, while the list holds only this page's maps.
        return new LayPage<>(page.getTotalElements(), MapBuilder.toDtos(page.getContent()));
    }
}
