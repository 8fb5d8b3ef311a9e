/*
 * Lombok data holder pairing a display title with its field name.
 */
package cn.syvatec.ias.datagovern.domain.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 字段标题与字段名
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class TitleAndFiled {
    String title;
    String field;
}
