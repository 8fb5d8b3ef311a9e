package cn.syvatec.ias.basic.domain.dto;

/**
 * 配置项
 */
public class ConfigDto {
}
