package cn.syvatec.ias.geo.twin.util;

import javax.servlet.http.HttpServletRequest;

import org.springframework.util.StringUtils;

/**
 * 请求相关工具
 */
public class RequestUtil {

    /**
     * 获取客户端IP：经代理转发时取 X-Forwarded-For 的第一个地址，其次 X-Real-IP，否则为连接的远端地址
     * @param request
     */
    public static String getIPAddress(HttpServletRequest request) {
        String ip = request.getHeader("X-Forwarded-For");
        if (StringUtils.hasText(ip) && !"unknown".equalsIgnoreCase(ip)) {
            return ip.split(",")[0].trim();
        }
        ip = request.getHeader("X-Real-IP");
        if (StringUtils.hasText(ip) && !"unknown".equalsIgnoreCase(ip)) {
            return ip.trim();
        }
        return request.getRemoteAddr();
    }
}
