package cn.syvatec.ias.geo.twin.clients;

import cn.syvatec.ias.geo.twin.domain.dto.MappingAttrDto;
import cn.syvatec.ias.geo.twin.domain.dto.MappingAttrFieldDto;
import cn.syvatec.ias.geo.twin.domain.dto.MappingCanvasConfigDto;
import cn.syvatec.ias.geo.twin.domain.dto.MappingCategoryConfigDto;
import cn.syvatec.ias.geo.twin.domain.dto.MappingHeatmapConfigDto;
import cn.syvatec.ias.geo.twin.domain.dto.MappingIconDto;
import cn.syvatec.ias.geo.twin.domain.dto.MappingLayerDto;
import cn.syvatec.ias.geo.twin.domain.dto.MappingLightConfigDto;
import cn.syvatec.ias.geo.twin.domain.dto.MappingLineDto;
import cn.syvatec.ias.geo.twin.domain.dto.MappingPointDto;
import cn.syvatec.ias.geo.twin.domain.dto.MappingPolygonDto;
import cn.syvatec.ias.geo.twin.domain.dto.MappingTextConfigDto;
import cn.syvatec.ias.geo.twin.domain.dto.MappingUniformConfigDto;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Client for layers, their attribute fields, features, styles and icons under
 * /resource/mapping/layer. save links the new layer to the map whose id is in the path. Several
 * paths are shared and told apart only by HTTP method. For example, /attrField/{id} is POST for
 * add, PUT for update and DELETE for delete, and /point/{id} is only DELETE while point creation
 * uses /point/add/{id}. Changing a verb therefore routes a call to a different operation. The
 * point, line and polygon list calls take the id as a query parameter, not a path variable.
 * Per-geometry uniform styles use /point, /line or /polygon before /uniformStyle, which keeps them
 * apart from the layer-wide /uniformStyle/{id}.
 */
@FeignClient("${app.feign-client.twin.name}")
@RequestMapping("${app.feign-client.twin.context-path}/resource/mapping/layer")
public interface MappingLayerClient {
    /**
     * 新增图层并关联地图
     *
     * @param layerDto
     * @param mapId
     * @return
     */
    @PostMapping("/{mapId}")
    MappingLayerDto save(@RequestBody MappingLayerDto layerDto, @PathVariable(name = "mapId") String mapId);

    /**
     * 更新图层
     *
     * @param id
     * @param layerDto
     * @return
     */
    @PutMapping("/{id}")
    MappingLayerDto update(@PathVariable(name = "id") String id, @RequestBody MappingLayerDto layerDto);

    /**
     * 按主键查询
     *
     * @param id 主键
     * @return
     */
    @GetMapping("/{id}")
    MappingLayerDto findById(@PathVariable(name = "id") String id);

    /**
     * 删除图层
     *
     * @param id 主键
     */
    @DeleteMapping("/{id}")
    void delete(@PathVariable(name = "id") String id);

    /**
     * 批量删除
     *
     * @param ids
     */
    @DeleteMapping
    void delete(@RequestBody List<String> ids);

    /**
     * 更新图层展示字段
     *
     * @param layerDto 图层DTO
     * @param id       图层ID
     * @return
     */
    @PostMapping("/showFields/{id}")
    MappingLayerDto setShowFields(@RequestBody MappingLayerDto layerDto, @PathVariable(name = "id") String id);

    /**
     * 新增属性字段
     *
     * @param attrFieldDto
     * @param id
     * @return
     */
    @PostMapping("/attrField/{id}")
    MappingAttrFieldDto addAttrField(@RequestBody MappingAttrFieldDto attrFieldDto, @PathVariable(name = "id") String id);

    /**
     * 批量新增属性字段
     *
     * @param attrFieldDtos
     * @param id
     * @return
     */
    @PostMapping("/attrFields/{id}")
    List<MappingAttrFieldDto> addAttrFields(@RequestBody List<MappingAttrFieldDto> attrFieldDtos, @PathVariable(name = "id") String id);

    /**
     * 删除属性字段
     *
     * @param id
     */
    @DeleteMapping("/attrField/{id}")
    void deleteAttrField(@PathVariable(name = "id") String id);

    /**
     * 批量删除属性字段
     *
     * @param ids
     */
    @DeleteMapping("/attrField")
    void deleteAttrField(@RequestBody List<String> ids);

    /**
     * Goes to its own /allAttrField/{id} path, apart from deleteAttrField. That method removes one
     * field by path id, or a list of ids sent in the body. Keep the two paths distinct when
     * changing routes.
     */
    @DeleteMapping("/allAttrField/{id}")
    void deleteAllAttrField(@PathVariable(name = "id") String id);

    /**
     * 新增点要素
     *
     * @param pointDto
     * @param id
     * @return
     */
    @PostMapping("/point/add/{id}")
    MappingPointDto addPoint(@RequestBody MappingPointDto pointDto, @PathVariable("id") String id);

    /**
     * 删除点要素
     *
     * @param id
     */
    @DeleteMapping("/point/{id}")
    void deletePointById(@PathVariable("id") String id);

    /**
     * 获取图层下所有点要素
     *
     * @param id
     * @return
     */
    @GetMapping("/point/list")
    List<MappingPointDto> getPointList(@RequestParam("id") String id);

    /**
     * 批量新增点要素
     *
     * @param dtos
     * @param id
     * @return
     */
    @PostMapping("/point/addAll/{id}")
    List<MappingPointDto> addAllPoint(@RequestBody List<MappingPointDto> dtos, @PathVariable("id") String id);

    /**
     * 设置点要素属性
     *
     * @param attrDtos
     * @param id
     * @return
     */
    @PostMapping("/point/attrs/{id}")
    MappingPointDto setPointAttrs(@RequestBody List<MappingAttrDto> attrDtos, @PathVariable("id") String id);

    /**
     * 设置点要素空间位置
     *
     * @param pointDto
     * @param id
     * @return
     */
    @PostMapping("/point/wkt/{id}")
    MappingPointDto setPointWkt(@RequestBody MappingPointDto pointDto, @PathVariable("id") String id);

    /**
     * 新增线要素
     *
     * @param lineDto
     * @param id
     * @return
     */
    @PostMapping("/line/add/{id}")
    MappingLineDto addLine(@RequestBody MappingLineDto lineDto, @PathVariable("id") String id);

    /**
     * 删除线要素
     *
     * @param id
     */
    @DeleteMapping("/line/{id}")
    void deleteLineById(@PathVariable("id") String id);

    /**
     * 获取图层下所有线要素
     *
     * @param id
     * @return
     */
    @GetMapping("/line/list")
    List<MappingLineDto> getLineList(@RequestParam("id") String id);

    /**
     * 批量新增线要素
     *
     * @param dtos
     * @param id
     * @return
     */
    @PostMapping("/line/addAll/{id}")
    List<MappingLineDto> addAllLine(@RequestBody List<MappingLineDto> dtos, @PathVariable("id") String id);

    /**
     * 设置线要素属性
     *
     * @param attrDtos
     * @param id
     * @return
     */
    @PostMapping("/line/attrs/{id}")
    MappingLineDto setLineAttrs(@RequestBody List<MappingAttrDto> attrDtos, @PathVariable("id") String id);

    /**
     * 设置线要素空间位置
     *
     * @param lineDto
     * @param id
     * @return
     */
    @PostMapping("/line/wkt/{id}")
    MappingLineDto setLineWkt(@RequestBody MappingLineDto lineDto, @PathVariable("id") String id);

    /**
     * 新增面要素
     *
     * @param polygonDto
     * @param id
     * @return
     */
    @PostMapping("/polygon/add/{id}")
    MappingPolygonDto addPolygon(@RequestBody MappingPolygonDto polygonDto, @PathVariable("id") String id);

    /**
     * 删除面要素
     *
     * @param id
     */
    @DeleteMapping("/polygon/{id}")
    void deletePolygonById(@PathVariable("id") String id);

    /**
     * 获取图层下所有面要素
     *
     * @param id
     * @return
     */
    @GetMapping("/polygon/list")
    List<MappingPolygonDto> getPolygonList(@RequestParam("id") String id);

    /**
     * 批量新增面要素
     *
     * @param dtos
     * @param id
     * @return
     */
    @PostMapping("/polygon/addAll/{id}")
    List<MappingPolygonDto> addAllPolygon(@RequestBody List<MappingPolygonDto> dtos, @PathVariable("id") String id);

    /**
     * 设置面要素属性
     *
     * @param attrDtos
     * @param id
     * @return
     */
    @PostMapping("/polygon/attrs/{id}")
    MappingPolygonDto setPolygonAttrs(@RequestBody List<MappingAttrDto> attrDtos, @PathVariable("id") String id);

    /**
     * 设置面要素空间位置
     *
     * @param polygonDto
     * @param id
     * @return
     */
    @PostMapping("/polygon/wkt/{id}")
    MappingPolygonDto setPolygonWkt(@RequestBody MappingPolygonDto polygonDto, @PathVariable("id") String id);

    /**
     * 单值设置，按图层分单独设置，每个要素相同的样式
     *
     * @param uniformConfigDto
     * @param id
     * @return
     */
    @PostMapping("/uniformStyle/{id}")
    MappingUniformConfigDto setUniformStyle(@RequestBody MappingUniformConfigDto uniformConfigDto, @PathVariable("id") String id);

    /**
     * 热力设置
     *
     * @param heatmapConfigDto
     * @param id
     * @return
     */
    @PostMapping("/heatmapStyle/{id}")
    MappingHeatmapConfigDto setHeatmapStyle(@RequestBody MappingHeatmapConfigDto heatmapConfigDto, @PathVariable("id") String id);

    /**
     * 数值设置
     *
     * @param canvasConfigDto
     * @param id
     * @return
     */
    @PostMapping("/canvasStyle/{id}")
    MappingCanvasConfigDto setCanvasStyle(@RequestBody MappingCanvasConfigDto canvasConfigDto, @PathVariable("id") String id);

    /**
     * 文本设置
     *
     * @param textConfigDto
     * @param id
     * @return
     */
    @PostMapping("/textStyle/{id}")
    MappingTextConfigDto setTextStyle(@RequestBody MappingTextConfigDto textConfigDto, @PathVariable("id") String id);

    /**
     * 光效设置
     *
     * @param lightConfigDto
     * @param id
     * @return
     */
    @PostMapping("/lightStyle/{id}")
    MappingLightConfigDto setLightStyle(@RequestBody MappingLightConfigDto lightConfigDto, @PathVariable("id") String id);

    /**
     * 分类设置
     *
     * @param categoryConfigDto
     * @param id
     * @return
     */
    @PostMapping("/categoryStyle/{id}")
    MappingCategoryConfigDto setCategoryStyle(@RequestBody MappingCategoryConfigDto categoryConfigDto, @PathVariable("id") String id);

    /**
     * 添加图标
     *
     * @param iconDto
     * @param id
     * @return
     */
    @PostMapping("/icon/add/{id}")
    MappingIconDto addIcon(@RequestBody MappingIconDto iconDto, @PathVariable("id") String id);

    /**
     * 删除图标
     *
     * @param id
     */
    @DeleteMapping("/icon/{id}")
    void deleteIconByIconId(@PathVariable("id") String id);

    /**
     * 点图层要素统一样式设置
     *
     * @param uniformConfigDto
     * @param id
     * @return
     */
    @PostMapping("/point/uniformStyle/{id}")
    MappingUniformConfigDto setPointUniformStyle(@RequestBody MappingUniformConfigDto uniformConfigDto, @PathVariable("id") String id);

    /**
     * 线图层要素统一样式设置
     *
     * @param uniformConfigDto
     * @param id
     * @return
     */
    @PostMapping("/line/uniformStyle/{id}")
    MappingUniformConfigDto setLineUniformStyle(@RequestBody MappingUniformConfigDto uniformConfigDto, @PathVariable("id") String id);

    /**
     * 面图层要素统一样式设置
     *
     * @param uniformConfigDto
     * @param id
     * @return
     */
    @PostMapping("/polygon/uniformStyle/{id}")
    MappingUniformConfigDto setPolygonUniformStyle(@RequestBody MappingUniformConfigDto uniformConfigDto, @PathVariable("id") String id);

    /**
     * 缓冲区分析
     *
     * @param id
     * @param radius
     * @return
     */
    @PostMapping("/buffer/{id}")
    MappingLayerDto bufferAnalyze(@PathVariable("id") String id,
                                  @RequestParam("radius") float radius,
                                  @RequestParam("unit") String unit);

    /**
     * Like bufferAnalyze, this sends every argument as a required query parameter and returns the
     * resulting layer. Because size is a primitive float it always has a value. For example, 0.5
     * goes out as size=0.5, so callers cannot leave it out.
     */
    @PostMapping("/grid/{id}")
    MappingLayerDto gridAnalyze(@PathVariable("id") String id,
                                @RequestParam("size") float size,
                                @RequestParam("gridType") String gridType,
                                @RequestParam("unit") String unit);


    /**
     * Same path as addAttrField and the single deleteAttrField. Only the PUT verb makes this an
     * update.
     */
    @PutMapping("/attrField/{id}")
    MappingAttrFieldDto updateAttrField(@RequestBody MappingAttrFieldDto attrFieldDto, @PathVariable("id") String id);

    /**
     * Unlike the point, line and polygon lists, the id here is a path variable under /icon/list.
     */
    @GetMapping("/icon/list/{id}")
    List<MappingIconDto> listIcons(@PathVariable(name = "id") String id);
    /**
     * The GeoJSON text is sent as the raw request body. The target map id goes in the path.
     * layerTitle and titleField are both required query parameters, so a null for either cannot be
     * sent. The created layer is returned.
     */
    @PostMapping("/geojson/{mapId}")
    MappingLayerDto geojson2Layer(@PathVariable("mapId") String mapId, @RequestParam("layerTitle") String layerTitle, @RequestParam("titleField") String titleField, @RequestBody String geojson);
}
