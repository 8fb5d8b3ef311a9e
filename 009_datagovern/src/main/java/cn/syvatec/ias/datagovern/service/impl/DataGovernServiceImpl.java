/*
 * Answers catalogue, paging, statistics and export requests for spatial datasets registered in
 * sm_register_summary, running hand-built native SQL through one JPA EntityManager bound to the
 * entityManagerFactoryData1 unit. The listing methods share getFilter, so a count query and its
 * page query see the same conditions, and only the page query gets ordering and LIMIT/OFFSET. The
 * statistics methods first pick registered tables by theme or organisation. They then read
 * relnatts values from pg_class_summary, or per-table length and area sums, and turn them into
 * DataMenu labels. Organisation ids are resolved to names through OrgPublicClient and attachment
 * flags come from StorageService; the Excel export builds an Apache POI workbook from the
 * captioned fields that disPlayFileds returns.
 */
package cn.syvatec.ias.datagovern.service.impl;

import cn.syvatec.ias.basic.clients.UserClient;
import cn.syvatec.ias.basic.clients.publicity.OrgPublicClient;
import cn.syvatec.ias.basic.domain.dto.OrgDto;
import cn.syvatec.ias.basic.domain.dto.StorageDto;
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
import cn.syvatec.ias.datagovern.service.DataGovernService;
import cn.syvatec.ias.datagovern.service.StorageService;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.hibernate.query.internal.NativeQueryImpl;
import org.hibernate.transform.Transformers;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
@Transactional(readOnly = true,transactionManager = "transactionManagerData1")
public class DataGovernServiceImpl implements DataGovernService {

    @Autowired
    StorageService storageService;
    @Autowired
    UserClient userClient;
    @Autowired
    OrgPublicClient orgPublicClient;
    /**
     * The single persistence context that every query in this class uses, either directly or
     * through getEntityManager, which always returns it.
     */
    @PersistenceContext(unitName = "entityManagerFactoryData1")
    private EntityManager entityManagerData1;
    /**
     * Bound from the app.web-one-map property at startup.
     */
    @Value("${app.web-one-map}")
    String previewUrl;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public Long queryTableCount(String theme, String keyWord, String orgId, String startTime, String endTime, String order, String username) {
        // The order argument is passed as null, so the count query covers the same rows as the
        // page query but carries no ORDER BY.
        String filter = getFilter(theme, keyWord, orgId, startTime, endTime, null, username);
        String sql = "select count(*) from sm_register_summary " + filter;
        Query query = entityManagerData1.createNativeQuery(sql);
        // For a PostgreSQL count(*), Hibernate returns the bigint result as a BigInteger, which is
        // narrowed to int before being boxed as Long.
        Long count = Long.valueOf(((BigInteger)query.getSingleResult()).intValue());
        return count;
    }


    /**
     * Builds the WHERE clause, and optionally an ORDER BY, shared by the count and page queries;
     * each text value passes through escapeSql before it is placed between single quotes. Example:
     * theme "全部", keyWord "abc", no dates, orgId null and order "desc" give "where smtheme is not
     * null and smalias LIKE '%abc%' and orgid is not null order by smdate desc".
     */
    private String getFilter(String theme, String keyWord, String orgId, String startTime, String endTime, String order, String username) {
        StringBuilder filter = new StringBuilder("");
        // An empty theme or the literal "全部" (all) drops the theme match but still requires a
        // non-null smtheme, so unthemed registrations never appear in these listings.
        if (!StringUtils.isEmpty(theme) && !"全部".equals(theme)) {
            filter.append(" where smtheme = '" + escapeSql(theme) + "'");
        } else {
            // This branch has no leading space, so callers must end their SQL text with a space
            // before appending the filter, as "from sm_register_summary " does.
            filter.append("where smtheme is not null");
        }
        if (!StringUtils.isEmpty(keyWord)) {
            filter.append(" and smalias LIKE '%" + escapeSql(keyWord) + "%'");
        }
        // With both bounds the range is inclusive at both ends through BETWEEN. With only an end
        // date the bound is exclusive, so a row dated exactly on endTime is returned in the first
        // case but not in the last.
        if (!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(endTime)) {
            filter.append(" and smdate between '" + escapeSql(startTime) + "' AND '" + escapeSql(endTime) + "'");
        } else if (!StringUtils.isEmpty(startTime)) {
            filter.append(" and smdate >= '" + escapeSql(startTime) + "'");
        } else if (!StringUtils.isEmpty(endTime)) {
            filter.append(" and smdate < '" + escapeSql(endTime) + "'");
        }
        if (!StringUtils.isEmpty(orgId) && !"全部".equals(orgId)) {
            filter.append(" and orgid = '" + escapeSql(orgId) + "'");
        } else {
            filter.append(" and orgid is not null");
        }
        // Only the exact lower-case strings "asc" and "desc" are accepted, because order is
        // concatenated without escaping; any other value, including "ASC" or null, leaves the rows
        // unordered. The ORDER BY must come last because callers append LIMIT and OFFSET after the
        // filter.
        if (!StringUtils.isEmpty(order) && ("asc".equals(order) || "desc".equals(order))) {
            filter.append(" order by smdate " + order);
        }
        return filter.toString();
    }

    //转义SQL字符串字面量中的单引号
    private static String escapeSql(String value) {
        // Doubles each single quote so the value stays inside one SQL string literal; for example
        // a'b becomes a''b. Null is returned as null.
        return value == null ? null : value.replace("'", "''");
    }

    //转义双引号包裹的SQL标识符
    private static String escapeIdentifier(String name) {
        // Doubles embedded double quotes, so a table named a"b is written as "a""b" once the
        // caller wraps it in quotes.
        return name == null ? null : name.replace("\"", "\"\"");
    }

    //按未加引号标识符的规则转为小写后以双引号包裹列名
    private static String quoteColumn(String name) {
        // Example: Name"X becomes "name""x". The key must not be null, since toLowerCase is called
        // on it directly.
        return "\"" + escapeIdentifier(name.toLowerCase(Locale.ROOT)) + "\"";
    }

    @Override
    public Long queryTableItemCount(String tableName) throws SyvatecDBException {
        // getEntityManager ignores the name and returns entityManagerData1, so this counts the
        // rows of a table reachable through that persistence unit. The double-quoted name makes
        // the lookup case-sensitive in PostgreSQL.
        EntityManager entm = this.getEntityManager(tableName);
        String sql = "select count(*) from \"" + escapeIdentifier(tableName) + "\"";
        Query query = entm.createNativeQuery(sql);
        Long count = Long.valueOf(((BigInteger)query.getSingleResult()).intValue());
        return count;
    }

    @Override
    public LayPage<TableAbstract> queryTables(String theme, int limit, int offset, String keyWord, String orgId, String startTime, String endTime, String order, String username) throws SyvatecDBException {
        LayPage<TableAbstract> layPage = new LayPage<>();
        List<TableAbstract> list = new ArrayList<>();
        //这里开始查询一下Table的总数
        Long count = this.queryTableCount(theme, keyWord, orgId, startTime, endTime, null, username);
        layPage.setCount(count);

        String filter = getFilter(theme, keyWord, orgId, startTime, endTime, order, username);
        String queryTablesSql = "select smtablename as tabname , smalias as title , smcomment as comment from sm_register_summary " + filter + " LIMIT " + limit + " OFFSET " + offset;
        Query query = entityManagerData1.createNativeQuery(queryTablesSql);
        // ALIAS_TO_ENTITY_MAP turns each result row into a Map keyed by column alias, which is why
        // the SELECT names its columns tabname, title and comment.
        query.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        List<Map> tables = query.getResultList();
        if (tables != null && tables.size() > 0) {
            for (Map map : tables) {
                String tableName = (String) map.get("tabname");
                String title = (String) map.get("title");
                String comment = (String) map.get("comment");
                TableAbstract tableAbstract = new TableAbstract(tableName, title, comment);
                //添加下附件信息
                tableAbstract.setAttached("0");
                List<StorageDto> storageDtos = storageService.findByBusinessId(tableName);
                if (storageDtos != null && storageDtos.size() > 0) {
                    tableAbstract.setAttached("1");
                }
                list.add(tableAbstract);
            }
            // Data is set only when the page has rows; an empty page leaves the LayPage data as
            // its constructor set it, while count still holds the total.
            layPage.setData(list);
        }
        return layPage;
    }


    @Override
    public LayPage<Map> queryTableItems(String tableName, LayPageable layPageable) throws SyvatecDBException {
        EntityManager entm = this.getEntityManager(tableName);
        LayPage<Map> layPage = new LayPage<>();
        Long count = this.queryTableItemCount(tableName);
        layPage.setCount(count);
        String queryTableItemsSql = "select * from \"" + escapeIdentifier(tableName) + "\" LIMIT " + layPageable.getLimit() + " OFFSET " + layPageable.getLimit() * (layPageable.getPage() - 1);
        Query query = entm.createNativeQuery(queryTableItemsSql);
        query.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        List<Map> tableItems = query.getResultList();
        layPage.setData(tableItems);
        return layPage;
    }

    @Override
    public List<Map> getTableItems(String tableName, LayPageable layPageable) throws SyvatecDBException {
        String queryTableItemsSql = "select * from \"" + escapeIdentifier(tableName) + "\" LIMIT " + layPageable.getLimit() + " OFFSET " + layPageable.getLimit() * (layPageable.getPage() - 1);
        Query query = entityManagerData1.createNativeQuery(queryTableItemsSql);
        query.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        List<Map> tableItems = query.getResultList();
        return tableItems;
    }

    @Override
    public TableAbstract queryTableDetail(String tableName) throws SyvatecDBException {
        return null;
    }

    /**
     * Sums the "count" column over every row the SQL returns, skipping nulls. A count(*) query
     * yields one row, so the sum is that count; with "smrecordcount as count" and rows holding 5,
     * null and 7, the result is 12. Values go through String.valueOf, so any numeric column type
     * parses.
     */
    private Long queryCount(String sql) throws SyvatecDBException {
        long sum = 0l;
        //数记录数
        Query query = entityManagerData1.createNativeQuery(sql);
        query.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        List<Map> result = query.getResultList();
        //这里是累加所有行的记录条数
        if (result != null && result.size() > 0) {
            for (Map map : result) {
                if (map.get("count") != null) {
                    sum += Long.valueOf((String.valueOf(map.get("count"))));
                }
            }
        }
        return sum;
    }

    @Override
    public DataSet queryDataSet(String tableName) throws SyvatecDBException {
        if (StringUtils.isEmpty(tableName)) {
            return null;
        }
        String queryDataSetSql = "select smdatasettype,smdatasetname,smtablename,smleft,smtop,smright,smbottom,smlastupdatetime from sm_register_summary where smtablename = '" + escapeSql(tableName) + "'";
        Query query = entityManagerData1.createNativeQuery(queryDataSetSql);
        query.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        List<Map> result = query.getResultList();
        if (result != null && result.size() > 0 && result.get(0) != null && result.get(0).get("smdatasetname") != null
                && result.get(0).get("smleft") != null && result.get(0).get("smtop") != null
                && result.get(0).get("smbottom") != null && result.get(0).get("smright") != null
                && result.get(0).get("smlastupdatetime") != null && result.get(0).get("smdatasettype") != null) {
            String dataSetName = (String) result.get(0).get("smdatasetname");
            Date updateTime = (Date) result.get(0).get("smlastupdatetime");
            // The bounds must come back from the database as Double values for these casts to
            // succeed.
            double left = (double) result.get(0).get("smleft");
            double top = (double) result.get(0).get("smtop");
            double bottom = (double) result.get(0).get("smbottom");
            double right = (double) result.get(0).get("smright");
            // The type code is read through toString, so it works whether it arrives as Integer,
            // Short or another number. Codes 0, 1, 3, 5, 103 and 105 get a label and any other
            // keeps "类型未知" (type unknown); for example, 103 gives "三维线".
            int smdatasettype = Integer.valueOf(result.get(0).get("smdatasettype").toString());
            String type = "类型未知";
            switch (smdatasettype) {
                case 0:
                    type = "属性表";
                    break;
                case 1:
                    type = "点";
                    break;
                case 3:
                    type = "线";
                    break;
                case 5:
                    type = "面";
                    break;
                // 三维数据集
                case 103:
                    type = "三维线";
                    break;
                case 105:
                    type = "三维面";
                    break;
                default:
                    break;
            }
            return new DataSet(tableName, dataSetName, type, updateTime, left, top, right, bottom);
        }
        return null;
    }

    @Override
    public List<TitleAndFiled> disPlayFileds(String tableName) throws SyvatecDBException {
        EntityManager entm = getEntityManager(tableName);
        if (StringUtils.isEmpty(tableName)) {
            return null;
        }
        //先找到对应表的dataSetId
        String queryDataSetSql = "select smdatasetid,smtablename from sm_register_summary where smtablename='" + escapeSql(tableName) + "'";
        Query query = entityManagerData1.createNativeQuery(queryDataSetSql);
        query.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        List<Map> dataSetResult = query.getResultList();
        if (dataSetResult != null && dataSetResult.size() > 0) {
            // The first matching registration supplies the id, and the cast expects smdatasetid to
            // come back as an Integer.
            Integer dataSetId = (Integer) dataSetResult.get(0).get("smdatasetid");
            List<TitleAndFiled> titleAndFileds = new ArrayList<>();
            // The ~ operator is PostgreSQL's regular-expression match, so only fields whose
            // caption contains at least one character from the listed ranges are returned. Fields
            // with other captions are left out of both display and export.
            String disPlayFiledsSql = "select smfieldname ,smfieldcaption from smfieldinfo where smfieldcaption ~ '[\\u2e80-\\ua4cf]|[\\uf900-\\ufaff]|[\\ufe30-\\ufe4f]' and smdatasetid = " + dataSetId;
            Query query1 = entm.createNativeQuery(disPlayFiledsSql);
            query1.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
            List<Map> result = query1.getResultList();
            if (result != null && result.size() > 0) {
                for (Map map : result) {
                    String descript = (String) map.get("smfieldcaption");
                    String attname = (String) map.get("smfieldname");
                    TitleAndFiled titleAndFiled = new TitleAndFiled(descript, attname);
                    titleAndFileds.add(titleAndFiled);
                }
            }
            return titleAndFileds;
        }
        return null;
    }

    @Override
    public long getRecordCount(String theme) throws SyvatecDBException {
        // SUM over no rows yields one row holding null, which is mapped to 0 here.
        String querySql = "select sum(smrecordcount) as count from sm_register_summary where smtheme = '" + escapeSql(theme) + "' and orgid is not null";
        Query query = entityManagerData1.createNativeQuery(querySql);
        Object result = query.getResultList().get(0);
        Long count = result == null ? 0L : Long.valueOf(result.toString());
        return count;
    }

    @Override
    public long getRecordCountDepartment(String orgId) throws SyvatecDBException {
        // Sums smrecordcount for one organisation, counting only rows that have a theme.
        String querySql = "select sum(smrecordcount) as count from sm_register_summary where orgid = '" + escapeSql(orgId) + "' and smtheme is not null";
        Query query = entityManagerData1.createNativeQuery(querySql);
        Long count = Long.valueOf(query.getResultList().get(0).toString());
        return count;
    }


    /**
     * Lists the themed tables under the aliases recordcount, datasettype, tabname, abbrname, title
     * and comment, which getTableInfos, getTableInfo and getQueryZone read by name. Rows without
     * an organisation are excluded.
     */
    private List<Map> getTables(String theme) throws SyvatecDBException {
        String queryTablesSql = "select smrecordcount as recordcount , smdatasettype as datasettype , smtablename as tabname , smabbrname as abbrname , smalias as title , smcomment as comment from sm_register_summary where smtheme = '" + escapeSql(theme) + "' and orgid is not null";
        Query query1 = entityManagerData1.createNativeQuery(queryTablesSql);
        query1.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        List<Map> result = query1.getResultList();
        return result;
    }

    @Override
    public List<Map> getAllTables(String theme) throws SyvatecDBException {
        // The same columns as getTables(theme), but it also includes registrations whose orgid is
        // null.
        String queryTablesSql = "select smrecordcount as recordcount , smdatasettype as datasettype , smtablename as tabname , smabbrname as abbrname , smalias as title , smcomment as comment from sm_register_summary where smtheme = '" + escapeSql(theme) + "'";
        Query query1 = entityManagerData1.createNativeQuery(queryTablesSql);
        query1.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        List<Map> result = query1.getResultList();
        return result;
    }


    /**
     * The counterpart of getTables(theme), keyed on organisation and requiring a non-null theme.
     */
    private List<Map> getTablesByDepartment(String orgId) throws SyvatecDBException {
        String queryTablesSql = "select smrecordcount as recordcount , smdatasettype as datasettype , smtablename as tabname , smabbrname as abbrname , smalias as title , smcomment as comment from sm_register_summary where orgid = '" + escapeSql(orgId) + "' and smtheme is not null";
        Query query1 = entityManagerData1.createNativeQuery(queryTablesSql);
        query1.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        List<Map> result = query1.getResultList();
        return result;
    }


    @Override
    public Long getColumnCount(String theme) throws SyvatecDBException {
        List<Map> tables = getTables(theme);
        long sum = 0l;
        if (tables != null && tables.size() > 0) {
            StringBuilder stringBuilder = getQueryZone(tables);
            String querySql = "select relnatts as count from pg_class_summary where relname in(" + stringBuilder.toString() + ")";
            Query query = entityManagerData1.createNativeQuery(querySql);
            query.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
            List<Map> result = query.getResultList();
            for (Map map : result) {
                if (map.get("count") != null) {
                    sum += Long.valueOf(map.get("count").toString());
                }
            }
            return sum;
        }
        return sum;
    }

    /**
     * Joins the tabname values into a quoted, comma-separated list for an IN clause; for example,
     * tables a and b give 'a','b'.
     */
    private StringBuilder getQueryZone(List<Map> tables) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < tables.size(); i++) {
            if (i == 0) {
                stringBuilder.append("'" + tables.get(i).get("tabname") + "'");
            } else {
                stringBuilder.append(",'" + tables.get(i).get("tabname") + "'");
            }
        }
        return stringBuilder;
    }


    @Override
    public Long getColumnCountByDepartment(String orgId) throws SyvatecDBException {
        List<Map> tables = getTablesByDepartment(orgId);
        long sum = 0l;
        if (tables != null && tables.size() > 0) {
            StringBuilder stringBuilder = getQueryZone(tables);
            String querySql = "select relnatts as count from pg_class_summary where relname in(" + stringBuilder.toString() + ")";
            Query query = entityManagerData1.createNativeQuery(querySql);
            query.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
            List<Map> result = query.getResultList();
            Long count = Long.valueOf(result.get(0).get("count").toString());
            return count;
        }
        return sum;
    }

    @Override
    public List<DataMenu> subjectStatistic(String theme) throws SyvatecDBException {
        List<DataMenu> dataMenus = new ArrayList<>();
        List<Map> tables = getTables(theme);
        getTableInfos(dataMenus, tables);
        //这里根据记录条数排序
        Collections.sort(dataMenus, new Comparator<DataMenu>() {
            @Override
            public int compare(DataMenu o1, DataMenu o2) {
                return (int) (o2.getCount() - o1.getCount());
            }
        });
        return dataMenus;
    }

    @Override
    public List<String> getDepartments() throws SyvatecDBException {
        // DISTINCT together with orgid is not null yields each organisation id once, so the null
        // check in the loop only acts as a guard.
        String sql = "select DISTINCT(orgid) as orgid from sm_register_summary where orgid is not null";
        List<String> list = new ArrayList<>();
        long sum = 0l;

        Query query = entityManagerData1.createNativeQuery(sql);
        query.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        List<Map> result = query.getResultList();

        //收集所有部门id
        if (result != null && result.size() > 0) {
            for (Map map : result) {
                if (map.get("orgid") != null) {
                    list.add((String) map.get("orgid"));
                }
            }
        }
        return list;
    }

    @Override
    public List<String> getSubjects() throws SyvatecDBException {
        // Unlike getDepartments, this query keeps a null theme as one distinct row; the loop below
        // drops it.
        String sql = "select DISTINCT(smtheme) as theme from sm_register_summary";
        List<String> list = new ArrayList<>();
        long sum = 0l;

        Query query = entityManagerData1.createNativeQuery(sql);
        query.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        List<Map> result = query.getResultList();

        //收集所有主题
        if (result != null && result.size() > 0) {
            for (Map map : result) {
                if (map.get("theme") != null) {
                    list.add((String) map.get("theme"));
                }
            }
        }
        return list;
    }


    @Override
    public LayPage<Map> queryTableByDepartment(String orgId, LayPageable layPageable) throws SyvatecDBException {
        LayPage<Map> layPage = new LayPage<>();
        String where = "";
        if (!StringUtils.isEmpty(orgId) && !"全部".equals(orgId)) {
            where = " where orgid = '" + escapeSql(orgId) + "'";
        }
        String countSql = "select count(*) from sm_register_summary" + where;
        Long count = this.queryCount(countSql);
        layPage.setCount(count);

        // Exposes smdepartment, smdate and smalias under the map keys department, date and
        // tablename.
        String queryTableItemsSql = "select smdepartment as department , smdate as date,smalias as tablename from sm_register_summary" + where + " LIMIT " + layPageable.getLimit() + " OFFSET " + layPageable.getLimit() * (layPageable.getPage() - 1);
        Query query1 = entityManagerData1.createNativeQuery(queryTableItemsSql);
        query1.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        List<Map> tableItems = query1.getResultList();
        layPage.setData(tableItems);

        return layPage;
    }

    @Override
    public String getDepartmentByTable(String tableName) throws SyvatecDBException {
        // Returns the orgid of the first registration with this table name, or null when none
        // exists.
        String queryDepartmentSql = "select orgid as orgid from sm_register_summary where smtablename = '" + escapeSql(tableName) + "'";
        Query query1 = entityManagerData1.createNativeQuery(queryDepartmentSql);
        query1.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        List<Map> result = query1.getResultList();
        if (result != null && result.size() > 0) {
            return (String) result.get(0).get("orgid");
        }
        return null;
    }

    @Override
    public void excel(String tableName, HttpServletResponse httpServletResponse) throws Exception {
        EntityManager entm = getEntityManager(tableName);
        List<TitleAndFiled> list = disPlayFileds(tableName);
        if (list != null && list.size() > 0) {
            // 1.创建 HSSFWorkbook ，对应一个 Excel 文件
            HSSFWorkbook workbook = new HSSFWorkbook();
            // 2.在 workbook 中添加一个 sheet ，对应 Excel 文件中的 sheet
            HSSFSheet sheet = workbook.createSheet(tableName);
            // 3.第一行标题行
            HSSFRow row = sheet.createRow(0);
            row.setHeightInPoints(18);
            // 设置宽度
            sheet.setColumnWidth(0, 30 * 256);
            // 设置字体
            HSSFCellStyle style = workbook.createCellStyle();
            HSSFFont font = workbook.createFont();
            font.setBold(true);
            style.setFont(font);
            StringBuilder sql = new StringBuilder("select ");
            for (int i = 0; i < list.size(); i++) {
                HSSFCell cell = row.createCell(i);
                cell.setCellValue(list.get(i).getTitle());
                cell.setCellStyle(style);
                //连接sql语句
                if (i == 0) {
                    // Field names are joined with " , " in list order; for example, fields a and b
                    // give "select a , b".
                    sql.append("" + list.get(i).getField() + "");
                } else {
                    sql.append(" , " + list.get(i).getField() + "");
                }
            }
            //最多导出1000条数据
            sql.append(" from \"" + escapeIdentifier(tableName) + "\" LIMIT 1000 OFFSET 0");
            Query query = entm.createNativeQuery(sql.toString());
            query.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
            List<Map> result = query.getResultList();
            if (result != null && result.size() > 0) {
                for (int i = 0; i < result.size(); i++) {
                    // Data rows start at sheet row 1 because row 0 holds the header.
                    // String.valueOf writes a null value as the text "null".
                    HSSFRow contentRow = sheet.createRow(i + 1);
                    Map map = result.get(i);
                    for (int j = 0; j < list.size(); j++) {
                        contentRow.setHeightInPoints(18);
                        contentRow.createCell(j).setCellValue(String.valueOf(map.get(list.get(j).getField())));
                    }
                }
            }
            // The workbook is written twice: first to a file of this name, relative to the process
            // working directory, then to the HTTP response.
            String fileName = tableName + ".xls";
            //在本地生成excel文件
            buildExcelFile(fileName, workbook);
            //执行导出操作
            buildExcelDocument(fileName, workbook, httpServletResponse);
        }
    }


    @Override
    public List<DataMenu> departmentStatistic(String orgId) throws SyvatecDBException {
        List<DataMenu> dataMenus = new ArrayList<>();
        List<Map> tables = getTablesByDepartment(orgId);
        getTableInfos(dataMenus, tables);
        //这里根据记录条数排序
        Collections.sort(dataMenus, new Comparator<DataMenu>() {
            @Override
            public int compare(DataMenu o1, DataMenu o2) {
                return (int) (o2.getCount() - o1.getCount());
            }
        });
        return dataMenus;
    }

    @Override
    public List<Map> queryDataDirectory(LayPageable layPageable, UserDto userDto) throws SyvatecDBException {
        StringBuilder queryCondition = new StringBuilder("");
        queryCondition.append(" where  orgid is not null and smtheme is not null");
        String queryTableItemsSql = "select smdatasetname as smdataid , orgid , orgid as pid,smalias ,smtheme , smdatatype, smprecision , smdate from sm_register_summary" + queryCondition.toString();
        Query query = entityManagerData1.createNativeQuery(queryTableItemsSql);
        query.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        List<Map> maps = query.getResultList();
        //用部门名称替换部门id，找不到部门的记录跳过
        List<Map> result = new ArrayList<>();
        for (Map map : maps) {
            String orgId = (String) map.get("orgid");
            OrgDto orgDto = orgPublicClient.findById(orgId);
            if(orgDto == null){
                continue;
            }
            // Both smdepartment and pid end up holding the organisation name, while orgid keeps
            // the id.
            map.put("smdepartment",orgDto.getName());
            map.put("pid",orgDto.getName());
            result.add(map);
        }
        return result;
    }

    @Override
    public LayPage<Map> page(LayPageable layPageable, UserDto userDto, String orgId, String keyword) throws SyvatecDBException {
        return null;
    }

    @Override
    @Transactional(transactionManager = "transactionManagerData1")
    public int updateLevel(String dataset, int level) throws SQLException, SyvatecDBException {
        String sql = "update smregister set smlevel = " + level + " where smdatasetname = '" + escapeSql(dataset) + "'";
        Query query = entityManagerData1.createNativeQuery(sql);
        int i = query.executeUpdate();
        return i;
    }

    @Override
    public List<Map> findAllByDepartments(List<String> orgIds) throws SyvatecDBException {
        //这里是按照部门列表查询对应的表数据
        if (orgIds == null || orgIds.size() == 0) {
            return null;
        }
        StringBuilder queryCondition = new StringBuilder(" where orgid is not null");
        for (int i = 0; i < orgIds.size(); i++) {
            if (i == 0) {
                queryCondition.append(" and orgid in('" + escapeSql(orgIds.get(i)) + "'");
            } else {
                queryCondition.append(" , '" + escapeSql(orgIds.get(i)) + "'");
            }
            if (i == orgIds.size() - 1) {
                queryCondition.append(")");
            }
        }
        String querySql = "select smdatasetname as dataset from sm_register_summary" + queryCondition.toString();
        Query query = entityManagerData1.createNativeQuery(querySql);
        query.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        List<Map> maps = query.getResultList();
        return maps;
    }

    @Override
    @Transactional(transactionManager = "transactionManagerData1")
    public int open(String tableName, int open) throws SQLException, SyvatecDBException {
        String sql = "update sm_register_summary set smopen = " + open + " where smdatasetname = '" + escapeSql(tableName) + "'";
        Query query = entityManagerData1.createNativeQuery(sql);
        int i = query.executeUpdate();
        return i;
    }

    @Override
    public long getDepartmentCount() throws SyvatecDBException {
        String sql = "select COUNT(DISTINCT(orgid)) as count from sm_register_summary where orgid is not null ";
        Query query = entityManagerData1.createNativeQuery(sql);
        query.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        List<Map> list = query.getResultList();
        if (list != null && list.size() > 0) {
            return Long.valueOf("" + list.get(0).get("count"));
        }
        return 0;
    }

    @Override
    public long getColumnCount() throws SyvatecDBException {
        List<Map> tables = getTables();
        long sum = 0l;
        if (tables != null && tables.size() > 0) {
            StringBuilder stringBuilder = getQueryZone(tables);
            String querySql = "select relnatts as count from pg_class_summary where relname in(" + stringBuilder.toString() + ")";
            Query query = entityManagerData1.createNativeQuery(querySql);
            query.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
            List<Map> result = query.getResultList();
            for (Map map : result) {
                if (map.get("count") != null) {
                    sum += Long.valueOf(map.get("count").toString());
                }
            }
            return sum;
        }
        return sum;
    }

    private List<Map> getTables() throws SyvatecDBException {
        // In SQL, a null theme makes smtheme != '' unknown rather than true, so rows with a null
        // theme are excluded along with rows whose theme is empty.
        String queryTablesSql = "select smtablename as tabname , smabbrname as abbrname , smalias as title , smcomment as comment from sm_register_summary where smtheme != ''";
        Query query = entityManagerData1.createNativeQuery(queryTablesSql);
        query.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        List<Map> list = query.getResultList();
        return list;
    }

    @Override
    public long getRecordCount() throws SyvatecDBException {
        String querySql = "select smrecordcount as count from sm_register_summary where smtheme is not null";
        return this.queryCount(querySql);
    }


    @Override
    public DataStatistic statistic() throws SyvatecDBException {
        DataStatistic statistic = new DataStatistic();
        statistic.setColumnCount(getColumnCount());
        statistic.setDepartmentCount(getDepartmentCount());
        statistic.setRecordCount(getRecordCount());
        statistic.setDownloadCount(0l);
        return statistic;
    }

    @Override
    public LayPage<Map> queryTableList(String theme, int limit, int offset, String keyWord, String department, String startTime, String endTime, String order, String username) throws SyvatecDBException {
        LayPage<Map> layPage = new LayPage<>();
        //这里开始查询一下Table的总数
        Long count = this.queryTableCount(theme, keyWord, department, startTime, endTime, null, username);
        layPage.setCount(count);

        String filter = this.getFilter(theme, keyWord, department, startTime, endTime, order, username);
        String queryTablesSql = "select smtablename,smdatasettype,smdepartment,smalias,smlastupdatetime,smtheme,orgid from sm_register_summary " + filter + " LIMIT " + limit + " OFFSET " + offset;
        Query query = entityManagerData1.createNativeQuery(queryTablesSql);
        query.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        List<Map> tables = query.getResultList();
        //用部门名称填充smdepartment
        List<Map> result = new ArrayList<>();
        if (tables != null && tables.size() > 0) {
            for (Map map : tables) {
                // Spring's StringUtils.isEmpty(Object) is true only for null or an empty string,
                // so for a map it acts as a null check.
                if (!StringUtils.isEmpty(map) && map.get("orgid") != null) {
                    OrgDto orgDto = orgPublicClient.findById((String) map.get("orgid"));
                    if (orgDto != null) {
                        map.put("smdepartment", orgDto.getName());
                    }
                }
                result.add(map);
            }
        }
        layPage.setData(result);
        return layPage;
    }

    @Override
    public Tables query(String sql) throws SyvatecDBException {
        //表名需要替换成汇总表
        sql = sql.replaceAll("smregister", "sm_register_summary");
        Tables tables = new Tables();
        Query query = entityManagerData1.createNativeQuery(sql);
        query.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        List<Map> map = query.getResultList();
        tables.setMaps(map);
        return tables;
    }


    @Override
    public SmDataStatusDto getSmDataStatusByTableName(String tableName) {
        return null;
    }

    @Override
    public SmDataStatusDto saveSmDataStatus(SmDataStatusDto smDataStatusDto) {
        return null;
    }

    /**
     * 根据每个数据表的处理返回导航分类统计
     *
     * @param dataMenus
     * @param tables
     * @throws SyvatecDBException
     */
    @Override
    public void getTableInfos(List<DataMenu> dataMenus, List<Map> tables) throws SyvatecDBException {
        if (tables != null && tables.size() > 0) {
            for (Map map : tables) {
                String table_name = (String) map.get("tabname");
                //记录数
                Long count = 0l;
                if (map.get("recordcount") != null) {
                    // Concatenating with "" lets the parse work whatever numeric type the column
                    // returns; a missing count stays 0.
                    count = Long.parseLong(map.get("recordcount") + "");
                }
                DataMenu dataMenu = new DataMenu();
                String title = (String) map.get("title");
                //原始数据分类
                if (map.get("abbrname") != null) {
                    dataMenu.setAbbrName((String) map.get("abbrname"));
                }
                DecimalFormat decimalFormat = new DecimalFormat("0.000");
                // This is the default label; for example, 42 records give "42条". It is replaced
                // below for line and area datasets.
                dataMenu.setShow(count + "条");
                if (map.get("datasettype") != null) {
                    // 数据集类型枚举，也就是不同的数据集
                    int datasetType = Integer.valueOf( map.get("datasettype") + "");
                    EntityManager entm = getEntityManager(table_name);
                    switch (datasetType) {
                        case 3:
                        case 103:
                            // Here the table name is inserted without quotes, so PostgreSQL folds
                            // it to lower case. The smlength sum is divided by 1000, so 12345.6
                            // gives "12.346公里" with the 0.000 pattern.
                            String queryLength = "select sum(smlength) as length from " + table_name;
                            Query query = entm.createNativeQuery(queryLength);
                            query.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
                            List<Map> list = query.getResultList();
                            if (list != null && list.size() > 0 && list.get(0).get("length") != null) {
                                Double length = (Double) list.get(0).get("length");
                                dataMenu.setShow(decimalFormat.format(length / 1000) + "公里");
                            }
                            break;
                        case 5:
                        case 105:
                            // The area sum is divided by 1,000,000 to get square kilometres, so
                            // 2500000 gives "2.500平方公里".
                            String queryArea = "select sum(smarea) as area from " + table_name;
                            Query query1 = entm.createNativeQuery(queryArea);
                            query1.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
                            List<Map> listArea = query1.getResultList();
                            if (listArea != null && listArea.size() > 0) {
                                Double area = (Double) listArea.get(0).get("area");
                                dataMenu.setShow(decimalFormat.format(area / 1000000) + "平方公里");
                            }
                            break;
                    }
                }
                // The menu's table name is the registration alias (title), not the physical table
                // name.
                dataMenu.setTableName(title);
                dataMenu.setCount(count);
                dataMenus.add(dataMenu);
            }
        }
    }


    public void buildExcelFile(String filename, HSSFWorkbook workbook) throws Exception {
        // try-with-resources closes the file stream even when writing fails.
        try (FileOutputStream fos = new FileOutputStream(filename)) {
            workbook.write(fos);
            fos.flush();
        }
    }

    public void buildExcelDocument(String filename, HSSFWorkbook workbook, HttpServletResponse response) throws Exception {
        // The file name is URL-encoded as UTF-8 so non-ASCII table names survive in the header,
        // with URLEncoder turning spaces into '+'. The response stream is closed after writing, so
        // nothing more can be written to this response.
        response.setContentType("application/vnd.ms-excel");
        response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(filename, "utf-8"));
        OutputStream outputStream = response.getOutputStream();
        workbook.write(outputStream);
        outputStream.flush();
        outputStream.close();
    }

    public EntityManager getEntityManager(String tableName) {
        // The table name is not consulted; every caller gets entityManagerData1.
        return entityManagerData1;
    }

    @Override
    public List<UserDto> findOrgIdByTable(String tableName) {
        //先找orgId
        String sql = "SELECT  orgid from sm_register_summary where smtablename = '" + escapeSql(tableName) + "' limit 1";
        Query query = entityManagerData1.createNativeQuery(sql);
        query.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        List<Map> rows = query.getResultList();
        // An empty result becomes a null map, which CollectionUtils.isEmpty treats as empty.
        Map map = rows.isEmpty() ? null : rows.get(0);
        List<UserDto> userDtos = new ArrayList<>();
        System.out.println(map);
        if (CollectionUtils.isEmpty(map) || StringUtils.isEmpty(
                map.get("orgid"))) {
            return userDtos;
        }
        String orgId = (String) map.get("orgid");
        userDtos = userClient.findUserByOrgId(orgId);
        return userDtos;
    }

    @Override
    public List<DataMenu> getTableInfo(List<DataMenu> dataMenus, List<Map> tables) throws SyvatecDBException {
        if (tables != null && tables.size() > 0) {
            for (Map map : tables) {
                String table_name = (String) map.get("tabname");
                //记录数
                Long count = 0l;
                if (map.get("recordcount") != null) {
                    count = Long.parseLong(map.get("recordcount") + "");
                }
                DataMenu dataMenu = new DataMenu();
                String title = (String) map.get("title");
                //原始数据分类
                if (map.get("abbrname") != null) {
                    dataMenu.setAbbrName((String) map.get("abbrname"));
                }
                DecimalFormat decimalFormat = new DecimalFormat("0.000");
                dataMenu.setShow(count + "条");
                if (map.get("datasettype") != null) {
                    // 数据集类型枚举，也就是不同的数据集
                    int datasetType = Integer.valueOf( map.get("datasettype") + "");
                    EntityManager entm = getEntityManager(table_name);
                    switch (datasetType) {
                        case 3:
                        case 103:
                            try{
                                String queryLength = "select sum(smlength) as length from \"" + table_name + "\"";
                                Query query = entm.createNativeQuery(queryLength);
                                query.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
                                List<Map> list = query.getResultList();
                                if (list != null && list.size() > 0) {
                                    Double length = (Double) list.get(0).get("length");
                                    dataMenu.setShow(decimalFormat.format(length / 1000) + "公里");
                                }
                                // A break in either the try or the catch leaves the switch, so the
                                // area case below is never reached from here.
                                break;
                            }catch(Exception e){
                                break;
                            }

                        case 5:
                        case 105:
                            try{
                                String queryArea = "select sum(smarea) as area from \"" + table_name + "\"";
                                Query query1 = entm.createNativeQuery(queryArea);
                                query1.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
                                List<Map> listArea = query1.getResultList();
                                if (listArea != null && listArea.size() > 0) {
                                    Double area = (Double) listArea.get(0).get("area");
                                    dataMenu.setShow(decimalFormat.format(area / 1000000) + "平方公里");
                                }
                                break;
                            }catch(Exception e){
                                break;
                            }
                    }
                }
                dataMenu.setTableName(title);
                dataMenu.setCount(count);
                dataMenus.add(dataMenu);
            }
        }
        return dataMenus;
    }

    @Override
    public List<Map> getFiled(Integer dataSetId) {

        String disPlayFiledsSql = "select smfieldname ,smfieldcaption from smfieldinfo where smfieldcaption ~ '[\\u2e80-\\ua4cf]|[\\uf900-\\ufaff]|[\\ufe30-\\ufe4f]' and smdatasetid = " + dataSetId;
        Query query1 = entityManagerData1.createNativeQuery(disPlayFiledsSql);
        query1.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        List<Map> result = query1.getResultList();
        return result;
    }

    @Override
    public List<Map> getPgClassData() {
        // Lists ordinary tables (relkind 'r') from the PostgreSQL catalogue with their oid, column
        // count relnatts and row estimate reltuples; the outer SELECT only re-selects the
        // subquery's columns.
        String sql = "SELECT oid,\n" +
                "    relnatts,\n" +
                "    relname,\n" +
                "    reltuples\n" +
                "   FROM (select oid,\n" +
                "    relnatts,\n" +
                "    relname,\n" +
                "    reltuples from pg_class as a where a.relkind='r' ) as b";
        Query queryData1 = entityManagerData1.createNativeQuery(sql);
        queryData1.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        List<Map> resultData1 = queryData1.getResultList();
        return resultData1;
    }

    @Override
    @Transactional(transactionManager = "transactionManagerData1")
    public List<Map> getSmRegisterData() {
        String pram = ":";

        // Copies registration metadata from smregister, replacing smrecordcount with
        // pg_class.reltuples for the matching table name; that value is the planner's row
        // estimate, not an exact count. The LEFT JOIN keeps registrations without a matching
        // relation, giving them a null count.
        String sql = "SELECT reg.smdatasetid,\n" +
                "    reg.smdatasetname,\n" +
                "    reg.smtablename,\n" +
                "    reg.smparentid,\n" +
                "    reg.smdatasettype,\n" +
                "    (cla.reltuples) AS smrecordcount,\n" +
                "    reg.smindextype,\n" +
                "    reg.smleft,\n" +
                "    reg.smright,\n" +
                "    reg.smtop,\n" +
                "    reg.smbottom,\n" +
                "    reg.smminz,\n" +
                "    reg.smmaxz,\n" +
                "    reg.smoption,\n" +
                "    reg.smenctype,\n" +
                "    reg.smdescription,\n" +
                "    reg.smextinfo,\n" +
                "    reg.smtolerancefuzzy,\n" +
                "    reg.smtolerancedangle,\n" +
                "    reg.smtolerancenodesnap,\n" +
                "    reg.smtolerancesmallpolygon,\n" +
                "    reg.smtolerancegrain,\n" +
                "    reg.smoptimizecount,\n" +
                "    reg.smoptimizeratio,\n" +
                "    reg.smlastupdatetime,\n" +
                "    reg.smcreator,\n" +
                "    reg.smprojectinfo \n" +
                "from smregister reg\n" +
                "     LEFT JOIN pg_class cla ON reg.smtablename=cla.relname";
        Query query = entityManagerData1.createNativeQuery(sql);
        query.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        List<Map> result = query.getResultList();
        return result;
    }

    @Override
    public List<Map> getTableItemsByField(Map<String, String> map) {
        String tableName = map.get("tableName");
        int limit = Integer.parseInt(map.get("limit"));
        int page = limit * (Integer.parseInt(map.get("page")) - 1);

        // Starting with "1=1 and " lets each condition end in " and "; the last "and" is then cut,
        // leaving the spaces that separate the filter from ORDER BY. With no search keys this
        // yields " where 1=1  ", and with key Name and value x it yields " where 1=1 and
        // cast("name" as VARCHAR) like '%x%'  ".
        StringBuffer filter = new StringBuffer(" where 1=1 and ");

        Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            if (key.equals("tableName") || key.equals("limit") || key.equals("page")) {
                continue;
            }
            filter.append("cast(" + quoteColumn(key) + " as VARCHAR) like '%" + escapeSql(value) + "%' and ");
        }
        int lastEnd = filter.lastIndexOf("and");
        if (lastEnd >= 0) {
            filter.delete(lastEnd, lastEnd + 3);
        }

        // Rows are ordered by smid so that pages are stable, which requires the table to have an
        // smid column.
        String queryTableItemsSql = "select * from \"" + escapeIdentifier(tableName) + "\"" + filter.toString() + "ORDER BY smid" + "  LIMIT " + limit + " OFFSET " + page;
        Query query = entityManagerData1.createNativeQuery(queryTableItemsSql);
        query.unwrap(NativeQueryImpl.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        List<Map> tableItems = query.getResultList();
        return tableItems;
    }

    @Override
    public Long queryTableItemCountByField(Map<String, String> map) {
        EntityManager entm = getEntityManager("");
        String tableName = map.get("tableName");
        StringBuilder filter = new StringBuilder(" where 1=1 and ");
        Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            if (key.equals("tableName") || key.equals("limit") || key.equals("page")) {
                continue;
            }
            filter.append("cast(" + quoteColumn(key) + " as VARCHAR) like '%" + escapeSql(value) + "%' and ");
        }
        int lastEnd = filter.lastIndexOf("and");
        if (lastEnd >= 0) {
            filter.delete(lastEnd, lastEnd + 3);
        }
        String sql = "select count(*) from \"" + escapeIdentifier(tableName) + "\"" + filter.toString();
        Query query = entm.createNativeQuery(sql);
        Long count = Long.valueOf(((BigInteger)query.getSingleResult()).intValue());
        return count;
    }

    @Override
    @Transactional
    public boolean savePoint(Map<String, String> map) {
        EntityManager entm = getEntityManager("");
        String tableName = map.get("tableName");
        String smgeometry = map.get("smgeometry");
        String newSmgeometry = map.get("newSmgeometry");
        String updateStr = "smgeometry = ST_GeomFromGeoJSON('" + escapeSql(newSmgeometry) + "')";
        String sql = "UPDATE \"" + escapeIdentifier(tableName) + "\" set " + updateStr + " where smgeometry = '" + escapeSql(smgeometry) + "'";
        Query query = entm.createNativeQuery(sql);
        query.executeUpdate();
        return true;
    }

    @Override
    public String transformGeometry(String geometry) {
        EntityManager entm = getEntityManager("");
        // Converts a geometry literal to GeoJSON text with st_asgeojson. The cast to VARCHAR makes
        // the single column come back as a String, and an empty result gives null.
        String querySql = "select cast(st_asgeojson (" + "'" + escapeSql(geometry) + "') as VARCHAR) ";
        logger.info("transformGeometry.querySql={}", querySql);
        Query query = entm.createNativeQuery(querySql);
        List<String> tables = query.getResultList();
        if (tables.size() > 0) {
            return tables.get(0);
        }
        return null;
    }
}
