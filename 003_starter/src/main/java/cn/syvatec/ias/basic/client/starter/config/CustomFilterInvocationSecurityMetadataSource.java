/*
 * Asks a remote authorization service which access attributes apply to each secured web request.
 * getAttributes rebuilds an absolute URL from the request, and loadAuthorities passes it to
 * getAuthFromInterface, which sends it URL-encoded as the "url" query parameter in a GET to the
 * configured auth URL. The JSON array of strings that comes back becomes a list of SecurityConfig
 * attributes. The AppSecurity given to the constructor is the only shared state.
 */
package cn.syvatec.ias.basic.client.starter.config;

import cn.syvatec.ias.basic.client.starter.property.AppSecurity;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.security.access.ConfigAttribute;
import org.springframework.security.access.SecurityConfig;
import org.springframework.security.web.FilterInvocation;
import org.springframework.security.web.access.intercept.FilterInvocationSecurityMetadataSource;
import org.springframework.util.StringUtils;

public class CustomFilterInvocationSecurityMetadataSource implements
        FilterInvocationSecurityMetadataSource {

    private final Log logger = LogFactory.getLog(this.getClass());

    /**
     * The same charset URL-encodes the request URL and decodes the service's response body.
     */
    private final String DEFAULT_CHARSET_ENCODING = "UTF-8";

    private AppSecurity appSecurity;


    public CustomFilterInvocationSecurityMetadataSource(AppSecurity appSecurity) {
        this.appSecurity = appSecurity;
    }

    public AppSecurity getAppSecurity() {
        return appSecurity;
    }

    // TODO 存储所有 角色
    public Collection<ConfigAttribute> getAllConfigAttributes() {
        return null;
    }

    // 返回请求的URL权限
    public Collection<ConfigAttribute> getAttributes(Object object)
            throws IllegalArgumentException {
        // The cast expects a FilterInvocation; any other object throws ClassCastException, even
        // though supports accepts every class.
        HttpServletRequest request = ((FilterInvocation) object).getHttpRequest();

        String requestURI = request.getRequestURI();
        String servlet = request.getContextPath();

        // The port is always written, even 80 or 443, and the query string is left out, so
        // requests that differ only in their query get the same attributes.
        String uri = request.getScheme().concat("://").concat(request.getServerName()).concat(":").concat(String.valueOf(request.getServerPort())).concat(requestURI);
        return loadAuthorities(uri);
    }

    /**
     * 请求远程获取 权限相关信息
     *
     * @param url 请求的完整地址
     */
    private Collection<ConfigAttribute> loadAuthorities(String url) {
        List<String> out = null;
        try {
            out = getAuthFromInterface(url);
        } catch (IOException e) {
            logger.error("request authorities from sso Exception", e);
            // Rethrowing unchecked stops the request, rather than treating a failed lookup the
            // same as a lookup that found nothing.
            throw new IllegalStateException("request authorities from sso Exception", e);
        }
        // A missing auth URL, a JSON null or an empty array all return null here, not an empty
        // collection.
        if (out == null || out.size() == 0) {
            return null;
        }

        Collection<ConfigAttribute> configAttributes = new ArrayList<>();
        for (String str : out) {
            // Surrounding whitespace is dropped, so " ROLE_A " becomes the attribute "ROLE_A".
            str = str.trim();
            configAttributes.add(new SecurityConfig(str));

        }

        return configAttributes;

    }


    /**
     * 获取认证服务器接口返回值
     *
     * @throws IOException
     */
    public List<String> getAuthFromInterface(String url) throws IOException {

        String authUrl = appSecurity.getAuthUrl();
        if (StringUtils.isEmpty(authUrl)) {
            return null;
        }
        // "?url=" is appended as is, so the configured auth URL is expected to carry no query
        // string of its own.
        authUrl = authUrl.concat("?url=").concat(URLEncoder.encode(url, DEFAULT_CHARSET_ENCODING));

        HttpClient client = new HttpClient();
        GetMethod getMethod = new GetMethod(authUrl);
        getMethod.getParams().setContentCharset(DEFAULT_CHARSET_ENCODING);
        try {
            // The body is parsed whatever the status code; a body that is not a JSON array makes
            // fastjson throw.
            client.executeMethod(getMethod);

            String responseBody = getMethod.getResponseBodyAsString();

            return JSON.parseArray(responseBody, String.class);
        } finally {
            // The connection is released even when parsing throws.
            getMethod.releaseConnection();
        }
    }

    // 返回类对象是否支持校验
    public boolean supports(Class<?> clazz) {
        return true;
    }
}
