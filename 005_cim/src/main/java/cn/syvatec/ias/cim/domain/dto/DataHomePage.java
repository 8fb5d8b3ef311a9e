/*
 * Six Long counters; Lombok @Data generates getters, setters, equals, hashCode and toString for
 * them.
 */
package cn.syvatec.ias.cim.domain.dto;

import lombok.Data;

@Data
public class DataHomePage {

    private Long userCount;

    private Long orgCount;

    private Long orgCountGrowth;

    private Long dataCount;

    private Long accessCount;

    private Long loginCount;

}
