/*
 * Cuts a URI down to scheme, user info, host and port, dropping path, query and fragment, and
 * returns null if that fails.
 */
package cn.syvatec.ias.geo.twin.util;

import java.net.URI;

/**
 * url相关工具
 */
public class UrlUtil {

    /**
     * 获取只含协议、用户信息、主机和端口的URI，失败时返回null
     * @param uri
     */
    public static URI getIP(URI uri) {
        URI effectiveURI = null;
        try {
            // A port of -1 from getPort means none, and the constructor then leaves the port out.
            effectiveURI = new URI(uri.getScheme(), uri.getUserInfo(), uri.getHost(), uri.getPort(), null, null, null);
        } catch (Throwable e) {
            // A null uri also ends here, because the Throwable catch takes its
            // NullPointerException.
            effectiveURI = null;
        }
        return effectiveURI;
    }
}
