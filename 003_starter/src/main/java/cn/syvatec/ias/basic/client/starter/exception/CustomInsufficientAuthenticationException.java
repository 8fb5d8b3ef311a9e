/*
 * An InsufficientAuthenticationException subtype, so Spring Security treats it as an
 * authentication failure and starts sign-in.
 */
package cn.syvatec.ias.basic.client.starter.exception;

import org.springframework.security.authentication.InsufficientAuthenticationException;

/**
 * 未登录或登录已失效
 */
public class CustomInsufficientAuthenticationException extends InsufficientAuthenticationException {

    public CustomInsufficientAuthenticationException(String msg) {
        super(msg);
    }
}
