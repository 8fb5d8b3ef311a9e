/*
 * Holds one reference row; refSmid is a primitive int, so it reads 0 when never set.
 */
package cn.syvatec.ias.datagovern.domain.dto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RegionTableRefDto {

    private String refId;
    private String refRegionId;
    private int refSmid;
    private String refSmtablename;
}
