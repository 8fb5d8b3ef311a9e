/*
 * Runs during logout to write an audit entry and, unless synchronized logout is off, to expire the
 * user's sessions. If the system configuration's synLogout is 0, only the log is written.
 * Otherwise sessions are looked up in SyvatecSessionRegistryImpl both by user name and by
 * principal object, merged, marked expired and written back.
 */
package cn.syvatec.ias.basic.security;

import cn.syvatec.ias.basic.domain.dto.LogDto;
import cn.syvatec.ias.basic.domain.dto.SystemConfigDto;
import cn.syvatec.ias.basic.service.LogService;
import cn.syvatec.ias.basic.service.SystemConfigService;
import cn.syvatec.ias.basic.utils.RequestUtil;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.session.SessionInformation;
import org.springframework.security.core.session.SessionRegistry;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.web.authentication.logout.LogoutHandler;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class SyvatecSecurityContextLogoutHandler implements LogoutHandler {


    @Autowired
    private SessionRegistry sessionRegistry;

    @Autowired
    private LogService logService;

    @Autowired
    private SystemConfigService systemConfigService;

    @Override
    public void logout(HttpServletRequest request, HttpServletResponse response, Authentication authentication) {
        // With no authentication there is no user to log and no sessions to expire, so the handler
        // does nothing.
        if (authentication == null) {
            return;
        }
        // The audit entry is saved before the synLogout check, so logouts are logged even when
        // sessions are left alone.
        logoutLog(request, authentication);

        SystemConfigDto systemConfigDto = systemConfigService.findOne();

        // A null synLogout counts as enabled; only an explicit 0 skips expiring sessions.
        if (systemConfigDto.getSynLogout() != null && systemConfigDto.getSynLogout() == 0) {
            return;
        }
        SyvatecSessionRegistryImpl syvatecSessionRegistry = (SyvatecSessionRegistryImpl) sessionRegistry;
        // The registry is queried with the user name string and again with the principal object,
        // and both lists are added without removing duplicates.
        List<SessionInformation> clientSessions = syvatecSessionRegistry.getAllSessions(((UserDetails) authentication.getPrincipal()).getUsername(), false);
        List<SessionInformation> authSessions = syvatecSessionRegistry.getAllSessions(authentication.getPrincipal(), false);
        List<SessionInformation> sessionInformations = new ArrayList<>();
        if (!CollectionUtils.isEmpty(clientSessions)) {
            sessionInformations.addAll(clientSessions);
        }
        if (!CollectionUtils.isEmpty(authSessions)) {
            sessionInformations.addAll(authSessions);
        }

        for (SessionInformation sessionInformation : sessionInformations) {
            sessionInformation.expireNow();
            // After expireNow marks an entry, it is stored back in the registry under its session
            // id.
            syvatecSessionRegistry.addSessionInfo(sessionInformation.getSessionId(), sessionInformation);
        }

    }

    /**
     * Saves the logout audit entry at once with an empty request URL. The principal must be a
     * UserDetails, the same cast that logout makes later.
     */
    private void logoutLog(HttpServletRequest request, Authentication authentication) {
        LogDto logDto = new LogDto();
        logDto.setEvent("注销");
        logDto.setIp(RequestUtil.getIPAddress(request));
        logDto.setRequestUrl("");
        logDto.setTarget("无");
        logDto.setUsername(((UserDetails) authentication.getPrincipal()).getUsername());
        logDto.setDescription("注销成功！");
        logService.save(logDto);
    }
}
