/*
 * Pages, fetches and saves log entries as LogDto, using the basic domain's LayPage types; every
 * page filter, occurredTime included, arrives as a string.
 */
package cn.syvatec.ias.geo.twin.platform.service;

import cn.syvatec.ias.basic.domain.dto.LogDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;

/**
 * 日志，记录在基础服务
 */
public interface LogService {

    LayPage<LogDto> page(LayPageable layPageable, String ip, String event, String username, String occurredTime);

    LogDto findById(String id);

    LogDto save(LogDto logDto);
}
