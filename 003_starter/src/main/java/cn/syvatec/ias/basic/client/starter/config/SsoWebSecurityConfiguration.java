/*
 * Sets up Spring Security's web layer for an SSO client. configure(HttpSecurity) puts a custom
 * interceptor ahead of the standard FilterSecurityInterceptor. That interceptor is wired with a
 * custom decision manager and the remote metadata source. The method then permits /login and the
 * "permitAll" patterns from AppSecurity and requires authentication everywhere else. It sets up
 * form login, remember-me, an access-denied page, session tracking, CORS and relaxed response
 * headers, and last hands over to SsoSecurityConfigurer. configure(WebSecurity) removes the
 * configured ignore patterns from the filter chain altogether. A separate path fetches Authority
 * records from the auth URL and turns them into role rules for each URL.
 */
package cn.syvatec.ias.basic.client.starter.config;

import cn.syvatec.ias.basic.client.starter.property.AppSecurity;
import cn.syvatec.ias.basic.client.starter.util.Authority;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.GetMethod;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.access.AccessDecisionManager;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.builders.WebSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.security.core.session.SessionRegistry;
import org.springframework.security.web.access.intercept.FilterInvocationSecurityMetadataSource;
import org.springframework.security.web.access.intercept.FilterSecurityInterceptor;
import org.springframework.security.web.util.matcher.RequestHeaderRequestMatcher;
import org.springframework.util.StringUtils;

@Configuration
public class SsoWebSecurityConfiguration extends WebSecurityConfigurerAdapter {
    private final Logger logger = LoggerFactory.getLogger(SsoWebSecurityConfiguration.class);

    private final ApplicationContext applicationContext;

    /**
     * The charset used to decode the auth service's response body.
     */
    private final String DEFAULT_CHARSET_ENCODING = "UTF-8";



    private final AppSecurity appSecurity;

    /**
     * configure calls this, so each configure run gets a fresh interceptor, decision manager and
     * metadata source, all sharing the one AppSecurity instance.
     */
    public CustomFilterSecurityInterceptor createFilterSecurityInterceptor() {
        AccessDecisionManager accessDecisionManager = new CustomAccessDecisionManager();
        FilterInvocationSecurityMetadataSource securityMetadataSource = new CustomFilterInvocationSecurityMetadataSource(appSecurity);
        CustomFilterSecurityInterceptor interceptor = new CustomFilterSecurityInterceptor();
        interceptor.setAccessDecisionManager(accessDecisionManager);
        interceptor.setSecurityMetadataSource(securityMetadataSource);
        return interceptor;
    }

    public SsoWebSecurityConfiguration(ApplicationContext applicationContext, AppSecurity appSecurity) {
        this.applicationContext = applicationContext;
        this.appSecurity = appSecurity;
    }

    /**
     * Order matters: Spring matches authorizeRequests rules in the order they are registered and
     * refuses matchers added after anyRequest(), so /login and the permitAll patterns must come
     * before anyRequest().authenticated(). Sessions are created only when needed, each user may
     * hold any number of them (-1), they are tracked in the sessionRegistry bean, and expired ones
     * go to SyvatecSessionInformationExpiredStrategy.
     */
    @Override
    protected void configure(HttpSecurity http) throws Exception {


        /*自定义的权限拦截器，配合自定义的 AccessDecisionManager 和 SecurityMetadataSource 使用*/
        http.addFilterBefore(createFilterSecurityInterceptor(), FilterSecurityInterceptor.class);

        // 放行登录页
        http.authorizeRequests().antMatchers("/login").permitAll();

        // 以下 permitAll 部分的URL仅仅是，这些 URL 不需要 SSO 单点登录

        for (Map.Entry<String, String[]> entry : appSecurity.getAuthorities().entrySet()) {
            // Each entry has its own try, so a bad pattern is logged and skipped without stopping
            // the others; keys other than "permitAll" (any case) are left alone here.
            try {
                if ("permitAll".equalsIgnoreCase(entry.getKey())) {
                    // 由 app 配置的不需要专门处理的 urls
                    http.authorizeRequests().antMatchers(entry.getValue()).permitAll().and();
                }
            } catch (Exception e) {
                logger.error("app.security.authorities has wrong key or values [{}]", e.getLocalizedMessage());
            }
        }

        // 非以上 permitAll 的路径并且非 释放ignore 的路径,进行默认处理
        http
                .authorizeRequests()
                .anyRequest().authenticated().and()
                .formLogin().and()
                .rememberMe().and()
                .csrf().disable();

        /**
         * ExceptionTranslationFilter 异常过滤器用来处理在认证授权过程中抛出的异常，
         * 权限不足时跳转到 /accessDenied
         **/
        new RequestHeaderRequestMatcher("X-Requested-With", "XMLHttpRequest");
        // Authenticated users who are denied access are sent to /accessDenied.
        http.exceptionHandling()
                .accessDeniedPage("/accessDenied");


        /**
         *  开启会话控制
         *  sessionCreationPolicy 配置session 的创建策略
         *      always：如果没有session存在就创建一个啊
         *      ifRequired：如果需要的话就创建一个Session（登录时）
         *      never：spring security永远不会创建session，但是如果已经存在了，就会使用这个session
         *      stateless：spring security不会创建session，而且如果已经存在了，他也不会使用这个session
         *  maximumSessions: 最大登录数
         */
        http.sessionManagement()
                .sessionCreationPolicy(SessionCreationPolicy.IF_REQUIRED)
                .maximumSessions(-1)
                .expiredSessionStrategy(new SyvatecSessionInformationExpiredStrategy())
                // 使用自定义的 session 注册表
                .sessionRegistry(this.sessionRegistry());

        // This turns on Spring's CORS filter, which reads its settings from a CORS configuration
        // bean in the context.
        http.cors();
        // 关闭 csrf 及部分安全响应头
        http.csrf().disable().headers().contentTypeOptions().disable().frameOptions().disable().cacheControl().disable();

        // This runs last, after every rule above has been registered, and gets the application
        // context to look up what it needs.
        new SsoSecurityConfigurer(applicationContext).configure(http);

    }

    /**
     * 将 key 中的 hasRole 包装成 hasRole('...') 表达式
     *
     * @param key
     */
    private String processKey(String key) {
        // Wraps a key containing "hasRole" in an expression, for example "hasRoleADMIN" becomes
        // "hasRole('ADMIN')"; a key without it, such as "ROLE_X", comes back unchanged.
        if (key.indexOf("hasRole") >= 0) {
            key = key.replace("hasRole", "hasRole('").concat("')");
        }

        return key;

    }

    /**
     * Ignored patterns skip the security filter chain entirely, unlike permitAll patterns, which
     * still pass through the filters but need no login.
     */
    @Override
    public void configure(WebSecurity web) throws Exception {
        // 没有配置忽略，使用默认处理
        if (appSecurity.getIgnores() == null || appSecurity.getIgnores().length == 0) {
            super.configure(web);
        }
        try {
            // Ignores 的 URL，很明显这些URL 不需要 SSO 单点登录
            web.ignoring().antMatchers(appSecurity.getIgnores());
        } catch (Exception e) {
            // If the matchers cannot be built, the error is logged and startup goes on.
            logger.error("app.security.ignores has wrong values [{}]", e.getLocalizedMessage());
        }
    }

    /**
     * 注册自定义的 SessionRegistry
     */
    @Bean
    public SessionRegistry sessionRegistry() {
        // Because this is a @Bean in a @Configuration class, calls from configure go through the
        // Spring proxy and return the same singleton registry.
        return new SyvatecSessionRegistryImpl();
    }

    /**
     * An IOException is only logged, and a null or empty result returns without adding any rules.
     */
    private void loadAuthorityJson(HttpSecurity http) throws Exception {
        List<Authority> out = null;
        try {
            out = getAuthFromInterface();

        } catch (IOException e) {
            logger.error("request authority exception", e);
        }
        if (out == null || out.size() == 0) {
            return;
        }

        // 处理授权
        processAuthorities(http, out);

    }

    /**
     * 获取认证服务器接口返回值
     *
     * @throws IOException
     */
    public List<Authority> getAuthFromInterface() throws IOException {

        // With no auth URL there are no records; otherwise a GET with no parameters is sent and
        // the body is parsed as a JSON array of Authority.
        String authUrl = appSecurity.getAuthUrl();
        if (StringUtils.isEmpty(authUrl)) {
            return null;
        }

        HttpClient client = new HttpClient();
        GetMethod getMethod = new GetMethod(authUrl);
        getMethod.getParams().setContentCharset(DEFAULT_CHARSET_ENCODING);
        client.executeMethod(getMethod);

        String responseBody = getMethod.getResponseBodyAsString();

        return JSON.parseArray(responseBody, Authority.class);
    }


    /**
     * Groups roles by URL pattern and then adds one hasAnyRole rule per pattern. For example,
     * {role A, url "/a, /b"} and {role B, url "/a"} give /a -> [A, B] and /b -> [A], which
     * registers antMatchers("/a").hasAnyRole("A", "B"). Roles are expected without the "ROLE_"
     * prefix, since hasAnyRole adds it.
     */
    private void processAuthorities(HttpSecurity http, List<Authority> list) throws Exception {

        Map<String, List<String>> authCacu = new HashMap<>();
        List<String> value;
        for (Authority authority : list) {
            String role = authority.getRole();
            String temp = authority.getUrl();
            // Each record needs a non-null url; commas separate several patterns for one role.
            String[] urls = temp.split(",");

            for (String url : urls) {
                url = url.trim();
                value = null;

                if (authCacu.containsKey(url)) {
                    value = authCacu.get(url);
                } else {
                    value = new ArrayList<>();
                    authCacu.put(url, value);
                }
                value.add(role);
            }
        }

        // HashMap order is unspecified, and Spring applies the first matching rule, so the order
        // in which overlapping patterns take effect cannot be predicted.
        Iterator iterator = authCacu.keySet().iterator();
        String url;
        while (iterator.hasNext()) {
            url = (String) iterator.next();
            value = authCacu.get(url);
            String[] roles = value.toArray(new String[value.size()]);
            http.authorizeRequests().antMatchers(url).hasAnyRole(roles).and();

        }
    }


}
