package cn.syvatec.ias.basic.dao;

import cn.syvatec.ias.basic.model.entity.Message;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

/**
 * 消息信息
 *
 */
public interface MessageRepo extends JpaRepository<Message, String>, JpaSpecificationExecutor<Message> {

}
