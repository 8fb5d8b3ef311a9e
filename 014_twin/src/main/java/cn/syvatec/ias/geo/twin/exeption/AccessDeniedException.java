/*
 * An unchecked exception for a refused operation, which Spring turns into a 403 response.
 */
package cn.syvatec.ias.geo.twin.exeption;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * 无权访问（例如操作他人的地图）；逃出 Spring MVC 处理方法时响应 403
 */
@ResponseStatus(code = HttpStatus.FORBIDDEN)
public class AccessDeniedException extends RuntimeException {

    /**
     * The message is passed to RuntimeException and is read back with getMessage.
     */
    public AccessDeniedException(String msg) {
        super(msg);
    }
}
