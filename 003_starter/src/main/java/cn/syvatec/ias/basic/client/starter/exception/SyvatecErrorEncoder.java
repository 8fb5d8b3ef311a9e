/*
 * Turns Feign error responses into exceptions: a 401 from the called service becomes an
 * authentication exception carrying the method key, and every other status goes to Feign's default
 * decoder.
 */
package cn.syvatec.ias.basic.client.starter.exception;

import feign.Response;
import feign.codec.ErrorDecoder;

/**
 * Feign 错误解码：401 转为 CustomInsufficientAuthenticationException，其余按默认处理
 */
public class SyvatecErrorEncoder implements ErrorDecoder {

    private final ErrorDecoder defaultDecoder = new ErrorDecoder.Default();

    @Override
    public Exception decode(String methodKey, Response response) {
        if (response.status() == 401) {
            return new CustomInsufficientAuthenticationException(methodKey + " 401 Unauthorized");
        }
        return defaultDecoder.decode(methodKey, response);
    }
}
