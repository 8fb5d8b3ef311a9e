package cn.syvatec.ias.datagovern.domain.dto.page;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * layui 表格分页结果
 */
@Getter
@Setter
@NoArgsConstructor
public class LayPage<T> {
    /**
     * 状态码
     */
    private int code;

    /**
     * 提示信息
     */
    private String msg;

    /**
     * 总条数
     */
    private long count;

    /**
     * 当前页数据
     */
    private List<T> data;

    public LayPage(long count, List<T> data) {
        this.count = count;
        this.data = data;
    }
}
