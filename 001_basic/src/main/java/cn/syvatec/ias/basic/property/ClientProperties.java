package cn.syvatec.ias.basic.property;

import cn.syvatec.ias.basic.domain.dto.ClientDto;

import java.util.ArrayList;
import java.util.List;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * OAuth2 客户端，取自 application-client.yml 的 clients 列表（application.yml 以 spring.profiles.include: client 引入）。
 * client-secret 为 PasswordEncoder 编码后的值。
 */
@ConfigurationProperties
public class ClientProperties {

    private List<ClientDto> clients = new ArrayList<>();

    public List<ClientDto> getClients() {
        return clients;
    }

    public void setClients(List<ClientDto> clients) {
        this.clients = clients;
    }
}
