/*
 * Redis-backed session registry for the authorization service. It adds nothing to
 * SyvatecRedisSessionRegistry, so its sessions use the same Redis key layout as the client
 * programs.
 */
package cn.syvatec.ias.basic.security;

import cn.syvatec.ias.basic.session.SyvatecRedisSessionRegistry;

import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * 认证服务的会话登记（Redis），与客户端程序共用 {@link SyvatecRedisSessionRegistry} 的布局
 */
public class SyvatecSessionRegistryImpl extends SyvatecRedisSessionRegistry {

    public SyvatecSessionRegistryImpl(StringRedisTemplate redisTemplate) {
        super(redisTemplate);
    }
}
