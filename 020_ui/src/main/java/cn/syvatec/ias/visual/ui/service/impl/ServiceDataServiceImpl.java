/*
 * Obtains and caches an access token from the data-govern service set by app.data-govern. Fetching
 * takes two steps: first a ticket, then a token for that ticket. getHeader places the cached token
 * in JSON request headers.
 */
package cn.syvatec.ias.visual.ui.service.impl;

import cn.syvatec.ias.visual.ui.pojo.ServiceDataToken;
import cn.syvatec.ias.visual.ui.service.IServiceDataService;
import cn.syvatec.ias.visual.ui.util.DateUtils;

import com.alibaba.fastjson.JSONObject;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service
public class ServiceDataServiceImpl implements IServiceDataService {
    private static final Logger log = LoggerFactory.getLogger(ServiceDataServiceImpl.class);
    @Value("${app.data-govern}")
    private String dataGovernUrl;
    @Resource
    private RestTemplate restTemplate;
    private ServiceDataToken serviceDataToken;

    /**
     * Synchronized so that concurrent callers share one cached token and never refresh it at the
     * same time.
     */
    @Override
    public synchronized String getToken() {
        if (serviceDataToken == null) {
            this.updateToken();
            // Returns null when the first fetch failed, since updateToken then leaves the field
            // unset.
            return this.serviceDataToken == null ? null : this.serviceDataToken.getToken();
        } else if (System.currentTimeMillis() + 3600000L > this.serviceDataToken.getExpireTime()) {
            this.updateToken();
            return this.serviceDataToken.getToken();
        } else {
            return this.serviceDataToken.getToken();
        }
    }

    @Override
    public HttpHeaders getHeader() {
        HttpHeaders httpHeaders = new HttpHeaders();
        String token = getToken();
        httpHeaders.add("token", token);
        httpHeaders.setContentType(MediaType.parseMediaType("application/json;charset=UTF-8"));
        httpHeaders.add("Accept", MediaType.APPLICATION_JSON.toString());
        httpHeaders.add("Accept-Charset", "UTF-8");
        return httpHeaders;
    }

    private JSONObject getTicket() {
        return restTemplate.getForObject(this.dataGovernUrl + "/rest/api/getTicket", JSONObject.class);
    }

    private void updateToken() {
        try {
            JSONObject parse = new JSONObject();
            JSONObject ticket = this.getTicket();
            // The ticket's message field becomes the ticket value in the token request body.
            parse.put("ticket", ticket.getString("message"));
            JSONObject object = this.restTemplate.postForObject(this.dataGovernUrl + "/rest/api/getToken", parse, JSONObject.class);
            JSONObject message = object.getJSONObject("message");
            if (message != null) {
                this.serviceDataToken = new ServiceDataToken();
                this.serviceDataToken.setToken(message.getString("token"));
                // Expiry is stored as epoch milliseconds taken from the parsed expireTime text.
                this.serviceDataToken.setExpireTime(DateUtils.parseDate(message.getString("expireTime")).getTime());
                log.info("更新数据接口token, expireTime=" + this.serviceDataToken.getExpireTime());
            }
        } catch (Exception e) {
            log.info("更新数据接口token异常", e);
        }

    }
}
