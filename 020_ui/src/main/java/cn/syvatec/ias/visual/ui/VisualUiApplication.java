/*
 * Starts the Spring Boot application, which scans and configures the beans in this package and its
 * subpackages.
 */
package cn.syvatec.ias.visual.ui;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class VisualUiApplication {

    public static void main(String[] args) {
        SpringApplication.run(VisualUiApplication.class, args);
    }

}
