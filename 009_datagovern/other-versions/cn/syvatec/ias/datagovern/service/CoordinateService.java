/*
 * Declares coordinate-data operations covering data sync, search, field and theme lookup, and
 * table queries. Every method returns a ResultJsonUtil and declares no checked exception.
 */
package cn.syvatec.ias.datagovern.service;

import cn.syvatec.ias.datagovern.domain.dto.QueryDto;
import cn.syvatec.ias.datagovern.utils.ResultJsonUtil;

import java.util.List;
import java.util.Map;

public interface CoordinateService {
    ResultJsonUtil synchronizationData(List<Map> dataList);

    ResultJsonUtil search(QueryDto queryDto);

    ResultJsonUtil getFieldNamesByTable(String tableName);

    ResultJsonUtil getThemes();

    ResultJsonUtil getFiled(Integer id);

    ResultJsonUtil tableItemsByField(Map<String, String> fieldMap);

    /**
     * The nine arguments are positional, and several adjacent ones are Strings, so swapping two of
     * them still compiles but filters on the wrong column.
     */
    ResultJsonUtil queryTables(String keyword, int page, int limit, String department, String subject, String format, String dataName, String item, String systemName);
}
