/*
 * Static helpers that return an IP address as text: localIP resolves the local host through
 * InetAddress, and requestIP reads the servlet request's remote address.
 */
package cn.syvatec.ias.geo.twin.platform.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

import javax.servlet.http.HttpServletRequest;

public class IP {
    //获取当前服务器的IP
    public static String localIP() throws UnknownHostException {
        InetAddress addr = InetAddress.getLocalHost();
        return addr.getHostAddress();
    }

    //获取请求发送设备的IP
    public static String requestIP(HttpServletRequest request) {
        return request.getRemoteAddr();
    }
}
