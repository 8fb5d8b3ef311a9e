/*
 * Implements MessageReceptionManager over MessageReceptionRepo. Reads share the class-level
 * read-only transaction and save opens a writable one. The count reuses the same list query as
 * findByReceiverAndIsRead, and paging returns one receiver's records newest first by createAt.
 */
package cn.syvatec.ias.basic.manage.impl;

import cn.syvatec.ias.basic.dao.MessageReceptionRepo;
import cn.syvatec.ias.basic.manage.MessageReceptionManager;
import cn.syvatec.ias.basic.model.entity.MessageReception;
import cn.syvatec.ias.basic.model.entity.User;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class MessageReceptionManagerImpl implements MessageReceptionManager {

    @Autowired
    private MessageReceptionRepo messageReceptionRepo;

    @Override
    @Transactional
    public MessageReception save(MessageReception messageReception) {
        return messageReceptionRepo.save(messageReception);
    }

    @Override
    public MessageReception findById(String id) {
        // Returns null when no record has this id.
        return messageReceptionRepo.findById(id).orElse(null);
    }

    @Override
    public List<MessageReception> findByReceiverAndIsRead(User receiver, int isRead) {
        return messageReceptionRepo.findByReceiverAndIsRead(receiver, isRead);
    }

    @Override
    public long countByReceiverAndIsRead(User receiver, int isRead) {
        // 仓库没有计数方法，按列表计数
        return messageReceptionRepo.findByReceiverAndIsRead(receiver, isRead).size();
    }

    @Override
    public Page<MessageReception> pageByReceiver(User receiver, Pageable pageable) {
        // The Pageable supplies the page number and size, and rows come newest first by createAt,
        // as the derived query name orders them.
        return messageReceptionRepo.findByReceiverOrderByCreateAtDesc(receiver, pageable);
    }
}
