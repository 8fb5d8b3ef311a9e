/*
 * Analyses a map server URL of a given type through MapServerUtils.analyse. Before that, it can
 * rewrite the URL's host:port using a mapping table taken from the resource.serverMaps property.
 * The table is a comma-separated list of "from-to" pairs, and the first pair whose left side
 * equals the URL's host:port decides the replacement.
 */
package cn.syvatec.ias.geo.twin.platform.web.rest;

import cn.syvatec.ias.geo.twin.platform.util.MapServerUtils;
import cn.syvatec.ias.geo.twin.platform.util.Url;
import cn.syvatec.ias.geo.twin.pojo.MapServerParams;

import java.net.URI;
import java.net.URISyntaxException;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/rest/mapserver")
public class MapServerController {

    /**
     * Format is "a:8080-b:80,c:81-d:82"; an empty value turns the rewrite off.
     */
    @Value("${resource.serverMaps}")
    private String serverMaps;

    @GetMapping("/params")
    public MapServerParams analyseMapServer(@RequestParam(name = "serverType") String serverType,
                                            @RequestParam(name = "serverUrl") String serverUrl) throws Exception {
        if (!StringUtils.isEmpty(serverMaps)) {
            try {
                String ipPort = Url.getIP(new URI(serverUrl)).toString().replace("http://", "").replace("https://", "");
                String[] serverList = serverMaps.split(",");
                if (serverList != null && serverList.length > 0) {
                    for (int i = 0; i < serverList.length; i++) {
                        // Entries that do not split into exactly two parts on "-" are skipped, so
                        // a host name containing "-" cannot be mapped.
                        String[] serverMap = serverList[i].split("-");
                        if (serverMap != null && serverMap.length == 2) {
                            String after = serverMap[0];
                            String pre = serverMap[1];
                            if (ipPort.equals(after)) {
                                // String.replace swaps every occurrence of ipPort in the whole
                                // URL, not only in the authority; break keeps the first matching
                                // pair.
                                serverUrl = serverUrl.replace(ipPort, pre);
                                break;
                            }
                        }

                    }
                }
            } catch (URISyntaxException e) {
                // A malformed serverUrl is only printed, and analysis goes on with the unmapped
                // URL.
                e.printStackTrace();
            }


        }
        // When no pair matched, or serverMaps is empty, the URL reaches analyse unchanged.
        return MapServerUtils.analyse(serverType, serverUrl);
    }
}
