package cn.syvatec.ias.basic.domain.dto;

/**
 * 意见建议
 */
public class ProposalDto {
}
