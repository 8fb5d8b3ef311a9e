/*
 * Handles a session found to be expired by the concurrency control. It tells the browser to reload
 * at once, expires each cookie the request carried, and then flushes so the response is committed.
 */
package cn.syvatec.ias.basic.client.starter.config;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.security.web.session.SessionInformationExpiredEvent;
import org.springframework.security.web.session.SessionInformationExpiredStrategy;

/**
 * 用户被迫下线，清除缓存的cookie
 *
 */
public class SyvatecSessionInformationExpiredStrategy implements SessionInformationExpiredStrategy {
    protected final Log logger = LogFactory.getLog(SyvatecSessionInformationExpiredStrategy.class);

    @Override
    public void onExpiredSessionDetected(SessionInformationExpiredEvent event) throws IOException, ServletException {
        HttpServletResponse response = event.getResponse();
        HttpServletRequest request = event.getRequest();
        // "Refresh: 0" makes the browser reload the current page at once, and that reload goes out
        // without the cookies removed below.
        response.setHeader("Refresh", "0");
        if (request.getCookies() != null) {
            for (Cookie cookie : request.getCookies()) {
                if (logger.isDebugEnabled()) {
                    logger.debug("delete cookie:" + cookie.getName());
                }
                // A browser replaces a cookie only when both name and path match. Request cookies
                // carry no path, so the context path is assumed, or "/" for the root context.
                cookie.setPath(request.getContextPath().isEmpty() ? "/" : request.getContextPath());
                cookie.setMaxAge(0);
                response.addCookie(cookie);
            }
        }
        // Flushing commits the response, so nothing later can change its headers or status.
        response.flushBuffer();
    }
}
