/*
 * Plain JDBC helper that opens a new PostgreSQL connection through DriverManager on every call,
 * using connection settings held in fields. query and update each open a connection, run one
 * statement and close the connection in finally through closeConnect. SQLExceptions are logged and
 * rethrown as SyvatecDBException.
 */
package cn.syvatec.ias.datagovern.service.impl;

import cn.syvatec.ias.datagovern.exception.SyvatecDBException;
import cn.syvatec.ias.datagovern.service.DBService;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.transaction.Transactional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 用来连接DB
 */
@Service
@Transactional
public class DBServiceImpl implements DBService {
    /**
     * Settings read by createConnection on every call; no pooling is involved.
     */
    String url = "jdbc:postgresql://db.example:5432/sample_data1?useSSL=false";
    String username = "postgres";
    String password = "<DB_PASSWORD>";
    String driver = "org.postgresql.Driver";
    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * 创建数据库连接
     */
    @Override
    public Connection createConnection() throws SyvatecDBException {
        Connection connection = null;
        try {// 加载驱动程序
            // Loading the driver class registers it with DriverManager before the connection is
            // requested.
            Class.forName(driver);// 连接数据库对象
            connection = DriverManager.getConnection(url, username, password);
            return connection;
        } catch (Exception e) {
            e.printStackTrace();
            logger.error("Create DB Connection ERROR", e.getMessage());
            throw new SyvatecDBException("Create DB Connection ERROR");
        }
    }

    /**
     * 关闭数据库连接
     *
     * @param connection
     */
    @Override
    public void closeConnect(Connection connection) throws SyvatecDBException {
        // A null connection is ignored, so callers may pass the result of a failed open.
        if (connection == null) {
            return;
        }
        try {
            connection.close();
        } catch (SQLException e) {
            e.printStackTrace();
            logger.error("Close DB Connection ERROR", e.getMessage());
            throw new SyvatecDBException("Close DB Connection ERROR");
        }
    }

    /**
     * 数据库数据查询
     *
     * @param sql
     */
    @Override
    public List<Map> query(String sql) throws SyvatecDBException {
        // Each row becomes a Map keyed by result column name, with columns read from index 1. When
        // two columns share a name, for example after a join, the later value overwrites the
        // earlier one.
        ResultSet resultSet = null;
        Connection connection = createConnection();
        List<Map> list = new ArrayList<>();
        try {
            Statement statement = connection.createStatement();
            resultSet = statement.executeQuery(sql);
            ResultSetMetaData rsmd = resultSet.getMetaData();
            int columnCount = rsmd.getColumnCount();
            while (resultSet.next()) {
                Map rowData = new HashMap();
                for (int i = 1; i <= columnCount; i++) {
                    rowData.put(rsmd.getColumnName(i), resultSet.getObject(i));
                }
                list.add(rowData);
            }
            resultSet.close();
            statement.close();
        } catch (SQLException e) {
            e.printStackTrace();
            logger.error("Qurye DB ERROR", e.getMessage());
            throw new SyvatecDBException("Qurye DB ERROR");
        } finally {
            // 关闭数据库连接
            closeConnect(connection);
        }
        return list;
    }

    /**
     * 数据库数据更新
     *
     * @param sql
     */
    @Override
    public int update(String sql) throws SyvatecDBException, SQLException {
        Connection connection = createConnection();
        List<Map> list = new ArrayList<Map>();
        int result;
        try {
            connection.setAutoCommit(false);
            Statement statement = connection.createStatement();
            result = statement.executeUpdate(sql);
            connection.commit();
            statement.close();
        } catch (SQLException e) {
            e.printStackTrace();
            connection.rollback();
            logger.error("Qurye DB ERROR", e.getMessage());
            throw new SyvatecDBException("Qurye DB ERROR");
        } finally {
            // 关闭数据库连接
            closeConnect(connection);
        }
        return result;
    }

}
