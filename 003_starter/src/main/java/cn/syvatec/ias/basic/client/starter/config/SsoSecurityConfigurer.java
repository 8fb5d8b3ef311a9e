/*
 * Plugs OAuth2 single sign-on into an HttpSecurity: configure builds an authorization-code client
 * filter on the configured login path and registers the entry points that decide how an
 * unauthenticated request is answered. The SSO properties, user-info rest template and token
 * services are fetched from the application context when configure runs, so those beans must exist
 * by then. The filter is added through a nested SecurityConfigurerAdapter, whose configure runs in
 * the builder's configure phase, when shared objects such as the session strategy are available.
 */
package cn.syvatec.ias.basic.client.starter.config;

import java.util.Collections;

import org.springframework.boot.autoconfigure.security.oauth2.client.OAuth2SsoProperties;
import org.springframework.boot.autoconfigure.security.oauth2.resource.UserInfoRestTemplateFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.security.config.annotation.SecurityConfigurerAdapter;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configurers.ExceptionHandlingConfigurer;
import org.springframework.security.oauth2.client.OAuth2RestOperations;
import org.springframework.security.oauth2.client.filter.OAuth2ClientAuthenticationProcessingFilter;
import org.springframework.security.oauth2.provider.token.ResourceServerTokenServices;
import org.springframework.security.web.DefaultSecurityFilterChain;
import org.springframework.security.web.authentication.HttpStatusEntryPoint;
import org.springframework.security.web.authentication.LoginUrlAuthenticationEntryPoint;
import org.springframework.security.web.authentication.preauth.AbstractPreAuthenticatedProcessingFilter;
import org.springframework.security.web.authentication.session.SessionAuthenticationStrategy;
import org.springframework.security.web.util.matcher.MediaTypeRequestMatcher;
import org.springframework.security.web.util.matcher.RequestHeaderRequestMatcher;
import org.springframework.web.accept.ContentNegotiationStrategy;
import org.springframework.web.accept.HeaderContentNegotiationStrategy;

/**
 * 单点登录配置：在 security.oauth2.sso.login-path（默认 /login）上向认证服务取授权码换 token，
 * 浏览器请求未登录时转到该地址，Ajax 请求返回 401。
 * 与 spring-security-oauth2-autoconfigure 中包内可见的同名类做法相同。
 */
class SsoSecurityConfigurer {

    private final ApplicationContext applicationContext;

    SsoSecurityConfigurer(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

    public void configure(HttpSecurity http) throws Exception {
        // getBean throws if no OAuth2SsoProperties bean exists, so security setup fails at startup
        // instead of running without a login path.
        OAuth2SsoProperties sso = applicationContext.getBean(OAuth2SsoProperties.class);
        // 等会话策略（SessionAuthenticationStrategy）建好后再加过滤器
        http.apply(new OAuth2ClientAuthenticationConfigurer(oauth2SsoFilter(sso)));
        addAuthenticationEntryPoint(http, sso);
    }

    private void addAuthenticationEntryPoint(HttpSecurity http, OAuth2SsoProperties sso) throws Exception {
        ExceptionHandlingConfigurer<HttpSecurity> exceptions = http.exceptionHandling();
        // Reuses the content negotiation strategy shared on the builder when there is one;
        // otherwise negotiation reads the Accept header alone.
        ContentNegotiationStrategy contentNegotiationStrategy = http.getSharedObject(ContentNegotiationStrategy.class);
        if (contentNegotiationStrategy == null) {
            contentNegotiationStrategy = new HeaderContentNegotiationStrategy();
        }
        MediaTypeRequestMatcher preferredMatcher = new MediaTypeRequestMatcher(contentNegotiationStrategy,
                MediaType.APPLICATION_XHTML_XML, new MediaType("image", "*"), MediaType.TEXT_HTML, MediaType.TEXT_PLAIN);
        preferredMatcher.setIgnoredMediaTypes(Collections.singleton(MediaType.ALL));
        // Browser-like requests are redirected to the login path, where the SSO filter starts the
        // authorization-code flow.
        exceptions.defaultAuthenticationEntryPointFor(new LoginUrlAuthenticationEntryPoint(sso.getLoginPath()), preferredMatcher);
        // Requests carrying X-Requested-With: XMLHttpRequest get a bare 401 that a script can
        // detect, rather than a redirect to a login page.
        exceptions.defaultAuthenticationEntryPointFor(new HttpStatusEntryPoint(HttpStatus.UNAUTHORIZED),
                new RequestHeaderRequestMatcher("X-Requested-With", "XMLHttpRequest"));
    }

    private OAuth2ClientAuthenticationProcessingFilter oauth2SsoFilter(OAuth2SsoProperties sso) {
        // The user-info rest template holds the OAuth2 client context, so it performs the
        // code-for-token exchange; the token services then turn the obtained token into an
        // Authentication.
        OAuth2RestOperations restTemplate = applicationContext.getBean(UserInfoRestTemplateFactory.class).getUserInfoRestTemplate();
        ResourceServerTokenServices tokenServices = applicationContext.getBean(ResourceServerTokenServices.class);
        // The filter only acts on requests to the login path and passes every other request
        // through.
        OAuth2ClientAuthenticationProcessingFilter filter = new OAuth2ClientAuthenticationProcessingFilter(sso.getLoginPath());
        filter.setRestTemplate(restTemplate);
        filter.setTokenServices(tokenServices);
        // Lets the filter publish authentication events on the application context.
        filter.setApplicationEventPublisher(applicationContext);
        return filter;
    }

    /**
     * Defers adding the filter to the builder's configure phase, after other configurers have
     * registered their shared objects.
     */
    private static class OAuth2ClientAuthenticationConfigurer extends SecurityConfigurerAdapter<DefaultSecurityFilterChain, HttpSecurity> {

        private final OAuth2ClientAuthenticationProcessingFilter filter;

        OAuth2ClientAuthenticationConfigurer(OAuth2ClientAuthenticationProcessingFilter filter) {
            this.filter = filter;
        }

        @Override
        public void configure(HttpSecurity builder) {
            // Copies the session strategy that session management shared; the filter's own default
            // does nothing, so without this a sign-in here would skip session fixation and
            // concurrency handling.
            filter.setSessionAuthenticationStrategy(builder.getSharedObject(SessionAuthenticationStrategy.class));
            // Positioned relative to AbstractPreAuthenticatedProcessingFilter, so it runs ahead of
            // exception translation and authorization later in the chain.
            builder.addFilterAfter(filter, AbstractPreAuthenticatedProcessingFilter.class);
        }
    }
}
