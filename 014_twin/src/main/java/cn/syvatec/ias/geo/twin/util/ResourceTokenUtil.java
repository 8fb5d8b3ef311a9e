/*
 * Builds string keys: a token joined to a shortened service path, and database:table keys for
 * custom data services.
 */
package cn.syvatec.ias.geo.twin.util;

import org.springframework.util.StringUtils;

public class ResourceTokenUtil {
    public static String getRedisKeyByPath(String token, String path) {
        return token.concat("-").concat(getPathKey(path));
    }

    public static String getPathKey(String path) {
        String url = (path.startsWith("/") ? "" : "/") + path;
        // The search for the next slash starts 32 characters past the start of "/gtis/", and the
        // key is the text before that slash. If "/gtis/" is absent, the search starts at index 31.
        // If no later slash exists, the whole path is kept.
        int serviceRoot_index = url.indexOf("/", url.indexOf("/gtis/") + 32);
        if (serviceRoot_index > -1) {
            return url.substring(0, serviceRoot_index);
        }
        return url;
    }

    public static String getCustomDataServiceKey(String dataBase, String tableName) {
        return (StringUtils.isEmpty(dataBase) ? "" : dataBase)  + ":" + tableName;
    }
}
