/*
 * Row in basic_message_reception that joins one Message to one receiving User and records whether
 * that user has read it. As with Message, code must assign the id before persisting.
 */
package cn.syvatec.ias.basic.model.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * 消息接收（编号由代码赋值）
 */
@Entity
@Table(name = "basic_message_reception")
public class MessageReception {

    @Id
    private String id;

    @ManyToOne
    @JoinColumn(name = "receiver_id")
    private User receiver;

    /**
     * This is the owning side of Message.messageReceptions, so this foreign key is what actually
     * links a reception to its message.
     */
    @ManyToOne
    @JoinColumn(name = "message_id")
    private Message message;

    /**
     * New receptions start at 0. readTime stays null until code sets it, usually together with
     * this flag.
     */
    private Integer isRead = 0;

    private Date readTime;

    @Column(updatable = false)
    private Date createAt = new Date();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public User getReceiver() {
        return receiver;
    }

    public void setReceiver(User receiver) {
        this.receiver = receiver;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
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
