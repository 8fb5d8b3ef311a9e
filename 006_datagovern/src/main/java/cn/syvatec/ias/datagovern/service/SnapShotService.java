/*
 * Declares snapshot save, update by id, delete, lookup by id, listing by username and batch save,
 * all exchanging SnapShotDto objects.
 */
package cn.syvatec.ias.datagovern.service;

import cn.syvatec.ias.datagovern.domain.dto.SnapShotDto;

import java.util.List;

public interface SnapShotService {
    SnapShotDto save(SnapShotDto snapShotDto);

    SnapShotDto update(String id,SnapShotDto snapShotDto);

    void delete(String id);

    SnapShotDto findById(String id);

    List<SnapShotDto> findAllByUsername(String username);

    List<SnapShotDto> saveAll(List<SnapShotDto> snapShotDtos);
}
