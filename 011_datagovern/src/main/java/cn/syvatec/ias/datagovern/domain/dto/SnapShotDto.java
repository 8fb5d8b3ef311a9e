/*
 * Holds one snapshot record whose tags and config stay raw JSON strings; this class does no
 * parsing of them.
 */
package cn.syvatec.ias.datagovern.domain.dto;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SnapShotDto {

    private String id;
    private Date createAt;
    private Date updateAt;
    private String username;
    private String name;
    private String storageId;

    /**
     * json object，主要存储标签
     */
    private String tags;

    /**
     * json 主要存视图配置
     */
    private String config;
}
