/*
 * Decides whether a request may go ahead by comparing the roles its URL requires with the current
 * user's authorities; one match on any attribute is enough. With nothing required the request
 * passes. Otherwise anonymous users are reported as not signed in and everyone else as lacking
 * rights.
 */
package cn.syvatec.ias.basic.client.starter.config;

import cn.syvatec.ias.basic.client.starter.exception.CustomInsufficientAuthenticationException;

import java.util.Collection;

import org.springframework.security.access.AccessDecisionManager;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.access.ConfigAttribute;
import org.springframework.security.authentication.AnonymousAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;

/**
 * 请求地址所需角色（由 CustomFilterInvocationSecurityMetadataSource 查得）与当前用户角色比对，有一个相同即放行
 */
public class CustomAccessDecisionManager implements AccessDecisionManager {

    @Override
    public void decide(Authentication authentication, Object object, Collection<ConfigAttribute> configAttributes) {
        // No required roles means the URL is unrestricted, so even anonymous users pass.
        if (configAttributes == null || configAttributes.isEmpty()) {
            return;
        }
        for (ConfigAttribute configAttribute : configAttributes) {
            for (GrantedAuthority authority : authentication.getAuthorities()) {
                // Exact, case-sensitive string match: a required "admin" matches an authority
                // "admin" but not "ROLE_admin".
                if (configAttribute.getAttribute().equals(authority.getAuthority())) {
                    return;
                }
            }
        }
        if (authentication instanceof AnonymousAuthenticationToken) {
            // An AuthenticationException subtype sends anonymous users to the authentication entry
            // point (sign-in) instead of the access-denied handling.
            throw new CustomInsufficientAuthenticationException("未登录");
        }
        throw new AccessDeniedException("权限不足");
    }

    /**
     * Both supports methods accept everything, so the interceptor's configuration checks never
     * reject this manager.
     */
    @Override
    public boolean supports(ConfigAttribute attribute) {
        return true;
    }

    @Override
    public boolean supports(Class<?> clazz) {
        return true;
    }
}
