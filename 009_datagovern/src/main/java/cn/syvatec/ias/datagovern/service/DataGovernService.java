package cn.syvatec.ias.datagovern.service;

import cn.syvatec.ias.basic.domain.dto.UserDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
import cn.syvatec.ias.datagovern.domain.dto.DataMenu;
import cn.syvatec.ias.datagovern.domain.dto.DataSet;
import cn.syvatec.ias.datagovern.domain.dto.DataStatistic;
import cn.syvatec.ias.datagovern.domain.dto.SmDataStatusDto;
import cn.syvatec.ias.datagovern.domain.dto.TableAbstract;
import cn.syvatec.ias.datagovern.domain.dto.Tables;
import cn.syvatec.ias.datagovern.domain.dto.TitleAndFiled;
import cn.syvatec.ias.datagovern.exception.SyvatecDBException;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * @description 数据治理管理接口
 */
public interface DataGovernService {

    /**
     * @param dataName
     * @param format
     * @param item
     * @param systemName
     * @param cycle
     * @task 数据表总数
     * @return 符合条件的数据表总数
     */
    Long queryTableCount(String dataName, String department, String sharedAttribute, String format, String item, String systemName, String cycle) throws SyvatecDBException;

    /**
     * @param tableName
     * @task 数据项总数
     * @return 指定表的数据项总数
     */
    Long queryTableItemCount(String tableName) throws SyvatecDBException;

    /**
     * @param keyword    关键词
     * @param page       当前页码
     * @param limit      分页条数
     * @param department 入库部门
     * @param subject    资源类型
     * @param format     数据格式
     * @param dataName   数据名称
     * @param item       数据项
     * @param systemName 资源目录系统
     * @task 数据表概览
     * @return 当前页上的所有表
     */
    LayPage<TableAbstract> queryTables(String keyword, int page, int limit, String department, String subject, String format, String dataName, String item, String systemName) throws SyvatecDBException;

    /**
     * @param tableName
     * @task 查询数据项概览
     * @return 当前页面指定表的所有数据项
     */
    LayPage<Map> queryTableItems(String tableName, LayPageable pageable) throws SyvatecDBException;

    /**
     * @param tableName 表名
     * @task 查询数据表详情
     * @return 指定的数据表
     */
    TableAbstract queryTableDetail(String tableName) throws SyvatecDBException;

    /**
     * @param tableName 表名
     * @task 查询数据集
     * @return 指定表的数据集
     */
    DataSet queryDataSet(String tableName) throws SyvatecDBException;

    /**
     * @param tableName 表名
     * @task 查询指定表展示的字段
     * @return 字段标题及名称
     */
    List<TitleAndFiled> disPlayFileds(String tableName) throws SyvatecDBException;

    /**
     * @param tableName 表名
     * @task 查询出当前表所含数据条数
     * @return long 类型的数字
     */
    long getRecordCount(String tableName) throws SyvatecDBException;

    /**
     * @param department 部门
     * @task 查询当前部门所有数据数量
     * @return long 类型的数字
     */
    long getRecordCountDepartment(String department) throws SyvatecDBException;

    /**
     * @param tableName 表名
     * @task 查询出当前表所含数据项
     * @return long 类型的数字
     */
    Long getColumnCount(String tableName) throws SyvatecDBException;

    /**
     * @param department 部门名称
     * @task 查询出当前部门所含数据项
     * @return long 类型的数字
     */
    Long getColumnCountByDepartment(String department) throws SyvatecDBException;

    /**
     * @param subject 主题名称
     * @task 主题统计
     * @return 当前主题下表概览
     */
    List<DataMenu> subjectStatistic(String subject) throws SyvatecDBException;


    /**
     * @task 部门列表
     */
    List<String> getDepartments() throws SyvatecDBException;

    /**
     * @task 主题列表
     */
    List<String> getSubjects() throws SyvatecDBException;

    /**
     * @param department
     * @task 部门展示
     */
    LayPage<Map> queryTableByDepartment(String department, LayPageable pageable) throws SyvatecDBException;

    /**
     * @param tableName tableName
     * @task 表名查询部门
     */
    String getDepartmentByTable(String tableName) throws SyvatecDBException;

    /**
     * @param params（之前展示的所有数据）, response
     * @task 导出到excel
     */
    void excel(String params, HttpServletResponse response) throws Exception;

    /**
     * @param department 部门名称
     * @task 部门统计
     * @return 当前部门下表概览
     */
    List<DataMenu> departmentStatistic(String department) throws SyvatecDBException;

    /**
     * @param pageable 分页工具
     * @param user 用户信息
     * @task 查询数据目录（按分级授权）
     * @return 按分级开放查询到的数据目录（表）
     */
    List<Map> queryDataDirectory(LayPageable pageable, UserDto user) throws SyvatecDBException;

    /**
     * @param pageable 分页工具
     * @param user 用户信息
     * @param keyword 关键字
     * @param department 部门
     * @task 查询数据目录（按分级授权）
     * @return 按分级开放查询到的数据目录（表）
     */
    LayPage<Map> page(LayPageable pageable, UserDto user, String keyword, String department) throws SyvatecDBException;

    /**
     * @param tableName 表名，level 开放层次
     * @task 数据开放（修改访问等级）
     * @return 返回更新影响的行
     */
    int updateLevel(String tableName, int level) throws SQLException, SyvatecDBException;

    /**
     * @param departments 部门名称列表
     * @task 根据部门查询表
     * @return List
     */
    List<Map> findAllByDepartments(List<String> departments) throws SyvatecDBException;

    /**
     * @param tableName 表名，level 开放层次
     * @task 根据表名称开放数据
     * @return 返回更新影响的行
     */
    int open(String tableName, int level) throws SQLException, SyvatecDBException;

    /**
     * @task 统计部门数量
     * @return 部门数量
     */
    long getDepartmentCount() throws SyvatecDBException;

    /**
     * @task 统计数据项数量
     * @return 数据项数量
     */
    long getColumnCount() throws SyvatecDBException;

    /**
     * @task 统计数据量
     * @return 数据量
     */
    long getRecordCount() throws SyvatecDBException;

    /**
     * @task 数据统计
     * @return 统计结果
     */
    DataStatistic statistic() throws SyvatecDBException;

    /**
     * @param keyword 关键字
     * @param page    页码
     * @param limit   页长
     * @task 列表展示数据表
     * @return 符合条件的数据表
     */
    LayPage<Map> queryTableList(String keyword, int page, int limit, String department, String subject, String format, String dataName, String item, String systemName) throws SyvatecDBException;

    /**
     * @param tableName 表名
     * @task 查询表数据
     * @return 符合条件的数据表
     */
    Tables query(String tableName) throws SyvatecDBException;

    /**
     * @param tableName 表名
     * @task 查询cim表的状态数据表
     * @return 符合条件的数据表
     */
    SmDataStatusDto getSmDataStatusByTableName(String tableName);


    /**
     * @param smDataStatus 状态
     * @task 保存表的状态数据
     * @return 保存后的状态数据
     */
    SmDataStatusDto saveSmDataStatus(SmDataStatusDto smDataStatus);

    /**
     * @param tableName 表名
     * @task 根据表名获取用户
     * @return 符合条件的用户
     */
    List<UserDto> findOrgIdByTable(String tableName);

    /**
     * @task 获取表信息
     */
    void getTableInfos(List<DataMenu> menus, List<Map> tableNames) throws SyvatecDBException;

    /**
     * @task 获取表的具体信息
     * @return 表对象
     */
    List<DataMenu> getTableInfo(List<DataMenu> menus, List<Map> tableNames) throws SyvatecDBException;

    /**
     * @task 根据点击的id查询字段属性
     * @return 字段属性
     */
    List<Map> getFiled(Integer id);

    /**
     * @param geom 空间范围
     * @task 查询表记录
     * @return 表记录
     */
    List<Map> getTableItems(String geom, LayPageable pageable) throws SyvatecDBException;

    /**
     * @task 查询出所有的存在位置属性的表格
     * @return all tables
     */
    List<Map> getPgClassData();

    /**
     * @task 查询出表信息
     * @return all tables
     */
    List<Map> getSmRegisterData();

    /**
     * @param fieldMap 属性键值对 表名，属性值
     * @task 根据指定的表名和属性值查询
     * @return 符合条件的记录
     */
    List<Map> getTableItemsByField(Map<String, String> fieldMap);

    /**
     * @task 查询出所有的表名
     * @return all tables
     */
    List<Map> getAllTables(String schema) throws SyvatecDBException;

    /**
     * @param fieldMap 表名，字段值
     * @task 根据指定的表名和属性值统计记录数
     * @return 记录数
     */
    Long queryTableItemCountByField(Map<String, String> fieldMap);

    /**
     * Unlike most methods of this interface, savePoint and transformGeometry declare no
     * SyvatecDBException. A database failure can reach callers only as a false result here or as an
     * unchecked exception. The map holds String values only.
     */
    boolean savePoint(Map<String, String> fieldMap);

    /**
     * Geometry goes in and comes out as plain text, and the interface fixes no format for either.
     */
    String transformGeometry(String geometry);

}
