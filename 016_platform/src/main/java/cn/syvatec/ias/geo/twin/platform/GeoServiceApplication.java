/*
 * Starts the Spring Boot service and wires its shared infrastructure. JPA entities are scanned
 * only from the model.entity package, Feign clients are taken from cn.syvatec.ias.basic.clients,
 * and MessageProperties is bound from configuration. The beans supply a plain RestTemplate and the
 * Apache HTTP client factories that Spring Cloud commons uses to build pooled clients.
 */
package cn.syvatec.ias.geo.twin.platform;

import cn.syvatec.ias.basic.client.starter.BasicClientStarterApplication;
import cn.syvatec.ias.geo.twin.platform.property.MessageProperties;

import org.apache.http.impl.client.HttpClientBuilder;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.cloud.commons.httpclient.ApacheHttpClientConnectionManagerFactory;
import org.springframework.cloud.commons.httpclient.ApacheHttpClientFactory;
import org.springframework.cloud.commons.httpclient.DefaultApacheHttpClientConnectionManagerFactory;
import org.springframework.cloud.commons.httpclient.DefaultApacheHttpClientFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.web.client.RestTemplate;

/**
 * @description 空间服务
 */
@EntityScan(basePackages = "cn.syvatec.ias.geo.twin.platform.model.entity")
@BasicClientStarterApplication(feignClientsPackages = "cn.syvatec.ias.basic.clients")
@EnableConfigurationProperties({MessageProperties.class})
public class GeoServiceApplication {

    // A RestTemplate with default settings; it uses the JDK URL connection, not the Apache client
    // factories below.
    @Bean
    RestTemplate restTemplate(){
        return new RestTemplate();
    }

    @Bean
    public ApacheHttpClientConnectionManagerFactory ApacheHttpClientConnectionManagerFactory() {
        return  new DefaultApacheHttpClientConnectionManagerFactory();
    }

    // Each client starts from a fresh HttpClientBuilder. The bean name is the capitalised method
    // name, so lookups by name must use that case.
    @Bean
    public ApacheHttpClientFactory ApacheHttpClientFactory() {
        return new DefaultApacheHttpClientFactory(HttpClientBuilder.create());
    }
    public static void main(String[] args) {

        SpringApplication.run(GeoServiceApplication.class, args);
    }

}
