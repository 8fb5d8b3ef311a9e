/*
 * Pairs a display title with a field name, built empty for the setters or filled by the
 * two-argument constructor.
 */
package cn.syvatec.ias.cim.domain.dto;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 展示字段：标题与字段名
 */
@Getter
@Setter
@NoArgsConstructor
public class TitleAndFiled {
    private String title;
    private String field;

    public TitleAndFiled(String title, String field) {
        this.title = title;
        this.field = field;
    }
}
