/*
 * String and URI helpers that cut a URL down to its scheme-host-port prefix or its first path
 * segment, by locating "//" and the slashes after it.
 */
package cn.syvatec.ias.geo.twin.platform.util;

import java.net.URI;

/**
 * url相关工具
 */
public class Url {

    /**
     * 查找系统服务根(contexPath)
     * @param url http://ip:port/contextPath/xxxxx
     */
    public static String parseContextPath(String url) {
        int uri_start = url.indexOf("//");
        int end = url.indexOf("/", uri_start + 2);
        if(end == -1)
            return "";
        int end2 = url.indexOf("/", end + 1);
        if(end2 == -1)
            return url.substring(end + 1);
        else
            return url.substring(end + 1, end2);
    }

    /**
     *
     * @param url http://ip:port/xxxxx
     */
    public static String parseIpPort(String url) {
        int uri_start = url.indexOf("//");
        int end = url.indexOf("/", uri_start + 2);
        if(end == -1)
            return url;
        return url.substring(0, end);
    }

    /**
     * 获取只含协议、用户信息、主机和端口的URI，失败时返回null
     * @param uri
     */
        public static URI getIP(URI uri) {
            URI effectiveURI = null;
            try {
                // Path, query and fragment are dropped. A null uri or a part the URI constructor
                // rejects makes this return null, since every Throwable is caught.
                effectiveURI = new URI(uri.getScheme(), uri.getUserInfo(), uri.getHost(), uri.getPort(), null, null, null);
            } catch (Throwable e) {
                effectiveURI = null;
            }
            return effectiveURI;
        }
}
