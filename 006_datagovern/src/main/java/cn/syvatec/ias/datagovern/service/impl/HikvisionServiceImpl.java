/*
 * Forwards a JSON request to an Artemis OpenAPI endpoint: it copies host and credentials from
 * configuration into the SDK's static ArtemisConfig, prefixes the caller's "path" with /artemis,
 * checks that the host answers and only then posts the caller's "body" as JSON. It returns the
 * SDK's response text, or an empty string when the host is unreachable.
 */
package cn.syvatec.ias.datagovern.service.impl;

import cn.syvatec.ias.datagovern.config.HikvisionConfig;
import cn.syvatec.ias.datagovern.service.HikvisionService;
import cn.syvatec.ias.datagovern.util.PingUtils;

import com.alibaba.fastjson.JSONObject;
import com.hikvision.artemis.sdk.ArtemisHttpUtil;
import com.hikvision.artemis.sdk.config.ArtemisConfig;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 功能描述：海康威视 Artemis 接口调用
 */
@Service
public class HikvisionServiceImpl implements HikvisionService{
    Log logger = LogFactory.getLog(HikvisionServiceImpl.class);

    @Autowired
    private HikvisionConfig hikvisionConfig;

    private static final String ARTEMIS_PATH = "/artemis";

    @Override
    public String camera(JSONObject body) {
        /**
         * STEP1：设置平台参数
         */
        ArtemisConfig.host = hikvisionConfig.getHost();
        // 代表appkey和appsecret
        ArtemisConfig.appKey  = hikvisionConfig.getAppKey();
        // These are static SDK fields, so every call overwrites the same settings shared by all
        // callers.
        ArtemisConfig.appSecret = hikvisionConfig.getAppSecret();

        /**
         * STEP2：设置OpenAPI接口的上下文
         */
        final String getCamsApi = ARTEMIS_PATH + body.getString("path");
        // The SDK takes a map from scheme prefix to API path; here it holds the single https
        // entry.
        Map<String, String> path = new HashMap<String, String>(2) {
            {
                put("https://", getCamsApi);
            }
        };
        String result="";
        //检测ip是否能够连通
        String hostIp = hikvisionConfig.getHost().split(":")[0];
        Boolean isDetection = PingUtils.ipDetection(hostIp,1000);
        if(!isDetection){
            logger.info("【海康服务器连接失败！】");
        }else{
            result = ArtemisHttpUtil.doPostStringArtemis(path, body.getString("body"), null, null, "application/json;charset=UTF-8", null);
        }
        return result;
    }

}
