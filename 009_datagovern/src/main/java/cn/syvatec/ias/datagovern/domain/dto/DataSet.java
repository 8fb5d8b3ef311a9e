/*
 * Lombok data holder describing one dataset table. The four extent sides are primitive doubles, so
 * they read 0 when built with the no-arg constructor.
 */
package cn.syvatec.ias.datagovern.domain.dto;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 数据集信息：表名、数据集名、类型、更新时间与范围
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class DataSet {
    String tableName;
    String dataSetName;
    String type;
    Date updateTime;
    double left;
    double top;
    double right;
    double bottom;
}
