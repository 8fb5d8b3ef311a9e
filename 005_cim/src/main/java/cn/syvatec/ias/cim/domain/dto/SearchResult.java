/*
 * Holds three long counts for services, data and applications; Lombok @Data adds the accessors.
 */
package cn.syvatec.ias.cim.domain.dto;

import lombok.Data;

@Data
public class SearchResult {
    long serviceCount;
    long dataCount;
    long applicationCount;
}
