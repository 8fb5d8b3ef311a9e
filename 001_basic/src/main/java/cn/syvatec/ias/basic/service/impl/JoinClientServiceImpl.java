/*
 * Checks a third-party client token against stored client records and reports the outcome as a map
 * holding an error code and a message. It tells apart three cases: an unknown token, an expired or
 * undated token, and a valid one. It runs in a read-only transaction and writes nothing.
 */
package cn.syvatec.ias.basic.service.impl;

import cn.syvatec.ias.basic.dao.JoinClientRepo;
import cn.syvatec.ias.basic.model.entity.JoinClient;
import cn.syvatec.ias.basic.service.JoinClientService;
import cn.syvatec.ias.basic.utils.JoinClientConstants;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 第三方客户端接入：校验令牌
 */
@Service
@Transactional(readOnly = true)
public class JoinClientServiceImpl implements JoinClientService {

    @Autowired
    private JoinClientRepo joinClientRepo;

    @Override
    public Object authorize(String token) {
        // LinkedHashMap keeps insertion order, so the code entry always comes before the message
        // entry when the map is iterated or serialized.
        Map<String, Object> result = new LinkedHashMap<>();
        JoinClient joinClient = joinClientRepo.findByToken(token);
        if (joinClient == null) {
            result.put(JoinClientConstants.ERROR_CODE, JoinClientConstants.INVALID_TOKEN);
            result.put(JoinClientConstants.ERROR_MSG, JoinClientConstants.INVALID_TOKEN_MSG);
        } else if (joinClient.getTokenExpireTime() == null || joinClient.getTokenExpireTime().before(new Date())) {
            // Reached when the expiry time is missing or already past, so a client with no expiry
            // counts as expired. An expiry equal to the current instant still counts as valid,
            // because before() is strict.
            result.put(JoinClientConstants.ERROR_CODE, JoinClientConstants.EXPIRED_TOKEN);
            result.put(JoinClientConstants.ERROR_MSG, JoinClientConstants.EXPIRED_TOKEN_MSG);
        } else {
            result.put(JoinClientConstants.ERROR_CODE, JoinClientConstants.OK);
            result.put(JoinClientConstants.ERROR_MSG, JoinClientConstants.OK_MSG);
        }
        return result;
    }
}
