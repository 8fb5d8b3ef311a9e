package cn.syvatec.ias.datagovern.service;

import cn.syvatec.ias.datagovern.exception.SyvatecDBException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/**
 * @description 数据服务接口
 */
public interface DBService {

    /**
     * @task 创建数据库连接
     * @return 连接对象
     */
    Connection createConnection() throws SyvatecDBException;

    /**
     * @param connection 连接对象
     * @task 关闭连接
     */
    void closeConnect(Connection connection) throws SyvatecDBException;

    /**
     * @param sql sql语句
     * @task 按照指定的sql语句查询
     * @return 符合sql的记录
     */
    List<Map> query(String sql) throws SyvatecDBException;

    /**
     * @param sql sql语句
     * @task 按照指定的sql语句更新
     * @return 返回更新的数量
     */
    int update(String sql) throws SyvatecDBException, SQLException;
}
