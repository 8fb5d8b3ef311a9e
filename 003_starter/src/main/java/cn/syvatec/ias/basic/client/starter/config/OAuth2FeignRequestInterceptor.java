/*
 * Adds an Authorization bearer header to outgoing Feign requests, using the servlet request bound
 * to the current thread. apply reads that request from RequestContextHolder, and getToken picks
 * the token: first a non-expired access token from the OAuth2 client context, read only when the
 * request already has a session, then the token value held in the current authentication's
 * OAuth2AuthenticationDetails. With no bound servlet request or no token, the request leaves
 * without the header.
 */
package cn.syvatec.ias.basic.client.starter.config;

import feign.RequestInterceptor;
import feign.RequestTemplate;

import javax.servlet.http.HttpServletRequest;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.oauth2.client.OAuth2ClientContext;
import org.springframework.security.oauth2.client.resource.OAuth2ProtectedResourceDetails;
import org.springframework.security.oauth2.common.OAuth2AccessToken;
import org.springframework.security.oauth2.provider.authentication.OAuth2AuthenticationDetails;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Feign 调用时带上当前登录用户的 access token（Authorization: Bearer ...）。
 * 先取单点登录会话中的 token，其次取请求自带的 bearer token；都没有时不加请求头（匿名调用 /public/**）。
 */
public class OAuth2FeignRequestInterceptor implements RequestInterceptor {

    private static final String AUTHORIZATION = "Authorization";

    private static final String BEARER = "Bearer";

    private final OAuth2ClientContext oAuth2ClientContext;

    public OAuth2FeignRequestInterceptor(OAuth2ClientContext oAuth2ClientContext, OAuth2ProtectedResourceDetails resource) {
        this.oAuth2ClientContext = oAuth2ClientContext;
    }

    @Override
    public void apply(RequestTemplate template) {
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        // Feign calls made on a thread with no servlet request bound have no attributes here and
        // go without a token.
        if (!(attributes instanceof ServletRequestAttributes)) {
            return;
        }
        String token = getToken(((ServletRequestAttributes) attributes).getRequest());
        if (token != null) {
            // Header value has the form "Bearer <token>", with one space between scheme and token.
            template.header(AUTHORIZATION, String.format("%s %s", BEARER, token));
        }
    }

    private String getToken(HttpServletRequest request) {
        // 会话作用域的 OAuth2ClientContext 只在已有会话时读取，免得无状态请求创建会话
        if (request.getSession(false) != null) {
            OAuth2AccessToken accessToken = oAuth2ClientContext.getAccessToken();
            // An expired token is not sent or refreshed; the code falls through to the
            // bearer-token details instead.
            if (accessToken != null && !accessToken.isExpired()) {
                return accessToken.getValue();
            }
        }
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        // These details are what the resource-server bearer-token filter attaches to an
        // authentication; their token value is forwarded unchanged to the called service.
        if (authentication != null && authentication.getDetails() instanceof OAuth2AuthenticationDetails) {
            return ((OAuth2AuthenticationDetails) authentication.getDetails()).getTokenValue();
        }
        return null;
    }
}
