/*
 * Rewrites a server URL's host and port using a comma-separated list of "from-to" pairs. The URL
 * is returned unchanged when the list is empty, when no pair matches, or when the URL cannot be
 * parsed.
 */
package cn.syvatec.ias.geo.twin.util;

import java.net.URI;
import java.net.URISyntaxException;

import org.springframework.util.StringUtils;

public class ServersMapUtil {

    public static String replaceUrl(String serverMaps, String serverUrl) {
        if (!StringUtils.isEmpty(serverMaps)) {
            try {
                String ipPort = UrlUtil.getIP(new URI(serverUrl)).toString()
                        .replace("http://", "").replace("https://", "");
                String[] serverList = serverMaps.split(",");
                if (serverList != null && serverList.length > 0) {
                    for (int i = 0; i < serverList.length; i++) {
                        String[] serverMap = serverList[i].split("-");
                        // Entries that do not split into exactly two parts are skipped, including
                        // any entry with an extra hyphen.
                        if (serverMap != null && serverMap.length == 2) {
                            /*
                             * 格式为  原服务地址-替换使用的服务地址，多组以逗号分隔
                             * 例如 serverMaps = gis.example:8081-203.0.113.10:8090,203.0.113.12:81-203.0.113.13:81
                             */
                            String after = serverMap[0];
                            String pre = serverMap[1];
                            if (ipPort.equals(after)) {
                                // Only the first matching pair applies, and String.replace swaps
                                // every occurrence of the host:port in the URL.
                                serverUrl = serverUrl.replace(ipPort, pre);
                                break;
                            }
                        }
                    }
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        return serverUrl;
    }
}
