/*
 * Works out a request's client address by trying proxy headers in array order and falling back to
 * the socket's remote address when none holds a usable value.
 */
package cn.syvatec.ias.basic.utils;

import javax.servlet.http.HttpServletRequest;

/**
 * 请求工具
 */
public final class RequestUtil {

    private static final String[] IP_HEADERS = {"X-Forwarded-For", "Proxy-Client-IP", "WL-Proxy-Client-IP", "X-Real-IP"};

    private RequestUtil() {
    }

    /**
     * 客户端 IP：先看代理头（X-Forwarded-For 取第一个），都没有时取 remoteAddr
     */
    public static String getIPAddress(HttpServletRequest request) {
        for (String header : IP_HEADERS) {
            String ip = request.getHeader(header);
            if (ip != null && !ip.trim().isEmpty() && !"unknown".equalsIgnoreCase(ip.trim())) {
                // Blank and "unknown" values were skipped above; a comma list such as "a, b"
                // yields "a", the first hop.
                return ip.split(",")[0].trim();
            }
        }
        return request.getRemoteAddr();
    }
}
