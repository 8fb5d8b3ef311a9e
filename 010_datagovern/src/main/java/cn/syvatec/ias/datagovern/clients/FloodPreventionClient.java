/*
 * Declares a Feign client for the flood-prevention endpoints: menu data, warning records, table
 * fields and rows, latest rainfall, river and reservoir readings, period and statistical rainfall,
 * and logs. The query calls post a FloodQueryDto as the request body. The table calls pass table
 * name, paging and filter values as query parameters. Every method except getMenuData decodes its
 * reply into a ResultJsonDto; getMenuData returns the raw body as a String.
 */
package cn.syvatec.ias.datagovern.clients;

import cn.syvatec.ias.datagovern.domain.dto.FloodQueryDto;
import cn.syvatec.ias.datagovern.domain.dto.ResultJsonDto;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "${app.feign-client.data.name}")
@RequestMapping(value = "${app.feign-client.data.context-path}/rest/flood")
public interface FloodPreventionClient {
    /**
     * 防汛系统 表menu数据
     *
     * @return
     */
    @GetMapping(value = "/menu")
    String getMenuData();

    /**
     * 功能描述：获取所有预警等级
     *
     * @param queryDto
     * @return
     */
    @PostMapping(value = "/warning/record")
    ResultJsonDto getWarningData(@RequestBody FloodQueryDto queryDto);

    /**
     * 根据表名获取检索字段
     * @param tableName
     * @return
     */
    @GetMapping(value = "/fieldData")
    ResultJsonDto getFieldNameByTableName(
            @RequestParam(name = "tableName") String tableName
    );

    /**
     * The paths "all" and "allByPage" lack a leading slash, and the Spring contract adds one, so
     * they resolve under /rest/flood like the rest. allByPage is a POST with no body. Its
     * primitives page and pageSize are always sent, while a null fieldName or queryData is dropped
     * from the query string.
     */
    @GetMapping(value = "all")
    ResultJsonDto getAllByTableName(@RequestParam(name = "tableName") String tableName);



    /**
     * 根据条件显示数据
     * @param page
     * @param pageSize
     * @param tableName
     * @param fieldName
     * @param queryData
     * @return
     */
    @PostMapping(value = "allByPage")
    ResultJsonDto getAllByTableNameByPage(
            @RequestParam(name = "page") int page,
            @RequestParam(name = "pageSize") int pageSize,
            @RequestParam(name = "tableName") String tableName,
            @RequestParam(name = "fieldName", required = false) String fieldName,
            @RequestParam(name = "queryData", required = false) String queryData
    );




    /**
     * 功能描述：获取最新降雨信息
     *
     * @param queryDto
     * @return: 实时降水
     */
    @PostMapping(value = "/precipitation/new")
    ResultJsonDto getNewPrecipitationData(@RequestBody FloodQueryDto queryDto);

    /**
     * 功能描述：获取最新河流信息
     *
     * @param queryDto
     */
    @PostMapping(value = "/river/new")
    ResultJsonDto getNewRiverData(@RequestBody FloodQueryDto queryDto);

    /**
     * 功能描述：获取最新水库信息
     *
     * @param queryDto
     */
    @PostMapping(value = "/rsvr/new")
    ResultJsonDto getNewRsvrData(@RequestBody FloodQueryDto queryDto);

    /**
     * 功能描述：获取某时间段降雨量
     *
     * @param queryDto
     */
    @PostMapping(value = "/period/accumulation")
    ResultJsonDto getPeriodAccumulationData(@RequestBody FloodQueryDto queryDto);

    /**
     * 功能描述：降水统计数据
     *
     * @param queryDto
     */
    @PostMapping(value = "/pptn/statistics")
    ResultJsonDto getPptnStatisticsData(@RequestBody FloodQueryDto queryDto);

    /**
     * 功能描述：查询防汛系统所有日志数据
     *
     * @param queryDto
     * @return: 日志数据
     */
    @PostMapping(value = "/log")
    ResultJsonDto getFxLogs(@RequestBody FloodQueryDto queryDto);
}
