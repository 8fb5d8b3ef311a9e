package cn.syvatec.ias.datagovern.domain.dto.page;

import lombok.Getter;
import lombok.Setter;

/**
 * layui 表格分页参数（默认第 1 页，每页 10 条）
 */
@Getter
@Setter
public class LayPageable {
    /**
     * 页码
     */
    private int page = 1;

    /**
     * 每页条数
     */
    private int limit = 10;
}
