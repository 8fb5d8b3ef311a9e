/*
 * Contract for user-to-user messages: sending as a given user, fetching one message, marking one
 * or all as read, counting new ones and paging a user's received messages.
 */
package cn.syvatec.ias.basic.service;

import cn.syvatec.ias.basic.domain.dto.MessageDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;

import java.util.List;

/**
 * 消息接口
 */
public interface MessageService {

    MessageDto send(MessageDto messageDto, String username);

    MessageDto get(String id);

    MessageDto getMessageByReceptionId(String id);

    void read(String id, String username);

    long getNewMessageCount(String username);

    LayPage<MessageDto> receive(LayPageable layPageable, String username);

    List<MessageDto> readAll(String username);
}
