package cn.syvatec.ias.basic.client.starter.config;

import org.springframework.context.annotation.Configuration;

/**
 * 单点登录由 SsoWebSecurityConfiguration 通过 SsoSecurityConfigurer 配置，这里不再重复加入单点登录过滤器
 */
@Configuration
public class OAuth2SsoCustomConfiguration {
}
