/*
 * Persistent message stored in basic_message, holding a title, a body in a text column, a type
 * tag, a target URL and the sending user. Each recipient gets one MessageReception row that points
 * back through its message field. The id has no generator, so code must assign it before the
 * entity is saved. createAt is set when the object is built and is left out of updates.
 */
package cn.syvatec.ias.basic.model.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * 消息（编号由代码赋值）
 */
@Entity
@Table(name = "basic_message")
public class Message {

    @Id
    private String id;

    private String title;

    @Column(columnDefinition = "text")
    private String content;

    private String type;

    private String toUrl;

    @ManyToOne
    @JoinColumn(name = "sender_id")
    private User sender;

    /**
     * This is the inverse side, owned by MessageReception.message. Adding a reception to this list
     * writes nothing unless that reception's message is also set.
     */
    @OneToMany(mappedBy = "message")
    private List<MessageReception> messageReceptions = new ArrayList<>();

    /**
     * Filled at construction and excluded from UPDATE statements, so a later setCreateAt only
     * reaches the database on insert.
     */
    @Column(updatable = false)
    private Date createAt = new Date();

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

    public User getSender() {
        return sender;
    }

    public void setSender(User sender) {
        this.sender = sender;
    }

    public List<MessageReception> getMessageReceptions() {
        return messageReceptions;
    }

    public void setMessageReceptions(List<MessageReception> messageReceptions) {
        this.messageReceptions = messageReceptions;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }
}
