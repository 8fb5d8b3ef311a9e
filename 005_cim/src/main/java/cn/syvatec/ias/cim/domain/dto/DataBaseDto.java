package cn.syvatec.ias.cim.domain.dto;

import lombok.Getter;
import lombok.Setter;

/**
 * 数据库连接信息
 */
@Getter
@Setter
public class DataBaseDto {
    private String id;
    /**
     * 数据库名称
     */
    private String name;
    /**
     * 连接地址（JDBC URL）
     */
    private String url;
    private String username;
    private String password;
}
