/*
 * Elasticsearch document in the basic_log index recording one event: who did it, from which IP and
 * request URL, on which target and module, with a description and a time. Every field except id is
 * mapped as keyword, so searches match whole values exactly and sort or range over the raw text,
 * not over analysed words.
 */
package cn.syvatec.ias.basic.model.entity;

import org.springframework.data.annotation.Id;
import org.springframework.data.elasticsearch.annotations.Document;
import org.springframework.data.elasticsearch.annotations.Field;
import org.springframework.data.elasticsearch.annotations.FieldType;

/**
 * 日志（Elasticsearch 文档）。
 * occurredTime 以 "yyyy-MM-dd HH:mm:ss" 文本保存为 keyword，字典序即时间顺序，可直接做范围查询。
 */
@Document(indexName = "basic_log")
public class Log {

    /**
     * This is Spring Data's Id annotation, not the JPA one. When the id is null at save,
     * Elasticsearch generates one.
     */
    @Id
    private String id;

    @Field(type = FieldType.Keyword)
    private String event;

    @Field(type = FieldType.Keyword)
    private String target;

    @Field(type = FieldType.Keyword)
    private String username;

    @Field(type = FieldType.Keyword)
    private String ip;

    @Field(type = FieldType.Keyword)
    private String requestUrl;

    /**
     * Also a keyword, so a description is found only by its full text, not by the words inside it.
     */
    @Field(type = FieldType.Keyword)
    private String description;

    @Field(type = FieldType.Keyword)
    private String module;

    /**
     * The text must keep the fixed-width, zero-padded pattern, e.g. hour 09 and not 9, or text
     * order and time order drift apart and range queries miss entries.
     */
    @Field(type = FieldType.Keyword)
    private String occurredTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getOccurredTime() {
        return occurredTime;
    }

    public void setOccurredTime(String occurredTime) {
        this.occurredTime = occurredTime;
    }
}
