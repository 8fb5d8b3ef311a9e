package cn.syvatec.ias.basic.client.starter.config;

import java.security.Principal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationListener;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.security.core.session.SessionDestroyedEvent;
import org.springframework.security.core.session.SessionInformation;
import org.springframework.security.core.session.SessionRegistry;

/**
 * 客户端会话登记，与认证服务（basic-service 的 cn.syvatec.ias.basic.security.SyvatecSessionRegistryImpl）
 * 共用 Redis 中的同一布局，认证服务注销时按用户名把客户端会话写成失效，下次请求由 ConcurrentSessionFilter 结束本地会话。
 *
 * <pre>
 *   SYVATEC_SESSION:principals               set   所有 principalKey
 *   SYVATEC_SESSION:principal:{principalKey} set   该 principalKey 的会话 id
 *   SYVATEC_SESSION:session:{sessionId}      hash  principalKey / lastRequest（毫秒）/ expired（"0" | "1"）
 * 客户端会话的 principal 为用户名字符串，principalKey = USER_CLIENT_{username}
 * </pre>
 */
public class SyvatecSessionRegistryImpl implements SessionRegistry, ApplicationListener<SessionDestroyedEvent> {

    private static final String PRINCIPALS_KEY = "SYVATEC_SESSION:principals";
    private static final String PRINCIPAL_KEY_PREFIX = "SYVATEC_SESSION:principal:";
    private static final String SESSION_KEY_PREFIX = "SYVATEC_SESSION:session:";
    private static final String CLIENT_PREFIX = "USER_CLIENT_";

    private static final String FIELD_PRINCIPAL = "principalKey";
    private static final String FIELD_LAST_REQUEST = "lastRequest";
    private static final String FIELD_EXPIRED = "expired";

    @Autowired
    private StringRedisTemplate redisTemplate;

    private String principalKey(Object principal) {
        if (principal instanceof Principal) {
            return CLIENT_PREFIX + ((Principal) principal).getName();
        }
        return CLIENT_PREFIX + principal;
    }

    @Override
    public List<Object> getAllPrincipals() {
        Set<String> keys = redisTemplate.opsForSet().members(PRINCIPALS_KEY);
        return keys == null ? new ArrayList<>() : new ArrayList<>(keys);
    }

    @Override
    public List<SessionInformation> getAllSessions(Object principal, boolean includeExpiredSessions) {
        List<SessionInformation> list = new ArrayList<>();
        Set<String> sessionIds = redisTemplate.opsForSet().members(PRINCIPAL_KEY_PREFIX + principalKey(principal));
        if (sessionIds == null) {
            return list;
        }
        for (String sessionId : sessionIds) {
            SessionInformation info = getSessionInformation(sessionId);
            if (info != null && (includeExpiredSessions || !info.isExpired())) {
                list.add(info);
            }
        }
        return list;
    }

    @Override
    public SessionInformation getSessionInformation(String sessionId) {
        Map<Object, Object> hash = redisTemplate.opsForHash().entries(SESSION_KEY_PREFIX + sessionId);
        if (hash == null || hash.isEmpty()) {
            return null;
        }
        String principalKey = String.valueOf(hash.get(FIELD_PRINCIPAL));
        String username = principalKey.startsWith(CLIENT_PREFIX) ? principalKey.substring(CLIENT_PREFIX.length()) : principalKey;
        Object lastRequest = hash.get(FIELD_LAST_REQUEST);
        SessionInformation info = new SessionInformation(username, sessionId,
                new Date(lastRequest == null ? 0L : Long.parseLong(lastRequest.toString())));
        if ("1".equals(hash.get(FIELD_EXPIRED))) {
            info.expireNow();
        }
        return info;
    }

    @Override
    public void refreshLastRequest(String sessionId) {
        String key = SESSION_KEY_PREFIX + sessionId;
        if (Boolean.TRUE.equals(redisTemplate.hasKey(key))) {
            redisTemplate.opsForHash().put(key, FIELD_LAST_REQUEST, String.valueOf(System.currentTimeMillis()));
        }
    }

    @Override
    public void registerNewSession(String sessionId, Object principal) {
        String principalKey = principalKey(principal);
        Map<String, String> hash = new HashMap<>();
        hash.put(FIELD_PRINCIPAL, principalKey);
        hash.put(FIELD_LAST_REQUEST, String.valueOf(System.currentTimeMillis()));
        hash.put(FIELD_EXPIRED, "0");
        redisTemplate.opsForHash().putAll(SESSION_KEY_PREFIX + sessionId, hash);
        redisTemplate.opsForSet().add(PRINCIPAL_KEY_PREFIX + principalKey, sessionId);
        redisTemplate.opsForSet().add(PRINCIPALS_KEY, principalKey);
    }

    @Override
    public void removeSessionInformation(String sessionId) {
        Object principalKey = redisTemplate.opsForHash().get(SESSION_KEY_PREFIX + sessionId, FIELD_PRINCIPAL);
        if (principalKey == null) {
            return;
        }
        redisTemplate.delete(SESSION_KEY_PREFIX + sessionId);
        redisTemplate.opsForSet().remove(PRINCIPAL_KEY_PREFIX + principalKey, sessionId);
        Long left = redisTemplate.opsForSet().size(PRINCIPAL_KEY_PREFIX + principalKey);
        if (left == null || left == 0) {
            redisTemplate.delete(PRINCIPAL_KEY_PREFIX + principalKey);
            redisTemplate.opsForSet().remove(PRINCIPALS_KEY, principalKey.toString());
        }
    }

    @Override
    public void onApplicationEvent(SessionDestroyedEvent event) {
        removeSessionInformation(event.getId());
    }
}
