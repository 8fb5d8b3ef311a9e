/*
 * Registers one default RestTemplate bean, with no custom timeouts or interceptors, for injection
 * into the code that calls external services.
 */
package cn.syvatec.ias.visual.ui.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.client.RestTemplate;

@Configuration
public class RestTemplateConfig {

    /**
     * 调用外部数据接口（app.data-govern）所用的 RestTemplate
     */
    @Bean
    public RestTemplate restTemplate() {
        return new RestTemplate();
    }
}
