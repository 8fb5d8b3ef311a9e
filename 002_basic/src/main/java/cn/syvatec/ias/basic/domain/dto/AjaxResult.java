package cn.syvatec.ias.basic.domain.dto;

/**
 * layui框架使用的给,ajax,json
 */
public class AjaxResult<T> {
}
