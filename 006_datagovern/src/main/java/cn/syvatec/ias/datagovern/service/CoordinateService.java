/*
 * Declares data aggregation and table lookups, each returning a ResultJsonUtil wrapper: syncing
 * records passed as maps, searching, field names of a table, themes, fields by id and a filtered
 * table listing.
 */
package cn.syvatec.ias.datagovern.service;

import cn.syvatec.ias.datagovern.domain.dto.QueryDto;
import cn.syvatec.ias.datagovern.utils.ResultJsonUtil;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

public interface CoordinateService {

    /**
     * 数据汇聚
     * @param paramList
     * @return
     */
    public ResultJsonUtil synchronizationData(List<Map> paramList);

    ResultJsonUtil search(QueryDto queryDto);

    /**
     * 根据表名获取字段名
     * @param tableName
     * @return
     */
    public ResultJsonUtil getFieldNamesByTable(String tableName);

    ResultJsonUtil getThemes();

    ResultJsonUtil getFiled(Integer id);

    ResultJsonUtil tableItemsByField(JSONObject jsonObject);

    /**
     * page and limit are primitives, so callers must always pass them; the keyword, owner, error
     * and sort filters are plain strings.
     */
    ResultJsonUtil queryTables(String keyword, int page, int limit, String curOwnerName, String curOwnerCode, String errorTablesCond, String errLinkFields, String sortField, String sortValue);
}
