/*
 * Purges stale login sessions from the session registry at 02:00, 08:00, 14:00 and 20:00. Each run
 * walks every principal key held by SyvatecSessionRegistryImpl and drops principals that have no
 * sessions left. It removes each session whose last request is four or more hours old, and logs
 * the start and end time of the run.
 */
package cn.syvatec.ias.basic.schedule;

import cn.syvatec.ias.basic.security.SyvatecSessionRegistryImpl;
import cn.syvatec.ias.basic.utils.SyvatecDateUtils;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.security.core.session.SessionInformation;
import org.springframework.security.core.session.SessionRegistry;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * 在线用户session过期清理定时
 *
 */
@Component
public class ExpiredSessionCleaningSchedule {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private SessionRegistry sessionRegistry;

    /**
     * 每天2点,8点,14点,20点
     */
    @Scheduled(cron = "0 0 2,8,14,20 * * *")
    public void scheduled() {
        logger.info("==========清除REDIS中的过期session缓存, " + SyvatecDateUtils.dateToStr(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"));
        cleanExpiredSession();
        logger.info("==========清除结束, " + SyvatecDateUtils.dateToStr(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * 清除用户4小时没有活动的会话
     */
    private void cleanExpiredSession() {
        // Assumes the SessionRegistry bean is SyvatecSessionRegistryImpl; any other type throws
        // ClassCastException on every run.
        SyvatecSessionRegistryImpl syvatecSessionRegistry = (SyvatecSessionRegistryImpl) sessionRegistry;
        // Each principal is cast to String below, so the registry must hold principal keys as
        // strings.
        List<Object> principals = syvatecSessionRegistry.getAllPrincipals();
        if (CollectionUtils.isEmpty(principals)) {
            return;
        }
        Date now = new Date(System.currentTimeMillis());
        for (Object obj : principals) {
            String principalKey = (String) obj;
            List<SessionInformation> sessions = syvatecSessionRegistry.getSessionsByPrincipalKey(principalKey, true);
            if (CollectionUtils.isEmpty(sessions)) {
                syvatecSessionRegistry.removePrincipal(principalKey);
                continue;
            }
            for (SessionInformation sessionInformation : sessions) {
                // Example: a last request at 09:30 gives a cutoff of 13:30. The 14:00 run sees
                // 13:30 <= 14:00 and removes the session, while one active at 10:30 survives until
                // the 20:00 run. Equality counts as expired.
                Date temp = SyvatecDateUtils.addHours(sessionInformation.getLastRequest(), 4);
                if (temp.compareTo(now) <= 0) {
                    syvatecSessionRegistry.removeSessionInformationByPrincipalKey(principalKey, sessionInformation.getSessionId());
                }
            }
        }
    }


}
