/*
 * Unchecked route error; if it escapes a Spring MVC handler, Spring answers with status 406 Not
 * Acceptable.
 */
package cn.syvatec.ias.geo.twin.platform.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * @description 路由异常
 */
@ResponseStatus(value= HttpStatus.NOT_ACCEPTABLE)
public class RouteException extends RuntimeException{
    public RouteException(String message) {
        super(message);
    }
}
