/*
 * A plain String-to-Object HashMap; the only thing it adds is a fixed serialization version.
 */
package cn.syvatec.ias.geo.twin.domain.dto;

import java.util.HashMap;

/**
 * 键值形式的请求参数（查询条件、分页及待保存的字段）
 */
public class PageData extends HashMap<String, Object> {

    private static final long serialVersionUID = 1L;
}
