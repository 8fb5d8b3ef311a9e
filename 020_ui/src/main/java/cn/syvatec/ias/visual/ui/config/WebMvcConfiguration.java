/*
 * Registers a Spring MVC configurer whose resource-handler hook adds nothing, so Spring Boot's
 * default static resource mappings stay as they are.
 */
package cn.syvatec.ias.visual.ui.config;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.ResourceHandlerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class WebMvcConfiguration implements WebMvcConfigurer {
    @Override
    public void addResourceHandlers(ResourceHandlerRegistry registry) {
    }
}
