package cn.syvatec.ias.cim.domain.dto;

import lombok.Getter;
import lombok.Setter;

/**
 * @Description 基础配置Dto
 */
@Getter
@Setter
public class NormalConfigDto {
    private String id;
    private String siteName;
    /**
     * These flags are Integer objects, so they stay null until set.
     */
    private Integer showHelper;
    private String copyRight;
    private String logoPath;
    private String storageId;
    private Integer isShowLogo;
    private String indexReserve;
}
