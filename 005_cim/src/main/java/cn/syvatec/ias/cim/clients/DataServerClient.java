/*
 * Declares the data-center calls under /data-center/rest/data that a generated Feign proxy sends
 * to the configured service. They cover table listings and paged table contents, statistics
 * grouped by theme or organization, authority-level updates, download checks, synchronization and
 * register counts. Paging comes either as limit and offset query parameters or as an unannotated
 * LayPageable that Feign encodes as the body. Parameters typed int are primitive, so they are
 * always sent even when marked required=false; statistics(s, 0) still carries type=0. A single
 * String argument to queryTableList goes to /public/query as sql, while the eight-argument form
 * goes to /public/data with filters.
 */
package cn.syvatec.ias.cim.clients;

import cn.syvatec.ias.basic.domain.dto.UserDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
import cn.syvatec.ias.cim.domain.dto.DataHomePage;
import cn.syvatec.ias.cim.domain.dto.DataPgClassCountDto;
import cn.syvatec.ias.cim.domain.dto.DataSetAuthorityDto;
import cn.syvatec.ias.cim.domain.dto.DataSmRegisterCountDto;
import cn.syvatec.ias.cim.domain.dto.DataSmRegisterDto;
import cn.syvatec.ias.cim.domain.dto.DataStatistic;
import cn.syvatec.ias.cim.domain.dto.DownloadRecordDto;
import cn.syvatec.ias.basic.domain.dto.TableAbstract;
import cn.syvatec.ias.cim.domain.dto.Tables;
import cn.syvatec.ias.cim.domain.dto.TitleAndFiled;
import cn.syvatec.ias.cim.exception.SyvatecDBException;
import cn.syvatec.ias.datagovern.domain.dto.DataMenu;

import com.alibaba.fastjson.JSONObject;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @description: 数据中心
 */
@FeignClient("${app.feign-client.cim.name}")
@RequestMapping("${app.feign-client.cim.context-path}/data-center/rest/data")
public interface DataServerClient {


    /**
     * 查询pgClass 数据表.
     * @param theme    分类
     * @param limit    页面大小
     * @param offset   当前分页
     * @param keyWord  关键词
     * @param orgId  更新机构
     * @param startTime 开始时间
     * @param endTime  结束时间
     * @return  LayPage<TableAbstract>
     * @throws SyvatecDBException 自定义异常
     */
    @GetMapping("/tables")
    LayPage<TableAbstract> queryTables(@RequestParam(name = "theme",required = false) String theme,
                                       @RequestParam(name = "limit", required = true) int limit,
                                       @RequestParam(name = "offset", required = true) int offset,
                                       @RequestParam(name = "keyWord", required = false) String keyWord,
                                       @RequestParam(name = "orgId", required = false) String orgId,
                                       @RequestParam(name = "startTime", required = false) String startTime,
                                       @RequestParam(name = "endTime", required = false) String endTime,
                                       @RequestParam(name = "order", required = false) String order) throws SyvatecDBException, SyvatecDBException;

    /**
     * 查询表数据
     * @param layPageable 分页参数
     * @param tableName 表名
     * @return 表数据
     * @throws SyvatecDBException
     */
    @GetMapping("/tableItems")
    LayPage<Map> queryTableItems(LayPageable layPageable, @RequestParam(name = "tableName", required = true) String tableName) throws SyvatecDBException;

    /**
     *  查询表数据，根据指定字段，支持模糊匹配
     * @param fields 搜索字段
     * @return 表数据
     * @throws SyvatecDBException
     */
    @PostMapping("/tableItemsByField")
    LayPage<Map> tableItemsByField(@RequestBody Map<String, String> fields) throws SyvatecDBException;

    /**
     * This is a GET with one required tableName query parameter, and the reply is decoded into a
     * list of TitleAndFiled items. The path string must stay identical to the server mapping,
     * because it is matched literally. queryTableItems and queryTableByDepartment above pair an
     * unannotated LayPageable body with a required name parameter, while tableItemsByField sends
     * all its filters as one JSON object body. The declared SyvatecDBException is checked, so
     * callers must catch or rethrow it.
     */
    @GetMapping("/disPlayFileds")
    List<TitleAndFiled> disPlayFileds(@RequestParam(name = "tableName", required = true) String tableName) throws SyvatecDBException;

    /**
     * Takes no arguments and returns the reply body as a String, so any JSON inside it arrives
     * unparsed and the caller must parse it; authorityAll below returns its reply the same way.
     * updateLevel, updateDeparmentLevel and open declare java.sql.SQLException besides
     * SyvatecDBException, so callers must handle both checked types. Zero-argument counters such
     * as getAllPgDataCount and getTotalDataAmount decode into boxed Long values instead.
     */
    @GetMapping("/attachMenu")
    String attachMenu();

    /**
     * 按建立部门,主题分类多维度统计
     * @return
     */
    @GetMapping("/statistics")
    List<DataMenu> statistics(@RequestParam(name = "simple", required = false) String simple,
                              @RequestParam(name = "type", required = false) int type) throws SyvatecDBException;

    /**
     * 根据主题分类统计
     * @param theme 主题分类
     * @return
     * @throws SyvatecDBException
     */
    @GetMapping("/subjectStatistic")
    List<DataMenu> subjectStatistic(@RequestParam(name = "theme") String theme) throws SyvatecDBException;

    /**
     * 根据部门统计
     * @param orgId
     * @return
     * @throws SyvatecDBException
     */
    @GetMapping("/departmentStatistic")
    List<DataMenu> departmentStatistic(@RequestParam(name = "orgId") String orgId) throws SyvatecDBException;

    /**
     * 查询所有的部门或者部门下的表
     * @param simple 是否查看部门的表
     * @return
     * @throws SyvatecDBException
     */
    @GetMapping("/departments")
    List<DataMenu> departments(@RequestParam(name = "simple", required = false) String simple) throws SyvatecDBException;

    /**
     * 根据建立部门查询,查询部门下所有的表
     * @param department 部门
     * @return
     * @throws SyvatecDBException
     */
    @GetMapping("/tableItemsByDepartment")
    LayPage<Map> queryTableByDepartment(LayPageable layPageable, @RequestParam(name = "department", required = true) String department) throws SyvatecDBException;

    /**
     * 下载Excel
     * @param tableName 表单名称
     * @throws Exception
     */
    @GetMapping("/excel")
    void excel(@RequestParam(name = "tableName", required = true) String tableName) throws Exception;

    /**
     * 查询目录
     * @param layPageable
     * @return
     * @throws SyvatecDBException
     */
    @GetMapping("/dataDirectory")
    List<Map> dataDirectory(LayPageable layPageable) throws SyvatecDBException;

    /**
     * 下载记录表
     * @return
     */
    @PostMapping("/downloadRecord")
    DownloadRecordDto downloadRecord(@RequestParam(name = "tableName", required = true) String tableName);

    /**
     * 查询全部的列表
     * @param smTheme
     * @param level
     * @return
     */
    @PostMapping("/authority/all")
    String authorityAll(@RequestParam(name = "dataSet", required = true) String smTheme, @RequestParam(name = "level") int level);

    /**
     *
     * @param layPageable
     * @param orgId
     * @param keyword
     * @return
     * @throws SyvatecDBException
     */
    @GetMapping("/authority/page")
    LayPage<Map> page(LayPageable layPageable,
                      @RequestParam(name = "orgId", required = false) String orgId,
                      @RequestParam(name = "keyword", required = false) String keyword) throws SyvatecDBException;

    /**
     * 更新权限等级
     *
     */
    @PostMapping("/authority/updateLevel")
    int updateLevel(@RequestParam(name = "tableName", required = true) String tableName,
                       @RequestParam(name = "level", required = true) int level) throws SQLException, SyvatecDBException;

    /**
     * 更新部门权限等级
     */
    @PostMapping("/authority/department/updateLevel")
    DataSetAuthorityDto updateDeparmentLevel(@RequestParam(name = "tableName", required = true) String tableName,
                                            @RequestParam(name = "orgId", required = true)String orgId,
                                            @RequestParam(name = "level", required = true) int level) throws SQLException, SyvatecDBException;

    /**
     * 下载接口
     * @param userName 用戶名稱
     * @param tableName 表名称
     * @return
     */
    @GetMapping("/public/downloadAble")
    int downloadAble(@RequestParam(name = "userName") String userName, @RequestParam(name = "tableName") String tableName);

    /**
     * 开启或关闭权限
     * @param tableName
     * @param open
     * @return
     * @throws SyvatecDBException
     */
    @PutMapping("/authority/open")
    int open(@RequestParam(name = "tableName", required = true) String tableName,
                        @RequestParam(name = "open", required = true) int open) throws SyvatecDBException, SQLException;

    /**
     * 查看表格总数
     * @param keyword 关键字
     * @return 总数
     * @throws SyvatecDBException
     */
    @GetMapping("/public/tableCount")
    long queryTableCount(@RequestParam(name = "keyword") String keyword) throws SyvatecDBException;



    /**
     * 数据中心大屏数据
     * @return
     * @throws SyvatecDBException
     */
    @GetMapping("/public/statistic")
    DataStatistic statistic() throws SyvatecDBException;

    /**
     *  获取pg数据表总数
     * @return 数量
     */
    @GetMapping("/all/pgData/count")
    Long getAllPgDataCount();

    /**
     * 获取资源覆盖量
     *
     * @return
     */
    @GetMapping("/total/data/amount")
    Long getTotalDataAmount();

    /**
     * 数据首页数据资产
     * @return
     * @throws SyvatecDBException
     */

    @GetMapping("/public/dataHomePage")
    DataHomePage DataHomePage() throws SyvatecDBException;


    /**
     * 查询pgClass 数据表.
     * @param theme    分类
     * @param limit    页面大小
     * @param offset   当前分页
     * @param keyWord  关键词
     * @param department  部门分类
     * @return  Tables
     * @throws SyvatecDBException 自定义异常
     */
    @GetMapping("/public/data")
    Tables queryTableList(@RequestParam(name = "theme",required = false) String theme,
                          @RequestParam(name = "limit", required = true) int limit,
                          @RequestParam(name = "offset", required = true) int offset,
                          @RequestParam(name = "keyWord", required = false) String keyWord,
                          @RequestParam(name = "department", required = false) String department,
                          @RequestParam(name = "startTime", required = false) String startTime,
                          @RequestParam(name = "endTime", required = false) String endTime,
                          @RequestParam(name = "order", required = false) String order) throws SyvatecDBException;

    /**
     *  根据SQL查询表数据
     * @param sql sql表达式
     * @return 表数据
     * @throws SyvatecDBException
     */
    @GetMapping("/public/query")
    Tables queryTableList(@RequestParam(name = "sql", required = true) String sql) throws SyvatecDBException;

    /**
     * 显示数据分布展示部门下表数据
     * @param simple 是否显示部门下面的表
     * @return 返回结果
     * @throws SyvatecDBException
     */
    @GetMapping("/public/statistics/distribution")
    LayPage<DataMenu> statisticsVisual(@RequestParam(name = "simple", required = false) String simple,
                                      @RequestParam(name = "type", required = false) int type) throws SyvatecDBException;

    /**
     * 显示数据分布下的部门
     * @return 显示的结果
     * @throws SyvatecDBException
     */
    @GetMapping("/public/department/count")
    LayPage<DataStatistic> getDepartmentCount() throws SyvatecDBException;

    /**
     *  根据表名查询对应的用户
     * @param tableName 表名
     * @return 结果集
     */
    @GetMapping("/getUserByTableName")
    LayPage<UserDto> getUserByOrgId(@RequestParam("tableName") String tableName);

    /**
     *  根据表名查询对应的用户
     * @param tableName 表名
     * @return 结果集
     */
    @GetMapping("/public/getUserByTableName")
    LayPage<UserDto> getUserByTableName(@RequestParam("tableName") String tableName);

    /**
     * 数据同步
     */

    @GetMapping("/public/dataSynchronization")
    boolean dataSynchronization();

    /**
     * The map is serialized as a JSON object body, so a map holding key k with value v is sent as
     * {"k":"v"}, and the reply is decoded into a boolean. The calls after it fetch table summaries
     * and register or index data as raw maps, and read counts grouped by orgId or smTheme.
     * synchronizationCoordinate passes its tables argument as one query string and gets the reply
     * as a fastjson JSONObject. getFullTextSearchDataListForPage sends the pageable as the body
     * and the search text as a query parameter.
     */
    @PostMapping("/point")
    boolean savePoint(@RequestBody Map<String,String> point);

    /**
     * 获取所有的表 包括表名 数据条数
     * @return
     */
    @GetMapping("/all/tables")
    List<Map> getAllTables();

    /**
     * 同步数据
     *
     * @return
     */
    @GetMapping("/synchronization/coordinate")
    JSONObject synchronizationCoordinate(@RequestParam("tables") String tables);

    /**
     * 得到注册数据
     *
     * @return
     */
    @GetMapping("/public/register/data")
    List<Map> getRegisterData();

    /**
     * 得到首页数据
     * @return
     */
    @GetMapping("/public/index/data")
    List<Map> getIndexData();

    /**
     * 查询数据注册统计数据
     *
     * @return
     */
    @GetMapping("/dataSmRegister/counts")
    DataSmRegisterCountDto getDataSmRegisterCounts();

    /**
     * 以机构分组查询数据集统计信息
     *
     * @return
     */
    @GetMapping("/all/table/count/group/orgId")
    List<DataSmRegisterCountDto> getAllTableCountGroupByOrgId();

    /**
     * 以主题分组查询数据集统计信息
     *
     * @return
     */
    @GetMapping("/all/table/count/group/smTheme")
    List<DataSmRegisterCountDto> getAllTableCountGroupBySmTheme();

    /**
     * 根据机构id分组查询提供服务/数据集/可开放数据集/数据项/数据量统计信息
     *
     * @param orgId
     * @return
     */
    @GetMapping("/data/item/count/and/data/count/orgId")
    List<DataPgClassCountDto> getDataItemCountAndDataCountByOrgId(@RequestParam(name = "orgId") String orgId);

    /**
     * 根据主题分组查询提供服务/数据集/可开放数据集/数据项/数据量统计信息
     *
     * @param smTheme
     * @return
     */
    @GetMapping("/data/item/count/and/data/count/smTheme")
    List<DataPgClassCountDto> getDataItemCountAndDataCountBySmTheme(@RequestParam(name = "smTheme") String smTheme);

    /**
     * 根据名称模糊查询数据列表(分页)
     *
     * @param layPageable
     * @param searchContent
     * @return
     */
    @GetMapping("/fullTextSearch")
    LayPage<DataSmRegisterDto> getFullTextSearchDataListForPage(@RequestBody LayPageable layPageable, @RequestParam(name = "searchContent") String searchContent);
}
