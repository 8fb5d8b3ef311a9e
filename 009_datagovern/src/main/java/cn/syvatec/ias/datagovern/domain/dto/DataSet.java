package cn.syvatec.ias.datagovern.domain.dto;

import java.util.Date;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 数据集信息：表名、数据集名、类型、更新时间与范围
 */
@Data
@NoArgsConstructor
public class DataSet {
    String tableName;
    String dataSetName;
    String type;
    Date updateTime;
    double left;
    double top;
    double right;
    double bottom;

    public DataSet(String tableName, String dataSetName, String type, Date updateTime, double left, double top, double right, double bottom) {
        this.tableName = tableName;
        this.dataSetName = dataSetName;
        this.type = type;
        this.updateTime = updateTime;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
