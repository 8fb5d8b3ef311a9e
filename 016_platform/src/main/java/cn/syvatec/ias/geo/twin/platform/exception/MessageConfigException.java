/*
 * Unchecked message-configuration error; if it escapes a Spring MVC handler, Spring answers with
 * status 303 See Other.
 */
package cn.syvatec.ias.geo.twin.platform.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * @description 消息配置相关异常类
 */
@ResponseStatus(value= HttpStatus.SEE_OTHER)
public class MessageConfigException extends RuntimeException{
    public MessageConfigException(String message) {
        super(message);
    }
}
