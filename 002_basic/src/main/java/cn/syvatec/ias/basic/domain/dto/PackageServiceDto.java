package cn.syvatec.ias.basic.domain.dto;

/**
 * 组件服务
 */
public class PackageServiceDto {
}
