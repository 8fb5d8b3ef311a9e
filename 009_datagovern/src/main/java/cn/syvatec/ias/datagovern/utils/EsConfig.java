/*
 * Builds an Elasticsearch low-level RestClientBuilder from a comma-separated list of URIs. Basic
 * credentials are attached only when a username is given. The builder is returned without being
 * built, so the caller adds any further settings and creates the client.
 */
package cn.syvatec.ias.datagovern.utils;

import java.util.Arrays;

import org.apache.http.HttpHost;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.elasticsearch.client.RestClient;
import org.elasticsearch.client.RestClientBuilder;
import org.springframework.util.StringUtils;

/**
 * Elasticsearch 低级客户端构建：uris 以逗号分隔（如 http://localhost:9200），有用户名时使用 Basic 认证
 */
public class EsConfig {

    public EsConfig() {
    }

    public RestClientBuilder restClientBuilder(String uris, String username, String password) {
        // Entries are trimmed and blank ones dropped before parsing, so an input like "a, ,b"
        // yields two hosts. HttpHost.create reads the scheme, host and port from each entry.
        HttpHost[] hosts = Arrays.stream(uris.split(","))
                .map(String::trim)
                .filter(uri -> !uri.isEmpty())
                .map(HttpHost::create)
                .toArray(HttpHost[]::new);
        RestClientBuilder builder = RestClient.builder(hosts);
        // A null or whitespace-only username skips authentication entirely. Otherwise the password
        // is used exactly as given.
        if (StringUtils.hasText(username)) {
            CredentialsProvider credentialsProvider = new BasicCredentialsProvider();
            // AuthScope.ANY offers these credentials to every host in the list.
            credentialsProvider.setCredentials(AuthScope.ANY, new UsernamePasswordCredentials(username, password));
            builder.setHttpClientConfigCallback(httpClientBuilder -> httpClientBuilder.setDefaultCredentialsProvider(credentialsProvider));
        }
        return builder;
    }
}
