/*
 * A composed meta-annotation: placing it on an application class turns on Spring Boot
 * auto-configuration, Hystrix, the OAuth2 client, Feign clients and service discovery. It also
 * binds OAuth2SsoProperties and AppSecurity from configuration. Finally it imports the starter's
 * security configurations, common controller, global exception handler and logging aspect as
 * beans. Spring reads meta-annotations at runtime through the annotated class, so this single
 * annotation stands in for the whole list. Its two attributes forward their values into the
 * meta-annotations.
 */
package cn.syvatec.ias.basic.client.starter;

import cn.syvatec.ias.basic.client.starter.aspect.LogAspect;
import cn.syvatec.ias.basic.client.starter.config.GlobalException;
import cn.syvatec.ias.basic.client.starter.config.OAuth2SsoCustomConfiguration;
import cn.syvatec.ias.basic.client.starter.config.ResourceServerConfiguration;
import cn.syvatec.ias.basic.client.starter.config.SecurityAutoConfiguration;
import cn.syvatec.ias.basic.client.starter.config.SsoWebSecurityConfiguration;
import cn.syvatec.ias.basic.client.starter.property.AppSecurity;
import cn.syvatec.ias.basic.client.starter.web.CommonController;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.security.oauth2.client.OAuth2SsoProperties;
import org.springframework.boot.autoconfigure.security.oauth2.resource.ResourceServerTokenServicesConfiguration;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.cloud.netflix.hystrix.EnableHystrix;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Import;
import org.springframework.core.annotation.AliasFor;
import org.springframework.security.oauth2.config.annotation.web.configuration.EnableOAuth2Client;

/**
 * Description: 定义集成应用顶层注解
 * Class Name: BasicClientStarterApplication
 */
@Target({ElementType.TYPE})//该注解只能用于注释类、接口（包括注释类型）或枚举类
@Retention(RetentionPolicy.RUNTIME)//注解会在class字节码文件中存在，在运行时可以通过反射获取到
@Documented//表明这个注解应该文档化
@SpringBootApplication
@EnableHystrix
@EnableOAuth2Client
@EnableFeignClients
@EnableDiscoveryClient
@EnableConfigurationProperties(value= {OAuth2SsoProperties.class, AppSecurity.class})
@Import({SsoWebSecurityConfiguration.class, OAuth2SsoCustomConfiguration.class, ResourceServerTokenServicesConfiguration.class,
        ResourceServerConfiguration.class, SecurityAutoConfiguration.class, CommonController.class, GlobalException.class,
        LogAspect.class})
public @interface BasicClientStarterApplication {

    // Aliased to EnableFeignClients.basePackages, so the packages listed here are the ones scanned
    // for Feign client interfaces. With the empty default, Feign falls back to its own default
    // scanning.
    @AliasFor(
            annotation = EnableFeignClients.class,
            attribute = "basePackages"
    )
    String[] feignClientsPackages() default {};

    // Aliased to SpringBootApplication.exclude. This lets a user drop individual
    // auto-configuration classes without declaring @SpringBootApplication a second time.
    @AliasFor(annotation = SpringBootApplication.class)
    Class<?>[] exclude() default {};
}
