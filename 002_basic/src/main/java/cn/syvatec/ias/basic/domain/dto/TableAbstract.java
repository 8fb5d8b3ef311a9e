package cn.syvatec.ias.basic.domain.dto;

/**
 * 数据表摘要
 */
public class TableAbstract {
}
