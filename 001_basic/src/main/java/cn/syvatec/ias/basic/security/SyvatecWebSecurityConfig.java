package cn.syvatec.ias.basic.security;

import cn.syvatec.ias.basic.service.UserService;
import cn.syvatec.ias.basic.utils.SyvatecConstants;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.Collections;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.web.servlet.ServletListenerRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.HttpMethod;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.config.annotation.authentication.builders.AuthenticationManagerBuilder;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;
import org.springframework.security.core.session.SessionRegistry;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.DelegatingPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.security.crypto.password.StandardPasswordEncoder;
import org.springframework.security.web.authentication.logout.SimpleUrlLogoutSuccessHandler;
import org.springframework.security.web.session.HttpSessionEventPublisher;
import org.springframework.web.cors.CorsConfiguration;
import org.springframework.web.cors.CorsConfigurationSource;
import org.springframework.web.cors.UrlBasedCorsConfigurationSource;

/**
 * 登录、注销与会话配置（/oauth/** 与 /resource/** 由授权服务和资源服务配置处理）
 */
@Configuration
@EnableWebSecurity
public class SyvatecWebSecurityConfig extends WebSecurityConfigurerAdapter {

    /**
     * Used as the UserDetailsService for form login.
     */
    @Autowired
    private UserService userService;

    @Autowired
    private SyvatecAuthenticationSuccessHandler syvatecAuthenticationSuccessHandler;

    @Autowired
    private SyvatecSecurityContextLogoutHandler syvatecSecurityContextLogoutHandler;

    /**
     * Receives the registry built by the static sessionRegistry bean below.
     */
    @Autowired
    private SessionRegistry sessionRegistry;

    /**
     * Comma-separated property values bind to this array. The same list drives both CORS for
     * storage uploads and the logout redirect allow-list.
     */
    @Value("${app.allowed-origins}")
    private String[] allowedOrigins;

    /**
     * 新密码以 {bcrypt} 存储；无前缀的 80 位十六进制旧值（8 字节盐 + SHA-256，1024 次迭代）仍可校验
     */
    @SuppressWarnings("deprecation")
    @Bean
    public static PasswordEncoder passwordEncoder() {
        // Encoding always uses bcrypt and adds the "{bcrypt}" prefix. When matching, the prefix is
        // looked up in this single-entry map.
        DelegatingPasswordEncoder encoder = new DelegatingPasswordEncoder("bcrypt", Collections.singletonMap("bcrypt", new BCryptPasswordEncoder()));
        // A stored hash with no known {id} prefix is handed to StandardPasswordEncoder instead of
        // raising an error, so older unprefixed hashes still match.
        encoder.setDefaultPasswordEncoderForMatches(new StandardPasswordEncoder());
        return encoder;
    }

    @Bean
    public static SessionRegistry sessionRegistry(StringRedisTemplate stringRedisTemplate) {
        // Declared static, so the registry can be built without first creating this configuration
        // instance; the autowired sessionRegistry field then receives it.
        return new SyvatecSessionRegistryImpl(stringRedisTemplate);
    }

    /**
     * 会话销毁时通知 SessionRegistry
     */
    @Bean
    public static ServletListenerRegistrationBean<HttpSessionEventPublisher> httpSessionEventPublisher() {
        // Without this listener, servlet session destruction would not be published as an event,
        // and the registry would keep entries for sessions that have ended.
        return new ServletListenerRegistrationBean<>(new HttpSessionEventPublisher());
    }

    /**
     * 平台内其他程序的页面（如数据治理服务的附件管理）直接向本服务上传文件
     */
    @Bean
    public CorsConfigurationSource corsConfigurationSource() {
        CorsConfiguration configuration = new CorsConfiguration();
        configuration.setAllowedOrigins(Arrays.asList(allowedOrigins));
        configuration.addAllowedMethod(HttpMethod.POST);
        UrlBasedCorsConfigurationSource source = new UrlBasedCorsConfigurationSource();
        source.registerCorsConfiguration("/public/rest/storage/**", configuration);
        return source;
    }

    @Bean
    @Override
    public AuthenticationManager authenticationManagerBean() throws Exception {
        // Exposed as a bean so that other beans can inject the manager built by
        // configure(AuthenticationManagerBuilder).
        return super.authenticationManagerBean();
    }

    @Override
    protected void configure(AuthenticationManagerBuilder auth) throws Exception {
        // This calls the static passwordEncoder() directly. Because static @Bean methods are not
        // proxied, this creates a separate encoder with the same settings rather than reusing the
        // container's bean.
        auth.userDetailsService(userService).passwordEncoder(passwordEncoder());
    }

    @Override
    protected void configure(HttpSecurity http) throws Exception {
        // 注销成功后跳转到 redirect_uri 参数（客户端以 GET /logout?redirect_uri=... 跳转过来），仅限本站路径或平台内来源
        SimpleUrlLogoutSuccessHandler logoutSuccessHandler = new SimpleUrlLogoutSuccessHandler() {
            @Override
            protected String determineTargetUrl(HttpServletRequest request, HttpServletResponse response) {
                // The parent method returns the redirect_uri value set below, or the default
                // target when that parameter is absent or empty.
                String targetUrl = super.determineTargetUrl(request, response);
                return isAllowedLogoutRedirect(targetUrl) ? targetUrl : getDefaultTargetUrl();
            }
        };
        // The query parameter name comes from SyvatecConstants.REDIRECT_URI_PARAM.
        logoutSuccessHandler.setTargetUrlParameter(SyvatecConstants.REDIRECT_URI_PARAM);
        logoutSuccessHandler.setDefaultTargetUrl("/login?logout");

        // Because CSRF is disabled, /logout accepts GET, which the client's GET
        // /logout?redirect_uri=... flow depends on.
        http.cors().and().csrf().disable()
                .authorizeRequests()
                .antMatchers("/public/**", "/login", "/accessDenied", "/v2/api-docs", "/error").permitAll()
                .anyRequest().authenticated()
                .and()
                .formLogin().successHandler(syvatecAuthenticationSuccessHandler).permitAll()
                .and()
                .logout().addLogoutHandler(syvatecSecurityContextLogoutHandler)
                .logoutSuccessHandler(logoutSuccessHandler)
                .and()
                .sessionManagement().maximumSessions(-1).sessionRegistry(sessionRegistry);
    }

    /**
     * Decides whether a logout target is a same-site path or an absolute URL whose scheme, host
     * and port exactly match an entry in allowedOrigins.
     */
    private boolean isAllowedLogoutRedirect(String url) {
        if (url.startsWith("/")) {
            // A path is accepted unless it begins with "//" or "/\", because browsers can read
            // those as a reference to another host.
            return !url.startsWith("//") && !url.startsWith("/\\");
        }
        try {
            URI uri = new URI(url);
            // Values without both a scheme and a host, such as "page.html" or "mailto:x", are
            // refused.
            if (uri.getScheme() == null || uri.getHost() == null) {
                return false;
            }
            String origin = uri.getScheme() + "://" + uri.getHost() + (uri.getPort() == -1 ? "" : ":" + uri.getPort());
            for (String allowed : allowedOrigins) {
                if (origin.equalsIgnoreCase(allowed)) {
                    return true;
                }
            }
            return false;
        } catch (URISyntaxException e) {
            // Malformed input is refused, so the exception does not propagate into logout
            // handling.
            return false;
        }
    }
}
