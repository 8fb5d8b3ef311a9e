/*
 * Turns a CustomInsufficientAuthenticationException thrown from a controller into a fixed Chinese
 * text response body; the exception's contents are not used, and no status code is set here.
 */
package cn.syvatec.ias.basic.client.starter.config;

import cn.syvatec.ias.basic.client.starter.exception.CustomInsufficientAuthenticationException;

import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestControllerAdvice;

@RestControllerAdvice
public class InterfaceExceptionHandler {

    @ResponseBody
    @ExceptionHandler(CustomInsufficientAuthenticationException.class)
    public String businessInterfaceException(CustomInsufficientAuthenticationException e){
        return "出错啦，CustomInsufficientAuthenticationException";
    }

}
