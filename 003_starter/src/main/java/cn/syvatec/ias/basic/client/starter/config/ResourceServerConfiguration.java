package cn.syvatec.ias.basic.client.starter.config;

import javax.servlet.http.HttpServletRequest;

import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.oauth2.config.annotation.web.configuration.EnableResourceServer;
import org.springframework.security.oauth2.config.annotation.web.configuration.ResourceServerConfigurerAdapter;
import org.springframework.security.web.util.matcher.AntPathRequestMatcher;
import org.springframework.security.web.util.matcher.OrRequestMatcher;
import org.springframework.security.web.util.matcher.RequestMatcher;

/**
 * 资源服务：/resource/** 以及带 bearer token 的请求（其他服务的 Feign 调用、curl）按 token 认证；
 * 其余请求交给单点登录（浏览器转到登录页）。
 */
@Configuration
@EnableResourceServer
public class ResourceServerConfiguration extends ResourceServerConfigurerAdapter {

    @Override
    public void configure(HttpSecurity http) throws Exception {
        // Because of requestMatcher only matching requests enter this chain; for them any valid
        // token is enough, with no role check here.
        http.requestMatcher(new OrRequestMatcher(new AntPathRequestMatcher("/resource/**"), new BearerTokenRequestMatcher()))
                .authorizeRequests().anyRequest().authenticated();
    }

    /**
     * 请求头 Authorization: Bearer ... 或参数 access_token
     */
    private static class BearerTokenRequestMatcher implements RequestMatcher {
        @Override
        public boolean matches(HttpServletRequest request) {
            String authorization = request.getHeader("Authorization");
            // The scheme is compared case-insensitively with a trailing space, so "Bearer abc" and
            // "bearer abc" match but "Bearerabc" and a Basic header do not; any access_token
            // parameter also matches, even an empty one.
            return (authorization != null && authorization.toLowerCase().startsWith("bearer "))
                    || request.getParameter("access_token") != null;
        }
    }
}
