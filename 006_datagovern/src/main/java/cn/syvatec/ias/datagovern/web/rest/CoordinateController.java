/*
 * REST endpoints under /rest/coordinate that pass requests to CoordinateService and return its
 * ResultJsonUtil. They sync data, run paged searches, read field names, fetch themes and list
 * tables. The class extends BaseController to get getUsername, which the two table-listing
 * endpoints pass to the service so it can apply per-user rules. No endpoint changes its input
 * before delegating.
 */
package cn.syvatec.ias.datagovern.web.rest;

import cn.syvatec.ias.datagovern.domain.dto.QueryDto;
import cn.syvatec.ias.datagovern.exception.SyvatecDBException;
import cn.syvatec.ias.datagovern.service.CoordinateService;
import cn.syvatec.ias.datagovern.utils.ResultJsonUtil;
import cn.syvatec.ias.datagovern.web.BaseController;

import com.alibaba.fastjson.JSONObject;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 *
 * @description 空间数据登记服务接口
 */
@Api(tags = "空间数据相关接口")
@RestController
@RequestMapping("/rest/coordinate")
public class CoordinateController extends BaseController {
    @Autowired
    private CoordinateService coordinateService;
    private Logger logger = LoggerFactory.getLogger(getClass());


    /**
     * @param tabs
     * @return
     * @description 同步数据服务
     */
    @ApiOperation("同步pg数据到ES")
    @PostMapping("/synchronization")
    public ResultJsonUtil synchronization(@RequestBody List<Map> tabs) {
        // The list of table maps is passed as received.
        return coordinateService.synchronizationData(tabs);
    }

    /**
     * @param query
     * @return
     * @description 分词查询(分页)
     */
    @ApiOperation("分词查询(分页)")
    @GetMapping("/match/search/page")
    public ResultJsonUtil searchWildcardByPage(@RequestBody QueryDto query) {
        // The search criteria are bound from the request body into a QueryDto, even though this is
        // a GET mapping.
        ResultJsonUtil resultJson = coordinateService.search(query);
        return resultJson;
    }

    @ApiOperation("根据表名称精确查询表中文字段信息")
    @GetMapping("/table/field")
    public ResultJsonUtil getFieldNamesByTable(@RequestParam("tableName") String tableName) {
        // tableName is required; if it is absent, Spring rejects the request before this method
        // runs.
        ResultJsonUtil resultJson = coordinateService.getFieldNamesByTable(tableName);
        return resultJson;
    }

    @ApiOperation("根据dataSetID称精确查询表中文字段信息")
    @GetMapping("/table/filed/dataSetId")
    public ResultJsonUtil getFiled(@RequestParam(name = "dataSetId", required = false) Integer dataSetId) {
        // dataSetId is optional, so the service may receive null.
        return coordinateService.getFiled(dataSetId);
    }


    @ApiOperation("根据表名、表字段等查询数据")
    @PostMapping("/table/tableItemsByField")
    public ResultJsonUtil tableItemsByField(@RequestBody JSONObject jsonObject) throws SyvatecDBException {
        // The raw JSON object goes to the service unchanged, and a SyvatecDBException from it
        // propagates to the caller.
        return coordinateService.tableItemsByField(jsonObject);
    }

    /**
     * @return
     * @description 获取全部主题
     */
    @ApiOperation("获取全部主题")
    @GetMapping("/table/theme")
    public ResultJsonUtil getThemes() {
        ResultJsonUtil resultJson = coordinateService.getThemes();
        return resultJson;
    }

    /**
     * @param limit
     * @param page
     * @param keyWord
     * @return
     * @description 分页查询表
     */
    @GetMapping("/tables")
    @ApiOperation("分页查询表")
    public ResultJsonUtil queryTables(@RequestParam(name = "theme", required = true) String theme,
                                      @RequestParam(name = "limit", required = true) int limit,
                                      @RequestParam(name = "page", required = true) int page,
                                      @RequestParam(name = "keyWord", required = false) String keyWord,
                                      @RequestParam(name = "orgId", required = false) String orgId,
                                      @RequestParam(name = "startTime", required = false) String startTime,
                                      @RequestParam(name = "endTime", required = false) String endTime,
                                      @RequestParam(name = "order", required = false) String order) throws SyvatecDBException, SyvatecDBException {

        // theme, limit and page are required, and a missing or non-numeric limit or page is
        // rejected by Spring's binding. The current user name is appended as the last argument.
        return coordinateService.queryTables(theme, limit, page, keyWord, orgId, startTime, endTime, order, getUsername());
    }

    @GetMapping("/all/tables")
    @ApiOperation("分页查询表忽略部门id")
    public ResultJsonUtil queryTablesIgnoreOrgId(@RequestParam(name = "theme", required = false) String theme,
                                                 @RequestParam(name = "limit", required = true) int limit,
                                                 @RequestParam(name = "page", required = true) int page,
                                                 @RequestParam(name = "keyWord", required = false) String keyWord,
                                                 @RequestParam(name = "orgId", required = false) String orgId,
                                                 @RequestParam(name = "startTime", required = false) String startTime,
                                                 @RequestParam(name = "endTime", required = false) String endTime,
                                                 @RequestParam(name = "order", required = false) String order) throws SyvatecDBException, SyvatecDBException {

        // Differs from queryTables only in that theme is optional. Both call the same service
        // method with the same arguments, including orgId and the user name.
        return coordinateService.queryTables(theme, limit, page, keyWord, orgId, startTime, endTime, order, getUsername());
    }
}
