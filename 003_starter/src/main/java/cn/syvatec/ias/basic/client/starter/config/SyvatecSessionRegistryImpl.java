package cn.syvatec.ias.basic.client.starter.config;

import cn.syvatec.ias.basic.session.SyvatecRedisSessionRegistry;

/**
 * 客户端会话登记，与认证服务共用 Redis 中的同一布局（{@link SyvatecRedisSessionRegistry}）：
 * 客户端会话的 principal 为用户名字符串，principalKey = USER_CLIENT_{username}；
 * 认证服务注销时把这些会话写成失效，下次请求由 ConcurrentSessionFilter 结束本地会话。
 */
public class SyvatecSessionRegistryImpl extends SyvatecRedisSessionRegistry {
}
