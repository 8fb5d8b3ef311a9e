/*
 * Unchecked map error that Spring MVC reports as HTTP 406 Not Acceptable when a handler throws it.
 */
package cn.syvatec.ias.geo.twin.exeption;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(code = HttpStatus.NOT_ACCEPTABLE)
public class MapException extends RuntimeException {

    /**
     * Keeps the underlying cause attached to the exception.
     */
    public MapException(String msg,Throwable t){
        super(msg,t);
    }

    public MapException(String msg){
        super(msg);
    }
}
