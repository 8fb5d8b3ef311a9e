package cn.syvatec.ias.cim.clients;

import cn.syvatec.ias.basic.domain.dto.AjaxResult;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
import cn.syvatec.ias.cim.domain.dto.DataSmRegisterDto;
import cn.syvatec.ias.cim.domain.dto.TableStructureDto;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 数据元注册信息远程调用客户端
 */
@FeignClient(value = "${app.feign-client.cim.name}")
@RequestMapping("${app.feign-client.cim.context-path}/resource/sm/register")
public interface DataSmRegisterClient {
    /**
     * 通过数据库的表名查询注册信息资源
     *
     * @param tableName - 数据库的表名
     * @return 结果
     */
    @GetMapping("/tableName/{tableName}")
    DataSmRegisterDto findByTableName(@PathVariable(name = "tableName") String tableName);
    /**
     * 通过资源ID查询数据元注册信息
     * @param id - 资源ID
     * @return 结果
     */
    @GetMapping("/{id}")
    DataSmRegisterDto findById(@PathVariable(name = "id") String id);

    /**
     * 分页查询数据元注册信息
     * @param pageable - 分页信息
     * @param sort - 排序字段
     * @param smalias - 资源名称
     * @param year - 更新年份
     * @param smdepartment - 部门
     * @param smtheme - 专题
     * @param smdatacategory - 数据种类
     * @param smtablename - 数据库表名
     * @param smdatatype - 数据类型
     * @return 结果
     */
    @GetMapping("/page")
    LayPage<DataSmRegisterDto> page(
            @RequestBody LayPageable pageable,
            @RequestParam(name = "sort",required = false) String sort,
            @RequestParam(name = "smalias",required = false) String smalias,
            @RequestParam(name = "year",required = false) Integer year,
            @RequestParam(name = "smdepartment",required = false) String smdepartment,
            @RequestParam(name = "smtheme",required = false) String smtheme,
            @RequestParam(name = "smdatacategory",required = false) String smdatacategory,
            @RequestParam(name = "smtablename",required = false) String smtablename,
            @RequestParam(name = "smdatatype",required = false) String smdatatype);
    /**
     * 新增数据元注册信息
     * @param dataSmRegisterDto - 数据元注册信息传输对象
     * @return 结果
     */
    @PostMapping
    DataSmRegisterDto save(@RequestBody DataSmRegisterDto dataSmRegisterDto);

    /**
     * 修改数据元注册信息
     * @param dataSmRegisterDto - 数据元注册信息传输对象
     * @return 结果
     */
    @PutMapping
    DataSmRegisterDto update(@RequestBody DataSmRegisterDto dataSmRegisterDto);

    /**
     * 获取所有不同的databases
     *
     * @return An iterable containing distinct databases
     */
    @GetMapping("/databases")
    List<String[]> getAllDistinctDatabases();

    /**
     * 获取所有不同的年份
     *
     * @return An iterable containing distinct years
     */
    @GetMapping("/years")
    List<Integer> getAllDistinctYears();

    /**
     * 获取所有不同的部门
     *
     * @return An iterable containing distinct departments
     */
    @GetMapping("/departments")
    List<String[]> getAllDistinctDepartments();

    /**
     * 获取所有不同的专题
     * @return An iterable containing distinct themes
     */
    @GetMapping("/themes")
    List<String[]> getAllDistinctThemes();

    /**
     * 获取所有不同的数据种类
     * @return An iterable containing distinct categories
     */
    @GetMapping("/categories")
    List<String> getAllDistinctCategories();

    /**
     * 获取所有查询列表选项
     * @return 所有查询列表选项
     */
    @GetMapping("/select/options")
    DataSmRegisterDto getAllSelectOptions();

    /**
     * 同步数据
     *
     * @param orgDate 待同步的数据列表
     */
    @PostMapping("/sync")
    void synchronize(@RequestBody List<String> orgDate);

    /**
     * 根据表名查询表结构
     * @param layPageable 分页信息
     * @param tableName 表名
     * @return 结果
     */
    @GetMapping("/table/structure")
    AjaxResult findStructureByTableName(@RequestBody LayPageable layPageable,@RequestParam(name = "tableName") String tableName);

    /**
     * 根据表名查询表数据内容
     * @param layPageable 分页信息
     * @param tableName 表名
     * @return 结果
     */
    @GetMapping("/table/data")
    AjaxResult findDataByTableName(@RequestBody LayPageable layPageable,@RequestParam(name = "tableName") String tableName);

    /**
     * 根据表名查询所有字段
     * @param tableName 表名
     * @return 结果
     */
    @GetMapping("/table/fields")
    AjaxResult findAllFields(@RequestParam(name = "tableName") String tableName);

    /**
     * 更新表结构
     * @param tableStructureDto 表结构信息
     * @return 结果
     */
    @PatchMapping("/table/structure")
    AjaxResult updateStructure(@RequestBody TableStructureDto tableStructureDto);

    /**
     * 根据表名新增字段
     * @param tableStructureDto 字段对象（表名）
     * @return 结果
     */
    @PostMapping("/table/field")
    AjaxResult addField(@RequestBody TableStructureDto tableStructureDto);

    /**
     * 根据表名和字段列表删除字段
     * @param tableStructureDto 字段对象（表名+字段列表）
     * @return 结果
     */
    @DeleteMapping("/table/field")
    AjaxResult deleteField(@RequestBody TableStructureDto tableStructureDto);
    /**
     * 获取表主键
     * @param tableName 表名
     * @return 结果
     */
    @GetMapping("/table/primary/key")
    AjaxResult getTablePrimaryKey(@RequestParam(name = "tableName") String tableName);

    /**
     * 更新表数据（修改数据内容）
     * @param tableStructureDto 表数据信息
     * @return 结果
     */
    @PutMapping("/table/data")
    AjaxResult updateData(@RequestBody TableStructureDto tableStructureDto);

    /**
     * 根据表名和主键名和值获取数据
     * @param tableName 表名
     * @param key 主键字段名
     * @param value 主键字段值
     * @return 结果
     */
    @GetMapping("/table/data/{tableName}/{primaryKey}")
    AjaxResult getDataByPrimaryKey(@PathVariable(name = "tableName") String tableName,@PathVariable(name = "primaryKey") String key,@RequestParam(name="primaryValue") String value);
}
