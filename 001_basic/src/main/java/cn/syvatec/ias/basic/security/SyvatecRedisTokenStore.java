/*
 * Keeps OAuth2 access and refresh tokens in Redis by passing the connection factory straight to
 * Spring's RedisTokenStore, with no added behavior.
 */
package cn.syvatec.ias.basic.security;

import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.security.oauth2.provider.token.store.redis.RedisTokenStore;

/**
 * 令牌存放在 Redis 中（JDK 序列化）
 */
public class SyvatecRedisTokenStore extends RedisTokenStore {

    public SyvatecRedisTokenStore(RedisConnectionFactory connectionFactory) {
        super(connectionFactory);
    }
}
