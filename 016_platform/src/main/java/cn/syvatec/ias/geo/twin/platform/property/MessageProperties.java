package cn.syvatec.ias.geo.twin.platform.property;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 消息配置（前缀 message）。当前没有代码读取它。
 */
@ConfigurationProperties(prefix = "message")
public class MessageProperties {
}
