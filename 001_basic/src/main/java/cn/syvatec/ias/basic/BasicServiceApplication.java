/*
 * Starts the Spring Boot service with scheduled tasks, discovery-client registration and Swagger 2
 * documentation turned on. It also binds ClientProperties and LocalProperties from configuration.
 */
package cn.syvatec.ias.basic;

import cn.syvatec.ias.basic.property.ClientProperties;
import cn.syvatec.ias.basic.property.LocalProperties;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.scheduling.annotation.EnableScheduling;

import springfox.documentation.swagger2.annotations.EnableSwagger2;

/**
 * JPA entity scanning is limited to cn.syvatec.ias.basic.model.entity, so an entity class placed
 * outside that package is not mapped.
 */
@EnableScheduling
@SpringBootApplication
@EnableDiscoveryClient
@EnableSwagger2
@EntityScan(basePackages = "cn.syvatec.ias.basic.model.entity")
@EnableConfigurationProperties({ClientProperties.class, LocalProperties.class})
public class BasicServiceApplication {

    public static void main(String[] args) {
        SpringApplication.run(BasicServiceApplication.class, args);
    }

}
