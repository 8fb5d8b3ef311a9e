/*
 * Declares a Feign client for the data service's /resource/pit endpoints, which page pits and find
 * intersecting houses, optionally grouped by bldg, jznd or jglx. Every method POSTs a QueryDto as
 * the JSON body and receives a ResultJsonDto, so callers choose the grouping only by choosing the
 * method.
 */
package cn.syvatec.ias.datagovern.clients;

import cn.syvatec.ias.datagovern.domain.dto.QueryDto;
import cn.syvatec.ias.datagovern.domain.dto.ResultJsonDto;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @description 调用坑塘资源中心
 */
@FeignClient(name = "${app.feign-client.data.name}")
@RequestMapping("${app.feign-client.data.context-path}/resource/pit")
public interface PitClient {

    /**
     * 查询所有的坑塘
     *
     * @param pageDto
     * @return
     */
    @PostMapping("/page")
    ResultJsonDto allPitForPage(@RequestBody QueryDto pageDto);

    /**
     * 获取相交的房屋信息
     *
     * @param pageDto
     * @return
     */
    @PostMapping("/intersects")
    ResultJsonDto intersectsHouse(@RequestBody QueryDto pageDto);

    /**
     * 获取相交的房屋,用建筑类型进行分组
     *
     * @param pageDto
     * @return
     */
    @PostMapping("/intersects/bldg")
    ResultJsonDto intersectsHouseGroupBldgType(@RequestBody QueryDto pageDto);

    /**
     * 获取相交的房屋,用建筑年代进行分组
     *
     * @param pageDto
     * @return
     */
    @PostMapping("/intersects/jznd")
    ResultJsonDto intersectsHouseGroupJznd(@RequestBody QueryDto pageDto);

    /**
     * 获取相交的房屋,用建筑结构进行分组
     *
     * @param pageDto
     * @return
     */
    @PostMapping("/intersects/jglx")
    ResultJsonDto intersectsHouseGroupJglx(@RequestBody QueryDto pageDto);

    /**
     * Posts the same QueryDto shape to /task and returns the service's ResultJsonDto; the service
     * decides which QueryDto fields it reads.
     */
    @PostMapping("/task")
    ResultJsonDto setTaskId(@RequestBody QueryDto queryDto);

}
