/*
 * Holds one monitor record whose package-private fields are reached through Lombok accessors.
 */
package cn.syvatec.ias.datagovern.domain.dto;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class VideoMonitorDto {
    /**
     * xh is a primitive int defaulting to 0, while x and y are BigDecimal and may be null.
     */
    int xh;
    String xzqh;
    String dwmc;
    BigDecimal x;
    BigDecimal y;
    String jkmc;
    String jkbm;
    String sfky;
    String jkly;

}
