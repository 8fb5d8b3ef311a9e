/*
 * Relays a JSON request to a platform reached through the Artemis SDK. On each call it writes the
 * host, app key and secret from HikvisionConfig into static ArtemisConfig fields, so these
 * settings are shared by the whole process. It then checks that the host responds to a ping before
 * posting. The target path comes from the body's "path" under the "/artemis" prefix. The body's
 * "body" string is the request payload.
 */
package cn.syvatec.ias.datagovern.web.rest;

import cn.syvatec.ias.datagovern.config.HikvisionConfig;
import cn.syvatec.ias.datagovern.util.PingUtils;

import com.alibaba.fastjson.JSONObject;
import com.hikvision.artemis.sdk.ArtemisHttpUtil;
import com.hikvision.artemis.sdk.config.ArtemisConfig;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description hikvision Controller
 */
@RestController
@RequestMapping("/rest/hik")
public class HikvisionController {

    Log logger = LogFactory.getLog(HikvisionController.class);

    @Autowired
    private HikvisionConfig hikvisionConfig;

    private static final String ARTEMIS_PATH = "/artemis";

    /**
     * The camera address
     * @param body
     */
    @PostMapping(value = "/camera", produces = "application/json;charset=UTF-8")
    public String camera(@RequestBody JSONObject body) {
        /**
         * STEP2：Set the parameters (ak/sk) of the open platform's calling services
         * STEP3：Set the api address（camera address）
         */
        ArtemisConfig.host = hikvisionConfig.getHost();
        ArtemisConfig.appKey = hikvisionConfig.getAppKey();
        ArtemisConfig.appSecret = hikvisionConfig.getAppSecret();
        // Example: a path of "/api/x" becomes "/artemis/api/x".
        String getCamsApi = ARTEMIS_PATH + body.getString("path");
        Map<String, String> path = new HashMap<String, String>(2) {
            {
                put("https://", getCamsApi);
            }
        };
        String result = "";
        /**
         * STEP5：Hikvision Service Connectivity Test
         */
        String hostIp = hikvisionConfig.getHost().split(":")[0];
        // The host is split at ":", and only the part before the port is pinged, with a limit of
        // 1000. If the ping fails, the failure is logged and the request is never sent.
        Boolean isDetection = PingUtils.ipDetection(hostIp, 1000);
        if (!isDetection) {
            logger.info("【海康服务器连接失败！】");
        } else {
            /**
             * STEP6：Post Request
             */
            result = ArtemisHttpUtil.doPostStringArtemis(path, body.getString("body"), null, null, "application/json;charset=UTF-8", null);//post请求application/json类型参数

        }
        // The result is an empty string when the host did not answer; otherwise it is the
        // platform's response text.
        return result;
    }
}
