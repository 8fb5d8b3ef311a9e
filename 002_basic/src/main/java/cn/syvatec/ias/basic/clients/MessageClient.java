/*
 * Declares an OpenFeign client for messages under /resource/message. Messages can be sent, fetched
 * by id or by reception id, marked read one at a time or all at once, counted, and paged. readAll,
 * getNewMessageCount and receive take no id or user argument, so the request names no recipient.
 */
package cn.syvatec.ias.basic.clients;

import cn.syvatec.ias.basic.domain.dto.MessageDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The service name and base path are resolved from configuration, as for the other clients.
 */
@FeignClient("${app.feign-client.basic.name}")
@RequestMapping("${app.feign-client.basic.context-path}/resource/message")
public interface MessageClient {

    /**
     * 发送消息
     *
     * @param messageDto 消息
     * @return MessageDto
     */
    @PostMapping
    MessageDto send(@RequestBody MessageDto messageDto);

    /**
     * 根据ID查询消息内容
     *
     * @param id 信息ID
     * @return MessageDto
     */
    @GetMapping("/{id}")
    MessageDto get(@PathVariable(name = "id") String id);

    /**
     * Looks a message up through the reception id in the path rather than the message id that get
     * uses.
     */
    @GetMapping(value = "/reception/{receptionId}")
    MessageDto getMessageByReceptionId(@PathVariable(name = "receptionId") String receptionId);

    /**
     * 设置消息为已读
     *
     * @param id id
     */
    @PatchMapping("/{id}/read")
    void read(@PathVariable(name = "id") String id);

    /**
     * 设置全部消息为已读
     *
     * @return List
     */
    @PatchMapping("/read/all")
    List<MessageDto> readAll();

    /**
     * 获取未读信息数量
     *
     * @return long
     */
    @GetMapping("/new/count")
    long getNewMessageCount();

    /**
     * The paging object goes in the body of a GET, and there are no other filters.
     */
    @GetMapping(value = "/reception/page")
    LayPage<MessageDto> receive(@RequestBody LayPageable layPageable);
}
