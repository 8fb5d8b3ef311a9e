/*
 * One receiver's copy of a message: who received it, its read flag, when it was read and when the
 * record was created.
 */
package cn.syvatec.ias.basic.domain.dto;

import java.util.Date;

/**
 * 消息接收人
 */
public class MessageReceptionDto {
    private String id;
    /**
     * The receiver is given by both id and username; nothing here checks that they match.
     */
    private String receiverId;
    private String receiverUsername;
    /**
     * Integer read flag for this receiver only; null until set.
     */
    private Integer isRead;
    /**
     * Null until set, and independent of isRead; nothing in this class keeps the two consistent.
     */
    private Date readTime;
    private Date createAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getReceiverUsername() {
        return receiverUsername;
    }

    public void setReceiverUsername(String receiverUsername) {
        this.receiverUsername = receiverUsername;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public Date getReadTime() {
        return readTime;
    }

    public void setReadTime(Date readTime) {
        this.readTime = readTime;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }
}
