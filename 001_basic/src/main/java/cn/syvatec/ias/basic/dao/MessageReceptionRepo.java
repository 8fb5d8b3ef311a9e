package cn.syvatec.ias.basic.dao;

import cn.syvatec.ias.basic.model.entity.Message;
import cn.syvatec.ias.basic.model.entity.MessageReception;
import cn.syvatec.ias.basic.model.entity.User;

import java.util.List;
import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

/**
 * 消息接收信息
 *
 */
public interface MessageReceptionRepo extends JpaRepository<MessageReception, String>, JpaSpecificationExecutor<MessageReception> {
    /**
     * findByReceiver
     *
     */
    List<MessageReception> findByReceiver(User receiver);

    /**
     * findByReceiverAndMessage
     *
     */
    Optional<MessageReception> findByReceiverAndMessage(User receiver, Message message);

    /**
     * 获取用户接收的消息列表
     *
     */
    Page<MessageReception> findByReceiverOrderByCreateAtDesc(User receiver, Pageable pageable);

    /**
     * 根据用户获取已读或未读消息列表
     *
     */
    List<MessageReception> findByReceiverAndIsRead(User receiver, int status);
}
