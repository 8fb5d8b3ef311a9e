/*
 * Configures the OAuth2 authorization server. At startup, client registrations are read from
 * ClientProperties and loaded into an in-memory client store. A missing or empty client list, or
 * any client whose settings fail to apply, stops configuration with InvalidClientConfigException.
 * Issued tokens are kept in Redis, password grants authenticate through the injected
 * AuthenticationManager, and the token-key and check-token endpoints get separate access rules.
 */
package cn.syvatec.ias.basic.oauth2;

import cn.syvatec.ias.basic.domain.dto.ClientDto;
import cn.syvatec.ias.basic.exception.InvalidClientConfigException;
import cn.syvatec.ias.basic.property.ClientProperties;
import cn.syvatec.ias.basic.security.SyvatecRedisTokenStore;
import cn.syvatec.ias.basic.service.UserService;
import cn.syvatec.ias.basic.utils.SyvatecStringUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.http.HttpMethod;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.security.oauth2.config.annotation.builders.ClientDetailsServiceBuilder;
import org.springframework.security.oauth2.config.annotation.builders.InMemoryClientDetailsServiceBuilder;
import org.springframework.security.oauth2.config.annotation.configurers.ClientDetailsServiceConfigurer;
import org.springframework.security.oauth2.config.annotation.web.configuration.AuthorizationServerConfigurerAdapter;
import org.springframework.security.oauth2.config.annotation.web.configuration.EnableAuthorizationServer;
import org.springframework.security.oauth2.config.annotation.web.configurers.AuthorizationServerEndpointsConfigurer;
import org.springframework.security.oauth2.config.annotation.web.configurers.AuthorizationServerSecurityConfigurer;
import org.springframework.util.CollectionUtils;

/**
 * 授权服务配置
 *
 */
@Configuration
@EnableAuthorizationServer
public class SyvatecAuthorizationServerConfig extends AuthorizationServerConfigurerAdapter {

    /**
     * Handed to the token endpoint so the password grant can check resource-owner credentials.
     */
    @Autowired
    private AuthenticationManager authenticationManager;

    @Autowired
    private RedisConnectionFactory redisConnectionFactory;

    @Autowired
    private PasswordEncoder passwordEncoder;

    @Autowired
    private ClientProperties clientProperties;

    @Autowired
    private UserService userService;

    /**
     * 客户端详情
     */
    @Override
    public void configure(final ClientDetailsServiceConfigurer clients) throws Exception {
        List<ClientDto> clientDtos = clientProperties.getClients();
        // An authorization server with no registered clients could issue no tokens, so startup
        // fails here instead.
        if (CollectionUtils.isEmpty(clientDtos)) {
            throw new InvalidClientConfigException("application-client.yml clients is required");
        }
        InMemoryClientDetailsServiceBuilder builder = clients.inMemory();
        // Clients are registered in list order. withClient opens a new entry, and and() returns to
        // the shared builder for the next one.
        clientDtos.stream().forEach(clientDto -> {
            try {
                ClientDetailsServiceBuilder.ClientBuilder clientBuilder = builder.withClient(clientDto.getClientId());
                // This check gives a specific message, but the catch below replaces it with the
                // generic per-client error.
                if (clientDto.getRedirectUris() == null) {
                    throw new InvalidClientConfigException("application-client.yml redirectUris is required");
                }
                // Whitespace is removed before splitting on commas, as for grant types and
                // scopes, so spaces around a comma are not part of the URI.
                clientBuilder.redirectUris(SyvatecStringUtils.trimAll(clientDto.getRedirectUris()).split(","));

                // autoApprove(true) marks every scope as approved, so users of these clients see
                // no consent page.
                clientBuilder.secret(clientDto.getClientSecret())
                        .authorizedGrantTypes(SyvatecStringUtils.trimAll(clientDto.getAuthorizedGrantTypes()).split(","))
                        .scopes(SyvatecStringUtils.trimAll(clientDto.getScopes()).split(","))
                        .autoApprove(true)
                        .and();
            } catch (Exception e) {
                // Any failure for one client is rethrown with only the client id. The original
                // exception's message and cause are not carried over.
                throw new InvalidClientConfigException("client " + clientDto.getClientId() + " config error");
            }
        });
    }

    /**
     * 令牌端点的访问配置
     *
     * @param endpoints 端点配置
     */
    @Override
    public void configure(AuthorizationServerEndpointsConfigurer endpoints) throws Exception {
        // The token endpoint accepts POST only, so passwords and secrets never travel in a URL.
        // Tokens live in Redis through SyvatecRedisTokenStore, and userService supplies the user
        // lookup used when refreshing tokens.
        endpoints.allowedTokenEndpointRequestMethods(HttpMethod.POST)
                .tokenStore(new SyvatecRedisTokenStore(redisConnectionFactory))
                .authenticationManager(authenticationManager)
                .userDetailsService(userService);
    }

    /**
     * 令牌端点的安全配置
     */
    @Override
    public void configure(final AuthorizationServerSecurityConfigurer oauthServer) throws Exception {
        // The token-key endpoint is open to anyone, check_token needs an authenticated client, and
        // clients may send client_id and client_secret as form parameters instead of HTTP Basic.
        oauthServer.tokenKeyAccess("permitAll()")
                .checkTokenAccess("isAuthenticated()")
                .allowFormAuthenticationForClients();
    }
}
