/*
 * Carries one log entry as plain strings: event, target, user, IP, request URL, time and
 * description.
 */
package cn.syvatec.ias.cim.domain.dto;

import lombok.Getter;
import lombok.Setter;

/**
 * @Description 日志Dto
 */
@Getter
@Setter
public class LogDto {
    private String id;
    private String event;
    private String target;
    private String username;
    private String ip;
    private String requestUrl;
    /**
     * The occurrence time is kept as text rather than a Date.
     */
    private String occurredTime;
    private String description;
}
