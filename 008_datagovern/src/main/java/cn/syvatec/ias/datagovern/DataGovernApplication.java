/*
 * Boots the Spring Boot application context from this class and its annotation, which lists two
 * client packages, passing command-line arguments through.
 */
package cn.syvatec.ias.datagovern;

import cn.syvatec.ias.basic.client.starter.BasicClientStarterApplication;

import org.springframework.boot.SpringApplication;

@BasicClientStarterApplication(feignClientsPackages = {"cn.syvatec.ias.basic.clients","cn.syvatec.ias.geo.twin.clients"})
public class DataGovernApplication {
    public static void main(String[] args) {
        SpringApplication.run(DataGovernApplication.class, args);
    }
}
