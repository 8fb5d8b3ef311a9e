/*
 * Declares listing every SmregisterDto and a paged listing filtered by a DTO, returned as a
 * LayPage.
 */
package cn.syvatec.ias.datagovern.service;

import cn.syvatec.ias.datagovern.domain.dto.SmregisterDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;

import java.util.List;

public interface SmregisterService {
    List<SmregisterDto> findAll();

    LayPage<SmregisterDto> getListForPage(SmregisterDto smregisterDto);
}
