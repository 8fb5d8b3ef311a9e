/*
 * One message with its title, content, type, link target and sender, plus a list of per-receiver
 * records. The top-level isRead describes a single receiver's view. The MessageReceptionDto
 * entries each carry their own read state and read time.
 */
package cn.syvatec.ias.basic.domain.dto;

import java.util.Date;
import java.util.List;

/**
 * 消息
 */
public class MessageDto {
    private String id;
    private String title;
    private String content;
    private String type;
    /**
     * Target link stored as given; it is not validated.
     */
    private String toUrl;
    /**
     * The sender is identified by both id and username; nothing here checks that they match.
     */
    private String senderId;
    private String senderUsername;
    /**
     * 当前接收人的阅读状态：0 未读 / 1 已读
     */
    private Integer isRead;
    /**
     * One entry per receiver; null until set, and nothing here keeps it in step with isRead above.
     */
    private List<MessageReceptionDto> messageReceptionDtos;
    /**
     * Creation time as a Date; not set automatically.
     */
    private Date createAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getToUrl() {
        return toUrl;
    }

    public void setToUrl(String toUrl) {
        this.toUrl = toUrl;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderUsername() {
        return senderUsername;
    }

    public void setSenderUsername(String senderUsername) {
        this.senderUsername = senderUsername;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public List<MessageReceptionDto> getMessageReceptionDtos() {
        return messageReceptionDtos;
    }

    public void setMessageReceptionDtos(List<MessageReceptionDto> messageReceptionDtos) {
        this.messageReceptionDtos = messageReceptionDtos;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }
}
