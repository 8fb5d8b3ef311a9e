/*
 * Manages user-to-user messages: sending a message together with its reception records, fetching
 * messages, marking receptions read, counting unread ones and paging a user's inbox. The state
 * lives in two places: a message row, and one MessageReception row for each receiver that resolves
 * to a user. Reads, counts and inbox pages all go through the reception rows, filtered by receiver
 * and by an isRead flag of 0 or 1. Sending must save the message before its receptions, because
 * each reception points at it. A blank username makes the read, count, inbox and read-all calls
 * return at once, with no lookup.
 */
package cn.syvatec.ias.basic.service.impl;

import cn.syvatec.ias.basic.domain.dto.MessageDto;
import cn.syvatec.ias.basic.domain.dto.MessageReceptionDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
import cn.syvatec.ias.basic.manage.MessageManager;
import cn.syvatec.ias.basic.manage.MessageReceptionManager;
import cn.syvatec.ias.basic.manage.UserManager;
import cn.syvatec.ias.basic.model.builder.MessageBuilder;
import cn.syvatec.ias.basic.model.entity.Message;
import cn.syvatec.ias.basic.model.entity.MessageReception;
import cn.syvatec.ias.basic.model.entity.User;
import cn.syvatec.ias.basic.service.MessageService;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
@Transactional(readOnly = false)
public class MessageServiceImpl implements MessageService {

    @Autowired
    private MessageManager messageManager;

    @Autowired
    private MessageReceptionManager messageReceptionManager;

    @Autowired
    private UserManager userManager;


    /**
     * Builds its own id before turning the DTO into an entity: a random UUID with the hyphens
     * stripped, so 36 characters become 32 hex digits. The sender comes from the username. The
     * message is saved first so that each reception saved afterwards can reference it. The DTO
     * returned reflects the entity after its reception list has been replaced.
     */
    @Override
    @Transactional
    public MessageDto send(MessageDto messageDto, String username) {
        String id = UUID.randomUUID().toString().replaceAll("-", "");
        messageDto.setId(id);

        Message message = MessageBuilder.toEntity(messageDto);
        setSender(message, username);
        messageManager.save(message);
        saveMessageReceptions(message, messageDto);
        return MessageBuilder.toDto(message);
    }

    /**
     * A blank username leaves the sender unset rather than failing. Otherwise the sender is
     * whatever findByUsername returns for that name.
     */
    private void setSender(Message message, String username) {
        if (StringUtils.isEmpty(username)) {
            return;
        }
        User sender = userManager.findByUsername(username);
        message.setSender(sender);
    }

    private void setMessageReceptions(Message message, MessageDto messageDto) {
        if (CollectionUtils.isEmpty(messageDto.getMessageReceptionDtos())) {
            return;
        }
        List<MessageReception> messageReceptions = new ArrayList<>();
        for (MessageReceptionDto messageReceptionDto : messageDto.getMessageReceptionDtos()) {
            if (StringUtils.isEmpty(messageReceptionDto.getReceiverId())
                    && StringUtils.isEmpty(messageReceptionDto.getReceiverUsername())) {
                continue;
            }

            User receiver = null;
            if (!StringUtils.isEmpty(messageReceptionDto.getReceiverId())) {
                receiver = userManager.findById(messageReceptionDto.getReceiverId());
            } else if (!StringUtils.isEmpty(messageReceptionDto.getReceiverUsername())) {
                receiver = userManager.findByUsername(messageReceptionDto.getReceiverUsername());
            }

            if (receiver == null) {
                continue;
            }

            MessageReception messageReception = new MessageReception();
            String id = UUID.randomUUID().toString().replaceAll("-", "");
            messageReception.setId(id);
            messageReception.setReceiver(receiver);
            messageReception.setMessage(message);
            messageReceptions.add(messageReception);
        }
        message.setMessageReceptions(messageReceptions);
    }

    /**
     * Creates and saves one reception for each DTO entry that resolves to a user, then replaces
     * the message's reception list with the saved ones. Entries with neither a receiver id nor a
     * username, or whose lookup gives null, are skipped without error. So three entries, one
     * naming an unknown user, yield two receptions. With no reception DTOs the method returns
     * early and leaves the message's list as the builder set it.
     */
    private void saveMessageReceptions(Message message, MessageDto messageDto) {
        if (CollectionUtils.isEmpty(messageDto.getMessageReceptionDtos())) {
            return;
        }
        List<MessageReception> messageReceptions = new ArrayList<>();
        for (MessageReceptionDto messageReceptionDto : messageDto.getMessageReceptionDtos()) {
            if (StringUtils.isEmpty(messageReceptionDto.getReceiverId())
                    && StringUtils.isEmpty(messageReceptionDto.getReceiverUsername())) {
                continue;
            }

            User receiver = null;
            // The receiver id takes precedence; the username is only consulted when the id is
            // blank.
            if (!StringUtils.isEmpty(messageReceptionDto.getReceiverId())) {
                receiver = userManager.findById(messageReceptionDto.getReceiverId());
            } else if (!StringUtils.isEmpty(messageReceptionDto.getReceiverUsername())) {
                receiver = userManager.findByUsername(messageReceptionDto.getReceiverUsername());
            }

            if (receiver == null) {
                continue;
            }

            MessageReception messageReception = new MessageReception();
            // Each reception gets its own 32-character hyphen-free UUID, in the same form as the
            // message id.
            String id = UUID.randomUUID().toString().replaceAll("-", "");
            messageReception.setId(id);
            messageReception.setReceiver(receiver);
            messageReception.setMessage(message);
            messageReceptionManager.save(messageReception);
            messageReceptions.add(messageReception);
        }
        message.setMessageReceptions(messageReceptions);
    }


    @Override
    public MessageDto get(String id) {
        return MessageBuilder.toDto(messageManager.findById(id));
    }

    /**
     * Resolves the message through its reception row, so a caller holding a reception id from the
     * inbox can open the message. An unknown reception id gives null.
     */
    @Override
    public MessageDto getMessageByReceptionId(String id) {
        MessageReception messageReception = messageReceptionManager.findById(id);
        if (messageReception == null) {
            return null;
        } else {
            return MessageBuilder.toDto(messageReception.getMessage());
        }
    }

    /**
     * Marks one reception read for the named user. It does nothing when the username is blank, the
     * reception does not exist, it is already read, or it is not among that user's unread
     * receptions. That last check keeps one user from marking another user's reception. The read
     * time is the current instant, reached by placing the local date-time in the system default
     * zone.
     */
    @Override
    @Transactional
    public void read(String id, String username) {
        if (StringUtils.isEmpty(username)) {
            return;
        }

        // 改变消息接收状态
        MessageReception messageReception = messageReceptionManager.findById(id);
        if (messageReception == null || messageReception.getIsRead() == 1) {
            return;
        } else if (!isUnreadReceptionOf(id, username)) {
            return;
        } else {
            // 更新消息接收所属关系
            messageReception.setIsRead(1);
            LocalDateTime now = LocalDateTime.now();
            messageReception.setReadTime(Date.from(now.atZone(ZoneId.systemDefault()).toInstant()));
            messageReceptionManager.save(messageReception);
        }
    }

    /**
     * Checks ownership by loading every reception of the receiver with isRead 0 and looking for
     * the id among them. An unknown username or a null list gives false.
     */
    private boolean isUnreadReceptionOf(String receptionId, String username) {
        User receiver = userManager.findByUsername(username);
        if (receiver == null) {
            return false;
        }
        List<MessageReception> unread = messageReceptionManager.findByReceiverAndIsRead(receiver, 0);
        return unread != null && unread.stream().anyMatch(r -> receptionId.equals(r.getId()));
    }

    /**
     * Counts the receptions addressed to the user whose isRead flag is 0. A blank username gives 0
     * with no lookup.
     */
    @Override
    public long getNewMessageCount(String username) {
        if (StringUtils.isEmpty(username)) {
            return 0L;
        }
        User receiver = userManager.findByUsername(username);
        return messageReceptionManager.countByReceiverAndIsRead(receiver, 0);
    }

    /**
     * Pages the user's receptions and turns each one into a message DTO that carries that
     * reception's read flag. Receptions without a message are left out of the list but still
     * counted in the total, so a page can hold fewer items than the total suggests.
     */
    @Override
    public LayPage<MessageDto> receive(LayPageable layPageable, String username) {
        if (StringUtils.isEmpty(username)) {
            return new LayPage<>(0L, new ArrayList<>());
        }
        User receiver = userManager.findByUsername(username);
        // The incoming page number is 1-based while PageRequest is 0-based. Page 2 with limit 10
        // becomes PageRequest.of(1, 10), which covers rows 10 to 19. A page of 0 would give -1,
        // which PageRequest rejects.
        Pageable pageable = PageRequest.of(layPageable.getPage() - 1, layPageable.getLimit());
        Page<MessageReception> page = messageReceptionManager.pageByReceiver(receiver, pageable);
        List<MessageReception> messageReceptions = page.getContent();
        if (CollectionUtils.isEmpty(messageReceptions)) {
            return new LayPage<>(0L, new ArrayList<>());
        }
        List<MessageDto> messages = new ArrayList<>();
        messageReceptions.forEach(messageReception -> {
            if (messageReception.getMessage() != null){
                MessageDto message = MessageBuilder.toDto(messageReception.getMessage());
                message.setIsRead(messageReception.getIsRead());
                messages.add(message);
            }
        });
        return new LayPage<>(page.getTotalElements(), messages);
    }

    /**
     * Marks every unread reception of the user as read at the current time, saving each one, and
     * returns them as message DTOs. Unlike receive, each DTO's id is replaced with the reception
     * id, so the caller gets reception ids back. A blank username returns null; no unread
     * receptions give an empty list.
     */
    @Override
    @Transactional
    public List<MessageDto> readAll(String username) {
        if (StringUtils.isEmpty(username)) {
            return null;
        }
        User user = userManager.findByUsername(username);
        List<MessageReception> list = messageReceptionManager.findByReceiverAndIsRead(user, 0);

        List<MessageDto> messages = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                MessageReception messageReception = list.get(i);
                messageReception.setIsRead(1);
                LocalDateTime now = LocalDateTime.now();
                messageReception.setReadTime(Date.from(now.atZone(ZoneId.systemDefault()).toInstant()));

                // From here on the method uses the instance that save returned, not the one
                // modified above.
                messageReception = messageReceptionManager.save(messageReception);
                if (messageReception.getMessage() != null){
                    MessageDto message = MessageBuilder.toDto(messageReception.getMessage());
                    message.setIsRead(messageReception.getIsRead());
                    message.setId(messageReception.getId());
                    messages.add(message);
                }

            }
        }

        return messages;
    }
}
