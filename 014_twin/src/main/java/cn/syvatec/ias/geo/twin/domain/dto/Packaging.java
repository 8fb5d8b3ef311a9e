package cn.syvatec.ias.geo.twin.domain.dto;

import cn.syvatec.ias.geo.twin.domain.dto.page.LayPageable;

/**
 * Pairs a LayPageable with a payload of any type T so that one object carries both; it has no
 * logic, and either part is null until set.
 */
public class Packaging<T> {

    private LayPageable layPageable;

    private T dto;

    public LayPageable getLayPageable() {
        return layPageable;
    }

    public T getDto() {
        return dto;
    }

    public void setLayPageable(LayPageable layPageable) {
        this.layPageable = layPageable;
    }

    public void setDto(T dto) {
        this.dto = dto;
    }
}
