/*
 * Holds a guide page's id, PDF path and storage id, with Lombok-generated getters and setters.
 */
package cn.syvatec.ias.cim.domain.dto;

import lombok.Getter;
import lombok.Setter;

/**
 * @Description 引导页Dto
 */
@Getter
@Setter
public class GuideDto {
    private String id;
    private String pdfPath;
    private String storageId;
}
