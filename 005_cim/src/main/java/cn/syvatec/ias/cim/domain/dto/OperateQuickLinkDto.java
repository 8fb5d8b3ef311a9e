/*
 * Describes a homepage quick-access group, with its own link fields plus a nested list of
 * QuickLinkDto children.
 */
package cn.syvatec.ias.cim.domain.dto;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * @Description 首页快速访问Dto
 */
@Getter
@Setter
public class OperateQuickLinkDto {
    private Integer enabled;
    private String imgLinkUrl;
    private Integer showOrder;
    private String title;
    private String storageId;
    /**
     * 子目录
     */
    private List<QuickLinkDto> quickLinkDtos;
}
