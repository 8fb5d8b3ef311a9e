/*
 * Passes message operations straight to MessageClient: paged receive, the new-message count,
 * single lookup, marking one message read, sending, and readAll. Arguments and results go through
 * unchanged, and the class keeps no state beyond the injected client.
 */
package cn.syvatec.ias.geo.twin.platform.service.impl;

import cn.syvatec.ias.basic.clients.MessageClient;
import cn.syvatec.ias.basic.domain.dto.MessageDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
import cn.syvatec.ias.geo.twin.platform.service.MessageService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 消息相关接口
 */
@Service
public class MessageServiceImpl implements MessageService {

    @Autowired
    private MessageClient messageClient;

    @Override
    public LayPage<MessageDto> receive(LayPageable layPageable) {
        return messageClient.receive(layPageable);
    }

    @Override
    public long getNewMessageCount() {
        // The count is fetched from the client on each call, and nothing is cached here.
        return messageClient.getNewMessageCount();
    }

    @Override
    public MessageDto get(String id) {
        return messageClient.get(id);
    }

    @Override
    public void read(String id) {
        // Marks only the given message, through the client, and returns nothing to the caller.
        messageClient.read(id);
    }

    @Override
    public MessageDto send(MessageDto messageDto) {
        return messageClient.send(messageDto);
    }

    @Override
    public List<MessageDto> readAll() {
        // Returns whatever list the client gives for readAll, with no filtering in this layer.
        return messageClient.readAll();
    }
}
