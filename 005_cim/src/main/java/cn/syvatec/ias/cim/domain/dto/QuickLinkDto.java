/*
 * Holds one quick link entry, with Lombok accessors.
 */
package cn.syvatec.ias.cim.domain.dto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class QuickLinkDto {
    private String id;
    private String title;
    /**
     * Starts at 1 until a setter changes it; the other fields start as null.
     */
    private Integer enabled = 1;
    private Integer showOrder;
    private String imgServerPath;
    private String imgLinkUrl;
    private String storageId;
}
