/*
 * Produces the redirect view name returned at logout. It first clears the current authentication,
 * then sends the browser to the web-basic-service /logout endpoint with a redirect_uri. That
 * redirect_uri points either at a configured third-party logout URL or back into this application.
 * The choice depends only on whether system.thirdParty.logoutUrl is blank.
 */
package cn.syvatec.ias.basic.client.starter.common;

import java.time.LocalDateTime;
import java.time.ZoneOffset;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.web.authentication.logout.SecurityContextLogoutHandler;
import org.springframework.util.StringUtils;

/**
 *  @description 登出层重定向URL处理器
 */
public class LogoutUrlHandler {

    private static final Logger log = LoggerFactory.getLogger(LogoutUrlHandler.class);

    @Value("${app.web-basic-service}")
    private String oauth;

    @Value("${system.thirdParty.loginUrl:/login}")
    private String thirdParty_loginUrl;

    @Value("${security.login-success-url}")
    private String loginSuccessUrl;

    @Value("${security.logout-success-url}")
    private String logoutSuccessUrl;

    @Value("${system.thirdParty.logoutUrl:}")
    private String logoutUrl;

    /**
     * 登出URL处理
     *
     * @param request
     * @param response
     * @return
     */
    public String processLogoutUrl(HttpServletRequest request, HttpServletResponse response) {
        // 注销操作
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        // SecurityContextLogoutHandler invalidates the session and clears the context. The
        // setAuthentication(null) that follows also covers the case where no authentication was
        // present.
        if (authentication != null) {
            new SecurityContextLogoutHandler().logout(request, response, authentication);
        }
        SecurityContextHolder.getContext().setAuthentication(null);
        // With a third-party logout URL configured, the redirect becomes
        // {oauth}/logout?redirect_uri={logoutUrl}?returnUrl={loginUrl}, where loginUrl defaults to
        // /login.
        if (!"".equals(logoutUrl.trim())) {
            log.info("redirect to {}", getAccountLogoutPath().concat("?redirect_uri=" + getThirdLogoutPath()));
            return "redirect:".concat(getAccountLogoutPath().concat("?redirect_uri=" + getThirdLogoutPath()));
        } else {
            LocalDateTime now = LocalDateTime.now();
            // Treats the local date-time as UTC+8 and converts it to epoch milliseconds, which is
            // appended as the t query parameter.
            long epochSecond = now.toInstant(ZoneOffset.ofHours(8)).toEpochMilli();
            System.out.println(getAccountLogoutPath().concat("?redirect_uri=" + getRequestPath(request).concat(loginSuccessUrl).concat("?t=").concat(String.valueOf(epochSecond))));
            // An empty security.logout-success-url sends the user back to the login-success URL;
            // otherwise the logout-success URL is used. Both are prefixed with this application's
            // base address.
            if (StringUtils.isEmpty(logoutSuccessUrl)) {
                return "redirect:".concat(getAccountLogoutPath().concat("?redirect_uri=" +
                        getRequestPath(request).concat(loginSuccessUrl).concat("?t=").concat(String.valueOf(epochSecond))));
            } else {
                return "redirect:".concat(getAccountLogoutPath().concat("?redirect_uri=" + getRequestPath(request).concat(logoutSuccessUrl).concat("?t=").concat(String.valueOf(epochSecond))));
            }
        }
    }

    /**
     * 获取登出路径
     *
     * @return
     */
    private String getAccountLogoutPath() {
        return oauth.concat("/logout");
    }

    /**
     * 获取当前应用访问请求路径
     *
     * @param request
     * @return
     */
    private String getRequestPath(HttpServletRequest request) {
        return request.getScheme().concat("://").concat(request.getServerName()).concat(":")
                .concat(String.valueOf(request.getServerPort())).concat(request.getContextPath());
    }

    /**
     * 获取第三方登出路径
     *
     * @return
     */
    private String getThirdLogoutPath() {
        return logoutUrl + "?returnUrl=" + thirdParty_loginUrl;
    }

}
