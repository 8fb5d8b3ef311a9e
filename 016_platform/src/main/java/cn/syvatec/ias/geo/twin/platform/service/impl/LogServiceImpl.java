/*
 * Forwards log paging, lookup and saving to LogClient and returns the client's results unchanged.
 */
package cn.syvatec.ias.geo.twin.platform.service.impl;

import cn.syvatec.ias.basic.clients.LogClient;
import cn.syvatec.ias.basic.domain.dto.LogDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
import cn.syvatec.ias.geo.twin.platform.service.LogService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户相关log接口
 */
@Service
public class LogServiceImpl implements LogService {

    @Autowired
    private LogClient logClient;

    @Override
    public LayPage<LogDto> page(LayPageable layPageable, String ip, String event, String username, String occurredTime) {
        // Passes the four given filters through and fills the client's three other filter
        // positions with null, so callers of this service cannot set them.
        return logClient.page(layPageable, ip, event, username, null, occurredTime, null, null);
    }

    @Override
    public LogDto findById(String id) {
        return logClient.findById(id);
    }

    @Override
    public LogDto save(LogDto logDto) {
        return logClient.save(logDto);
    }
}
