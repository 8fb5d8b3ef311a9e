/*
 * Carries only a string id, with Lombok-generated getter and setter.
 */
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
}
