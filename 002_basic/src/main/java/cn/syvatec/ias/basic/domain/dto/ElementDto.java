package cn.syvatec.ias.basic.domain.dto;

/**
 * 页面元素权限
 */
public class ElementDto {
}
