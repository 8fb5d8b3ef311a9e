/*
 * Contract for saving a message and loading one by id.
 */
package cn.syvatec.ias.basic.manage;

import cn.syvatec.ias.basic.model.entity.Message;

/**
 * 消息管理
 */
public interface MessageManager {

    Message save(Message message);

    Message findById(String id);
}
