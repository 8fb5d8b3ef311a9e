/*
 * Implements MessageManager over MessageRepo. Lookups run in the class-level read-only transaction
 * and save runs in a writable one.
 */
package cn.syvatec.ias.basic.manage.impl;

import cn.syvatec.ias.basic.dao.MessageRepo;
import cn.syvatec.ias.basic.manage.MessageManager;
import cn.syvatec.ias.basic.model.entity.Message;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class MessageManagerImpl implements MessageManager {

    @Autowired
    private MessageRepo messageRepo;

    @Override
    @Transactional
    public Message save(Message message) {
        return messageRepo.save(message);
    }

    @Override
    public Message findById(String id) {
        // Returns null instead of throwing when no message has this id.
        return messageRepo.findById(id).orElse(null);
    }
}
