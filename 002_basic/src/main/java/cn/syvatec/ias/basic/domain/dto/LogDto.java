/*
 * Plain data carrier for one log record. Every field, the occurrence time included, is held as a
 * String, so this class does no date parsing or formatting.
 */
package cn.syvatec.ias.basic.domain.dto;

/**
 * 日志
 */
public class LogDto {
    private String id;
    /**
     * Event and target are free text; no set of allowed values is enforced here.
     */
    private String event;
    private String target;
    private String username;
    /**
     * Client address as text; no address format is checked.
     */
    private String ip;
    private String requestUrl;
    private String module;
    /**
     * Kept as text rather than a Date, so readers get exactly the format the producer wrote.
     */
    private String occurredTime;
    /**
     * Free-form description; null until set.
     */
    private String description;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
