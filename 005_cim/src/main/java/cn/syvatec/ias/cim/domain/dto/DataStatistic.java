/*
 * Four package-private long counters, each defaulting to zero; Lombok @Data generates the
 * accessors.
 */
package cn.syvatec.ias.cim.domain.dto;

import lombok.Data;

@Data
public class DataStatistic {
    long departmentCount;
    long recordCount;
    long columnCount;
    long downloadCount;
}
