package cn.syvatec.ias.basic.domain.dto;

/**
 * 服务器参数
 */
public class ServerParametersDto {
}
