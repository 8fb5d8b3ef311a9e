package cn.syvatec.ias.geo.twin.platform.service;

import cn.syvatec.ias.basic.domain.dto.MessageDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;

import java.util.List;

/**
 * No method takes a user. receive, getNewMessageCount and readAll act on the current user, so a
 * calling context must make that user known.
 */
public interface MessageService {
    /**
     * 获取当前用户消息列表
     *
     * @param pageable 分页参数
     * @return 当前用户消息列表
     */
    LayPage<MessageDto> receive(LayPageable pageable);

    /**
     * 获取当前用户新消息数量
     *
     * @return 新消息数量
     */
    long getNewMessageCount();

    /**
     * 获取当id 的消息对象
     *
     * @param id 消息 id
     * @return 消息对象
     */
    MessageDto get(String id);

    /**
     * 将当前消息标记为已读
     *
     * @param id 消息 id
     */
    void read(String id);

    /**
     * 发送消息
     *
     * @param messageDto 消息对象
     * @return 发送的消息对象
     */
    MessageDto send(MessageDto messageDto);

    /**
     * 将当前所有消息标记为已读
     */
    List<MessageDto> readAll();
}
