/*
 * Boots the web client through the starter's composite annotation, given the package holding the
 * Feign client interfaces, and adds a plain RestTemplate bean for injection.
 */
package cn.syvatec.ias.basic.client.web;

import cn.syvatec.ias.basic.client.starter.BasicClientStarterApplication;

import org.springframework.boot.SpringApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.web.client.RestTemplate;

@BasicClientStarterApplication(feignClientsPackages = "cn.syvatec.ias.basic.clients")
public class BasicClientWebApplication {

    @Bean
    public RestTemplate restTemplate() {
        return new RestTemplate();
    }

    public static void main(String[] args) {
        SpringApplication.run(BasicClientWebApplication.class, args);
    }
}
