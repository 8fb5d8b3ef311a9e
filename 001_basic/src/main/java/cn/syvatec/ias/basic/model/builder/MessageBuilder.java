/*
 * Converts messages to DTOs and back. toDto copies the message fields, reduces the sender to id
 * and username, and turns each reception into a DTO with the receiver's id and username, the read
 * flag, the read time and the creation time. toEntity copies only the message's own text, type and
 * link fields, so the creation time keeps the entity's initial value.
 */
package cn.syvatec.ias.basic.model.builder;

import cn.syvatec.ias.basic.domain.dto.MessageDto;
import cn.syvatec.ias.basic.domain.dto.MessageReceptionDto;
import cn.syvatec.ias.basic.model.entity.Message;
import cn.syvatec.ias.basic.model.entity.MessageReception;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息 实体与DTO转换
 */
public class MessageBuilder {

    public static MessageDto toDto(Message message) {
        if (message == null) {
            return null;
        }
        MessageDto dto = new MessageDto();
        dto.setId(message.getId());
        dto.setTitle(message.getTitle());
        dto.setContent(message.getContent());
        dto.setType(message.getType());
        dto.setToUrl(message.getToUrl());
        dto.setCreateAt(message.getCreateAt());
        // With no sender, both sender fields stay null instead of failing.
        if (message.getSender() != null) {
            dto.setSenderId(message.getSender().getId());
            dto.setSenderUsername(message.getSender().getUsername());
        }
        // This list is always set, and it is empty when the message has no receptions, so callers
        // can iterate it without a null check.
        List<MessageReceptionDto> receptionDtos = new ArrayList<>();
        if (message.getMessageReceptions() != null) {
            for (MessageReception reception : message.getMessageReceptions()) {
                MessageReceptionDto receptionDto = new MessageReceptionDto();
                receptionDto.setId(reception.getId());
                // A reception without a receiver still carries its read data, with null receiver
                // fields.
                if (reception.getReceiver() != null) {
                    receptionDto.setReceiverId(reception.getReceiver().getId());
                    receptionDto.setReceiverUsername(reception.getReceiver().getUsername());
                }
                receptionDto.setIsRead(reception.getIsRead());
                receptionDto.setReadTime(reception.getReadTime());
                receptionDto.setCreateAt(reception.getCreateAt());
                receptionDtos.add(receptionDto);
            }
        }
        dto.setMessageReceptionDtos(receptionDtos);
        return dto;
    }

    /**
     * 发送人与接收记录由服务设置
     */
    public static Message toEntity(MessageDto dto) {
        if (dto == null) {
            return null;
        }
        Message message = new Message();
        message.setId(dto.getId());
        message.setTitle(dto.getTitle());
        message.setContent(dto.getContent());
        message.setType(dto.getType());
        message.setToUrl(dto.getToUrl());
        return message;
    }
}
