/*
 * Supplies Feign client beans: an error decoder, a request interceptor built from the OAuth2
 * client context and protected resource details, and a body encoder. The encoder wraps Spring's
 * converter-based encoder, so SpringFormEncoder writes form and multipart bodies and hands every
 * other body to the message converters.
 */
package cn.syvatec.ias.basic.client.starter.config;

import cn.syvatec.ias.basic.client.starter.exception.SyvatecErrorEncoder;

import feign.codec.Encoder;
import feign.codec.ErrorDecoder;
import feign.form.spring.SpringFormEncoder;

import org.springframework.beans.factory.ObjectFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.http.HttpMessageConverters;
import org.springframework.cloud.openfeign.support.SpringEncoder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.oauth2.client.OAuth2ClientContext;
import org.springframework.security.oauth2.client.resource.OAuth2ProtectedResourceDetails;

@Configuration
public class SecurityAutoConfiguration {

    /**
     * Through ObjectFactory the converters are looked up only when the encoder needs them, not
     * while this configuration is being created.
     */
    @Autowired
    private ObjectFactory<HttpMessageConverters> messageConverters;


    @Bean
    public ErrorDecoder errorDecoder() {
        return new SyvatecErrorEncoder();
    }

    @Bean
    public OAuth2FeignRequestInterceptor oAuth2FeignRequestInterceptor(OAuth2ClientContext oAuth2ClientContext, OAuth2ProtectedResourceDetails resource) {
        return new OAuth2FeignRequestInterceptor(oAuth2ClientContext, resource);
    }


    @Bean
    public Encoder feignFormEncoder() {
        // SpringEncoder uses the HTTP message converters configured for the application.
        return new SpringFormEncoder(new SpringEncoder(messageConverters));
    }

}
