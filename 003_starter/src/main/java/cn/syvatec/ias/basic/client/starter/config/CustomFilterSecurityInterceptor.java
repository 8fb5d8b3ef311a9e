/*
 * A servlet filter that runs Spring Security authorization around the rest of the filter chain.
 * Before passing the request on, the base interceptor looks up the URL's required attributes from
 * the injected metadata source and asks the access decision manager; afterwards it restores the
 * security context and runs after-invocation handling. setSecurityMetadataSource must be called
 * before the filter is used, since obtainSecurityMetadataSource returns whatever was set.
 */
package cn.syvatec.ias.basic.client.starter.config;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.springframework.security.access.SecurityMetadataSource;
import org.springframework.security.access.intercept.AbstractSecurityInterceptor;
import org.springframework.security.access.intercept.InterceptorStatusToken;
import org.springframework.security.web.FilterInvocation;
import org.springframework.security.web.access.intercept.FilterInvocationSecurityMetadataSource;

/**
 * 自定义权限拦截器，配合 CustomAccessDecisionManager 与 CustomFilterInvocationSecurityMetadataSource 使用
 */
public class CustomFilterSecurityInterceptor extends AbstractSecurityInterceptor implements Filter {

    private FilterInvocationSecurityMetadataSource securityMetadataSource;

    public void setSecurityMetadataSource(FilterInvocationSecurityMetadataSource securityMetadataSource) {
        this.securityMetadataSource = securityMetadataSource;
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        FilterInvocation fi = new FilterInvocation(request, response, chain);
        // beforeInvocation throws when access is refused, so the chain below never runs for a
        // denied request; the token carries state for the two closing calls.
        InterceptorStatusToken token = super.beforeInvocation(fi);
        try {
            fi.getChain().doFilter(fi.getRequest(), fi.getResponse());
        } finally {
            // In finally so a security context swapped by run-as replacement is restored even when
            // the chain throws.
            super.finallyInvocation(token);
        }
        // Skipped when the chain throws; null is passed because a filter has no return value to
        // post-process.
        super.afterInvocation(token, null);
    }

    @Override
    public Class<?> getSecureObjectClass() {
        // Tells the base class which secure-object type this interceptor handles.
        return FilterInvocation.class;
    }

    @Override
    public SecurityMetadataSource obtainSecurityMetadataSource() {
        return securityMetadataSource;
    }
}
