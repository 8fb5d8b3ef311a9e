/*
 * Exposes a ServerEndpointExporter bean so that classes annotated with the standard
 * @ServerEndpoint get registered with the embedded container's WebSocket runtime.
 */
package cn.syvatec.ias.visual.ui.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.socket.server.standard.ServerEndpointExporter;

@Configuration
public class WebSocketConfig {

    //开启注解处理器,并包含内置bean  ServerEndpointExporter
    @Bean
    public ServerEndpointExporter serverEndpointExporter() {
        return new ServerEndpointExporter();
    }
}
