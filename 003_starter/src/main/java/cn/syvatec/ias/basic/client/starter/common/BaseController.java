/*
 * Gives controller subclasses the signed-in user name from the Spring Security context, a
 * request's client address and full URL, and the configured authentication-service address.
 */
package cn.syvatec.ias.basic.client.starter.common;

import cn.syvatec.ias.basic.utils.RequestUtil;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.security.authentication.AnonymousAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * 所有 controller 的基类
 */
public abstract class BaseController {

    /**
     * 认证服务（basic-service）的浏览器地址
     */
    @Value("${app.web-basic-service:}")
    private String oauthUrl;

    /**
     * 当前登录用户名，未登录时为 null
     */
    public String getUsername() {
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        // Anonymous authentication counts as not signed in, so callers get null rather than the
        // anonymous principal's name.
        if (authentication == null || authentication instanceof AnonymousAuthenticationToken) {
            return null;
        }
        return authentication.getName();
    }

    public String getClientIP(HttpServletRequest request) {
        // Delegates to RequestUtil, so a proxy header takes precedence over the socket address.
        return RequestUtil.getIPAddress(request);
    }

    public String getRequestUrl(HttpServletRequest request) {
        // getRequestURL gives scheme, host, port and path but not the query string.
        return request.getRequestURL().toString();
    }

    public String getOauthUrl() {
        // Empty string, not null, when app.web-basic-service is unset, because of the empty
        // default in the @Value expression.
        return oauthUrl;
    }
}
