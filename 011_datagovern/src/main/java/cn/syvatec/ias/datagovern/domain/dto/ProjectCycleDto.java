/*
 * Carries one flat record; Lombok @Data generates accessors, equals, hashCode and toString over
 * all fields.
 */
package cn.syvatec.ias.datagovern.domain.dto;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class ProjectCycleDto {
    private Integer smid;
    private Integer smuserid;
    private String xmdm;
    private String xmjd;
    /**
     * Generated equals compares these BigDecimal fields with BigDecimal.equals, so 1.0 and 1.00
     * count as different.
     */
    private BigDecimal xh;
    private String shdw;
    private String shsx;
    private String gcmc;
    private Date slsj;
    private String bjsj;
    private BigDecimal blsx;
    private BigDecimal blys;
    private String blzt;
}
