/*
 * Lombok data holder for a table summary. The three-argument constructor leaves attached null, so
 * it must be set separately.
 */
package cn.syvatec.ias.datagovern.domain.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 数据表摘要，attached 为 "1" 表示有附件
 */
@Data
@NoArgsConstructor
public class TableAbstract {
    String tableName;
    String title;
    String comment;
    String attached;

    public TableAbstract(String tableName, String title, String comment) {
        this.tableName = tableName;
        this.title = title;
        this.comment = comment;
    }
}
