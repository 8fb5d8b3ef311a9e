/*
 * Contract for saving, finding and paging operation log entries. page narrows results by several
 * optional fields and a time window. The access-page methods page the entries recorded for one
 * request URL, optionally within a start and end bound.
 */
package cn.syvatec.ias.basic.service;

import cn.syvatec.ias.basic.domain.dto.LogDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;

import java.util.List;

/**
 * 日志接口
 */
public interface LogService {

    LogDto save(LogDto logDto);

    LayPage<LogDto> page(LayPageable layPageable, String ip, String event, String username, String description,
                         String occurredTime, String startTime, String endTime);

    LogDto findById(String id);

    List<LogDto> findAll();

    LayPage<LogDto> getAccessPage(String resourceUrl, LayPageable layPageable);

    LayPage<LogDto> getAccessPageByDate(String resourceUrl, String start, String end, LayPageable layPageable);
}
