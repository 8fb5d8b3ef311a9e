package cn.syvatec.ias.basic.domain.dto;

/**
 * 用户扩展信息
 */
public class UserInfoDto {
}
