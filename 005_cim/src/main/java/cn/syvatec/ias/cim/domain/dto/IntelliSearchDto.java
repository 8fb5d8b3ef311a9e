package cn.syvatec.ias.cim.domain.dto;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * @Description 智能搜索Dto
 */
@Getter
@Setter
@NoArgsConstructor
public class IntelliSearchDto {
    /**
     * id
     */
    private String id;
    /**
     * 表名
     */
    private String smtablename;
    /**
     * 表别名
     */
    private String smalias;
    /**
     * 所属类型
     */
    private Integer sslx;
    /**
     * 所属主题
     */
    private String sszt;
    /**
     * 主题名称
     */
    private String ssztName;
    /**
     * 名称字段
     */
    private String nameField;
    /**
     * SMID字段
     */
    private String smidField;
    /**
     * ID字段
     */
    private String idField;
    /**
     * 空间图形字段
     */
    private String geometryField;
    /**
     * 等级
     */
    private Integer level;
    /**
     * POI类型
     */
    private String poiTypeField;
    /**
     * 抽取时间
     */
    private String extractTime;
    /**
     * 创建时间
     */
    private String createAt;
    /**
     * 更新时间
     */
    private String updateAt;
    /**
     * 提取字段
     */
    private List<String> fields;

}
