/*
 * Unchecked exception that Spring's @ResponseStatus turns into an HTTP 406 Not Acceptable reply
 * when a web handler lets it propagate.
 */
package cn.syvatec.ias.datagovern.exeption;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * 地图相关异常类
 * */
@ResponseStatus(code = HttpStatus.NOT_ACCEPTABLE)
public class MapException extends RuntimeException {

    public MapException(String msg, Throwable t) {
        super(msg, t);
    }

    public MapException(String msg) {
        super(msg);
    }
}
