package cn.syvatec.ias.datagovern.domain.dto;

import java.io.Serializable;

/**
 * 防汛数据查询条件
 */
public class FloodQueryDto implements Serializable {
}
