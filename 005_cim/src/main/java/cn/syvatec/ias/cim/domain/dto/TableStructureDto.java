/*
 * Describes one field of a named table: its position, current and new name, value, comment and
 * type. The dtos list lets an instance hold further instances of the same type, so one object can
 * serve as a container for a table's fields. Nothing here fills, bounds or checks that list.
 */
package cn.syvatec.ias.cim.domain.dto;

import java.util.List;

public class TableStructureDto {

    /**
     * 字段序号
     */
    private String fieldNum;

    /**
     * 字段名称
     */
    private String fieldName;

    /**
     * 字段名称(新)
     */
    private String fieldNameNew;

    /**
     * 字段值
     */
    private String fieldValue;

    /**
     * 字段注释
     */
    private String comment;

    /**
     * 字段类型
     */
    private String fieldType;

    /**
     * 表名
     */
    private String tableName;

    /**
     * 结构集合
     */
    private List<TableStructureDto> dtos;

    /**
     * The position is kept as text and is not parsed to a number here.
     */
    public String getFieldNum() {
        return this.fieldNum;
    }

    public String getFieldName() {
        return this.fieldName;
    }

    /**
     * Carries the new name beside fieldName so that both the old and the new name travel together;
     * neither setter touches the other.
     */
    public String getFieldNameNew() {
        return this.fieldNameNew;
    }

    public String getFieldValue() {
        return this.fieldValue;
    }

    public String getComment() {
        return this.comment;
    }

    public String getFieldType() {
        return this.fieldType;
    }

    public String getTableName() {
        return this.tableName;
    }

    /**
     * Returns the stored list itself, which is null until setDtos is called, so changes made
     * through it show up in this instance.
     */
    public List<TableStructureDto> getDtos() {
        return this.dtos;
    }

    public void setFieldNum(final String fieldNum) {
        this.fieldNum = fieldNum;
    }

    public void setFieldName(final String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFieldNameNew(final String fieldNameNew) {
        this.fieldNameNew = fieldNameNew;
    }

    public void setFieldValue(final String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public void setComment(final String comment) {
        this.comment = comment;
    }

    public void setFieldType(final String fieldType) {
        this.fieldType = fieldType;
    }

    public void setTableName(final String tableName) {
        this.tableName = tableName;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list are
     * visible here.
     */
    public void setDtos(final List<TableStructureDto> dtos) {
        this.dtos = dtos;
    }
}
