/*
 * Plain holder pairing a database name with a code, read and written through hand-written getters
 * and setters without checks.
 */
package cn.syvatec.ias.datagovern.pojo;

public class DataXQuery {
    private String database;
    private String code;


    public void setDatabase(String database) {
        this.database = database;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDatabase() {
        return database;
    }

    public String getCode() {
        return code;
    }
}
