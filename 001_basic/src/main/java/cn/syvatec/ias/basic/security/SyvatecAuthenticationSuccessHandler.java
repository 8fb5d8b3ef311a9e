/*
 * Handles a successful form login by recording it on the user, building an audit entry and
 * choosing where to redirect. If there is no saved request, or the saved request has no URL, it
 * goes to the login success URL from the system configuration. If the default target is forced or
 * a target-URL parameter is present, it defers to the parent handler's target. Otherwise it
 * returns to the originally requested URL, and each branch saves the audit entry with the chosen
 * URL.
 */
package cn.syvatec.ias.basic.security;

import cn.syvatec.ias.basic.domain.dto.LogDto;
import cn.syvatec.ias.basic.domain.dto.SystemConfigDto;
import cn.syvatec.ias.basic.service.LogService;
import cn.syvatec.ias.basic.service.SystemConfigService;
import cn.syvatec.ias.basic.service.UserService;
import cn.syvatec.ias.basic.utils.RequestUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.web.authentication.SimpleUrlAuthenticationSuccessHandler;
import org.springframework.security.web.savedrequest.HttpSessionRequestCache;
import org.springframework.security.web.savedrequest.RequestCache;
import org.springframework.security.web.savedrequest.SavedRequest;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class SyvatecAuthenticationSuccessHandler extends SimpleUrlAuthenticationSuccessHandler {

    protected final Log logger = LogFactory.getLog(getClass());

    /**
     * This session-backed cache holds the request that triggered the login. It can be replaced
     * through setRequestCache, and it must be the same cache the security filter chain saves into.
     */
    private RequestCache requestCache = new HttpSessionRequestCache();

    @Autowired
    SystemConfigService systemConfigService;

    @Autowired
    LogService logService;

    @Autowired
    UserService userService;

    @Override
    public void onAuthenticationSuccess(HttpServletRequest request, HttpServletResponse response, Authentication authentication) throws ServletException, IOException {
        // The principal must be a UserDetails; any other type throws ClassCastException before
        // anything is recorded or logged.
        UserDetails userDetails = (UserDetails) authentication.getPrincipal();
        // This runs before any redirect decision, so the login is recorded on the user even if
        // later steps fail.
        userService.loginSuccess(userDetails.getUsername());
        SavedRequest savedRequest = requestCache.getRequest(request, response);
        LogDto logDto = loginSuccessLog(request, authentication);
        SystemConfigDto systemConfigDto = systemConfigService.findOne();
        String loginSuccessUrl = systemConfigDto.getLoginSuccessUrl();
        if (savedRequest == null) {
            getRedirectStrategy().sendRedirect(request, response, loginSuccessUrl);
            logDto.setRequestUrl(systemConfigDto.getLoginSuccessUrl());
            logService.save(logDto);
            super.onAuthenticationSuccess(request, response, authentication);
        } else {
            String url = savedRequest.getRedirectUrl();
            if (null == url) {
                getRedirectStrategy().sendRedirect(request, response, loginSuccessUrl);
                logDto.setRequestUrl(loginSuccessUrl);
                logService.save(logDto);
                return;
            }

            String targetUrlParameter = getTargetUrlParameter();
            // This follows the parent handler's rule. The saved request is dropped, and
            // determineTargetUrl picks the default or parameter URL, which is also the URL logged.
            if (isAlwaysUseDefaultTargetUrl()
                    || (targetUrlParameter != null && StringUtils.hasText(request
                    .getParameter(targetUrlParameter)))) {
                requestCache.removeRequest(request, response);
                logDto.setRequestUrl(determineTargetUrl(request, response));
                logService.save(logDto);
                super.onAuthenticationSuccess(request, response, authentication);
                return;
            }

            // Removes the stored login-failure attribute from the session before returning to the
            // saved URL; the saved request stays in the cache.
            clearAuthenticationAttributes(request);
            logger.debug("Redirecting to DefaultSavedRequest Url: " + url);
            logDto.setRequestUrl(url);
            logService.save(logDto);
            getRedirectStrategy().sendRedirect(request, response, url);
        }
    }

    /**
     * Builds the audit entry without saving it: event, client IP, user name, and fixed target and
     * description. The caller sets the request URL and saves it.
     */
    private LogDto loginSuccessLog(HttpServletRequest request, Authentication authentication) {
        LogDto logDto = new LogDto();
        logDto.setEvent("登录");
        logDto.setIp(RequestUtil.getIPAddress(request));
        logDto.setTarget("无");
        logDto.setUsername(authentication.getName());
        logDto.setDescription("登录成功！");
        return logDto;
    }

    public void setRequestCache(RequestCache requestCache) {
        this.requestCache = requestCache;
    }
}
