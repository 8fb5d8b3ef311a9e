/*
 * Implements Spring Security's SessionRegistry on Redis, so every process that shares one Redis
 * sees the same session records. registerNewSession writes a per-session hash and adds the session
 * id and its principal key to two sets. getSessionInformation rebuilds a SessionInformation from
 * that hash, and the lookups by principal read the sets and drop ids whose hash is gone.
 * addSessionInfo writes the expired state back, which is how one process can mark sessions seen by
 * another as no longer valid. On a SessionDestroyedEvent the session's hash and set entry are
 * removed, and the principal key is dropped once its last session is gone.
 */
package cn.syvatec.ias.basic.session;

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
import org.springframework.security.core.userdetails.UserDetails;

/**
 * Redis 中的会话登记，认证服务（basic-service）与各客户端程序（starter）共用这一实现与布局，
 * 这样在认证服务注销时能使客户端的会话一并失效。
 *
 * <pre>
 * Redis 键（值均为纯文本，StringRedisTemplate 读写，不依赖任何类）：
 *   SYVATEC_SESSION:principals               set   所有 principalKey
 *   SYVATEC_SESSION:principal:{principalKey} set   该 principalKey 的会话 id
 *   SYVATEC_SESSION:session:{sessionId}      hash  principalKey = {principalKey}
 *                                                  lastRequest  = 毫秒时间戳
 *                                                  expired      = "0" | "1"
 * principalKey：
 *   USER_AUTH_{username}    principal 为 UserDetails（在认证服务登录的会话）
 *   USER_CLIENT_{username}  principal 为用户名字符串或其他（客户端程序的会话）
 * 注销时认证服务把该用户两种 principalKey 下的会话都写成 expired = "1"；
 * 客户端在 getSessionInformation 中读到 expired = "1" 即视为会话失效。
 * </pre>
 */
public class SyvatecRedisSessionRegistry implements SessionRegistry, ApplicationListener<SessionDestroyedEvent> {

    private static final String KEY_PREFIX = "SYVATEC_SESSION:";
    private static final String PRINCIPALS_KEY = KEY_PREFIX + "principals";
    private static final String PRINCIPAL_KEY_PREFIX = KEY_PREFIX + "principal:";
    private static final String SESSION_KEY_PREFIX = KEY_PREFIX + "session:";
    private static final String AUTH_PREFIX = "USER_AUTH_";
    private static final String CLIENT_PREFIX = "USER_CLIENT_";

    private static final String FIELD_PRINCIPAL = "principalKey";
    private static final String FIELD_LAST_REQUEST = "lastRequest";
    private static final String FIELD_EXPIRED = "expired";

    /**
     * Field-injected when Spring builds the bean through the no-argument constructor, otherwise
     * passed to the second constructor; every method needs it set before use.
     */
    @Autowired
    private StringRedisTemplate redisTemplate;

    public SyvatecRedisSessionRegistry() {
    }

    public SyvatecRedisSessionRegistry(StringRedisTemplate redisTemplate) {
        this.redisTemplate = redisTemplate;
    }

    /**
     * UserDetails 得到 USER_AUTH_ 前缀，其余（用户名字符串等）得到 USER_CLIENT_ 前缀
     */
    private static String principalKey(Object principal) {
        // UserDetails is checked before Principal, so an object that is both gets USER_AUTH_.
        // Anything else is joined as text: the string admin gives USER_CLIENT_admin, and null
        // gives USER_CLIENT_null.
        if (principal instanceof UserDetails) {
            return AUTH_PREFIX + ((UserDetails) principal).getUsername();
        } else if (principal instanceof Principal) {
            return CLIENT_PREFIX + ((Principal) principal).getName();
        }
        return CLIENT_PREFIX + principal;
    }

    /**
     * @return principalKey（String）列表
     */
    @Override
    public List<Object> getAllPrincipals() {
        // Returns the stored prefixed key strings such as USER_AUTH_admin, not principal objects;
        // a missing set gives an empty list.
        Set<String> keys = redisTemplate.opsForSet().members(PRINCIPALS_KEY);
        return keys == null ? new ArrayList<>() : new ArrayList<>(keys);
    }

    @Override
    public List<SessionInformation> getAllSessions(Object principal, boolean includeExpiredSessions) {
        // Maps the principal to its key first, so a UserDetails and a plain username string for
        // the same user look in different sets.
        return getSessionsByPrincipalKey(principalKey(principal), includeExpiredSessions);
    }

    public List<SessionInformation> getSessionsByPrincipalKey(String principalKey, boolean includeExpiredSessions) {
        List<SessionInformation> list = new ArrayList<>();
        Set<String> sessionIds = redisTemplate.opsForSet().members(PRINCIPAL_KEY_PREFIX + principalKey);
        if (sessionIds == null) {
            return list;
        }
        for (String sessionId : sessionIds) {
            SessionInformation info = getSessionInformation(sessionId);
            // An id whose hash no longer exists is removed from the set. The loop runs over
            // members already fetched from Redis, so removing one does not disturb it.
            if (info == null) {
                redisTemplate.opsForSet().remove(PRINCIPAL_KEY_PREFIX + principalKey, sessionId);
            } else if (includeExpiredSessions || !info.isExpired()) {
                list.add(info);
            }
        }
        return list;
    }

    @Override
    public SessionInformation getSessionInformation(String sessionId) {
        Map<Object, Object> hash = redisTemplate.opsForHash().entries(SESSION_KEY_PREFIX + sessionId);
        // An empty map means no such hash, and that is reported as null.
        if (hash == null || hash.isEmpty()) {
            return null;
        }
        // String.valueOf turns a missing field into the text null instead of throwing.
        String principalKey = String.valueOf(hash.get(FIELD_PRINCIPAL));
        // Strips whichever prefix is present: USER_CLIENT_admin becomes admin, and a key with
        // neither prefix is kept whole. The rebuilt principal is therefore always a bare string,
        // whatever type was registered.
        String username = principalKey.startsWith(AUTH_PREFIX) ? principalKey.substring(AUTH_PREFIX.length())
                : principalKey.startsWith(CLIENT_PREFIX) ? principalKey.substring(CLIENT_PREFIX.length()) : principalKey;
        Object lastRequest = hash.get(FIELD_LAST_REQUEST);
        // A missing lastRequest becomes time 0 ms; a value that is not a number makes
        // Long.parseLong throw NumberFormatException.
        SessionInformation info = new SessionInformation(username, sessionId,
                new Date(lastRequest == null ? 0L : Long.parseLong(lastRequest.toString())));
        // Only the exact text 1 marks the session expired; 0, a missing field or any other value
        // leaves it active.
        if ("1".equals(hash.get(FIELD_EXPIRED))) {
            info.expireNow();
        }
        return info;
    }

    @Override
    public void refreshLastRequest(String sessionId) {
        String key = SESSION_KEY_PREFIX + sessionId;
        // Checking first keeps a refresh for an unknown session from creating a hash that holds
        // only lastRequest and no principalKey; the check and the write are two separate commands,
        // not one atomic step.
        if (Boolean.TRUE.equals(redisTemplate.hasKey(key))) {
            redisTemplate.opsForHash().put(key, FIELD_LAST_REQUEST, String.valueOf(System.currentTimeMillis()));
        }
    }

    @Override
    public void registerNewSession(String sessionId, Object principal) {
        // Writes the hash before adding to the sets, so an id found in a set normally has a hash.
        // Registering an existing id again overwrites its fields and resets expired to 0.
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
        // The principal key comes from the session's own hash, so if that hash is already gone
        // nothing is removed, not even a leftover set member.
        Object principalKey = redisTemplate.opsForHash().get(SESSION_KEY_PREFIX + sessionId, FIELD_PRINCIPAL);
        if (principalKey == null) {
            return;
        }
        removeSessionInformationByPrincipalKey(principalKey.toString(), sessionId);
        Long left = redisTemplate.opsForSet().size(PRINCIPAL_KEY_PREFIX + principalKey);
        // An empty or missing id set means no sessions remain for this key, so the key is also
        // taken out of the principals set.
        if (left == null || left == 0) {
            removePrincipal(principalKey.toString());
        }
    }

    public void removePrincipal(String principalKey) {
        // Deletes the key's set of session ids and its entry in the principals set, but not the
        // session hashes.
        redisTemplate.delete(PRINCIPAL_KEY_PREFIX + principalKey);
        redisTemplate.opsForSet().remove(PRINCIPALS_KEY, principalKey);
    }

    public void removeSessionInformationByPrincipalKey(String principalKey, String sessionId) {
        // Deletes one session's hash and its id in that key's set; the principals set is left as
        // it is.
        redisTemplate.delete(SESSION_KEY_PREFIX + sessionId);
        redisTemplate.opsForSet().remove(PRINCIPAL_KEY_PREFIX + principalKey, sessionId);
    }

    /**
     * 写回会话信息（最后请求时间、是否失效）
     */
    public void addSessionInfo(String sessionId, SessionInformation sessionInformation) {
        String key = SESSION_KEY_PREFIX + sessionId;
        Object principalKey = redisTemplate.opsForHash().get(key, FIELD_PRINCIPAL);
        // An existing hash keeps its stored principal key. Only when none is stored is a key
        // derived from the SessionInformation's principal and the id added to both sets. A
        // SessionInformation rebuilt by getSessionInformation holds a bare string, so the derived
        // key gets USER_CLIENT_.
        if (principalKey == null) {
            principalKey = principalKey(sessionInformation.getPrincipal());
            redisTemplate.opsForSet().add(PRINCIPAL_KEY_PREFIX + principalKey, sessionId);
            redisTemplate.opsForSet().add(PRINCIPALS_KEY, principalKey.toString());
        }
        Map<String, String> hash = new HashMap<>();
        hash.put(FIELD_PRINCIPAL, principalKey.toString());
        // getLastRequest must not be null; the time is stored as millisecond text.
        hash.put(FIELD_LAST_REQUEST, String.valueOf(sessionInformation.getLastRequest().getTime()));
        // Writing 1 here is what getSessionInformation later reads as expired, in this process or
        // any other that shares the same Redis.
        hash.put(FIELD_EXPIRED, sessionInformation.isExpired() ? "1" : "0");
        redisTemplate.opsForHash().putAll(key, hash);
    }

    @Override
    public void onApplicationEvent(SessionDestroyedEvent event) {
        // Runs when Spring publishes a session-destroyed event and removes the registry entries
        // for that session id.
        removeSessionInformation(event.getId());
    }
}
