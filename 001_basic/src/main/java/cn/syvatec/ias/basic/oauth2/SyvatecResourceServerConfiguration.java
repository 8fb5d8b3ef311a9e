/*
 * Protects paths under /resource/ as an OAuth2 resource server.
 */
package cn.syvatec.ias.basic.oauth2;

import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configurers.ExpressionUrlAuthorizationConfigurer;
import org.springframework.security.oauth2.config.annotation.web.configuration.EnableResourceServer;
import org.springframework.security.oauth2.config.annotation.web.configuration.ResourceServerConfigurerAdapter;

/**
 * 资源服务
 *
 */
@Configuration
@EnableResourceServer
public class SyvatecResourceServerConfiguration extends ResourceServerConfigurerAdapter {

    @Override
    public void configure(HttpSecurity http) throws Exception {
        http.requestMatchers().antMatchers("/resource/**").and().authorizeRequests()
                .anyRequest() // 其他地址的访问均需验证权限
                .access("#oauth2.hasScope('basic')");
    }

}
