package cn.syvatec.ias.datagovern.domain.dto;

/**
 * 数据状态（仅作为 DataGovernService 的参数与返回类型）
 */
public class SmDataStatusDto {
}
