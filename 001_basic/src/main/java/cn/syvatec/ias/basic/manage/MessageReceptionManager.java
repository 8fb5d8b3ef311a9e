/*
 * Contract for per-receiver message records: save one, load one by id, list or count one
 * receiver's records by read flag, and page through all records of a receiver.
 */
package cn.syvatec.ias.basic.manage;

import cn.syvatec.ias.basic.model.entity.MessageReception;
import cn.syvatec.ias.basic.model.entity.User;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

/**
 * 消息接收管理
 */
public interface MessageReceptionManager {

    MessageReception save(MessageReception messageReception);

    MessageReception findById(String id);

    List<MessageReception> findByReceiverAndIsRead(User receiver, int isRead);

    long countByReceiverAndIsRead(User receiver, int isRead);

    Page<MessageReception> pageByReceiver(User receiver, Pageable pageable);
}
