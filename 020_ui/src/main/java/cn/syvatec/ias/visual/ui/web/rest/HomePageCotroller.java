/*
 * Forwards home page queries to the data-govern service. getEarlyWarningRes posts the client's
 * JSON object onward unchanged, and getRsvrForecastOperationResStats passes the time range and
 * station code as GET query parameters. Both convert the untyped reply to a fastjson JSONObject.
 */
package cn.syvatec.ias.visual.ui.web.rest;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestTemplate;

@RestController
@RequestMapping("/rest/homePage")
public class HomePageCotroller {

    @Value("${app.data-govern}")
        private String dataGovernUrl;

    @Resource
    private RestTemplate restTemplate;


    /**
     * 工程防洪状态
     */
    @PostMapping("/getEarlyWarningRes")
    private JSONObject getEarlyWarningRes(@RequestBody JSONObject object) {
        // The request body is passed through as is, and only the first page of 10 results is
        // requested.
        Object o = restTemplate.postForObject(dataGovernUrl +"/rest/api/getEarlyWarningRes?pageNum=1&pageSize=10", object, Object.class);
        return (JSONObject) JSONObject.toJSON(o);
    }

    /**
     * 水库调度结果
     */
    @GetMapping("/getRsvrForecastOperationResStats")
    private List<JSONObject> getRsvrForecastOperationResStats(@RequestParam String startTime, @RequestParam String endTime, @RequestParam String stcd) {
        List<JSONObject> resultList = new ArrayList<>();
        Object o = restTemplate.getForObject(dataGovernUrl +"/rest/api/RsvrForecastOperationResStats?pageNum=1&pageSize=10&startTime="+ startTime +"&endTime="+ endTime +"&stcd="+ stcd, Object.class);
        JSONObject jsonObject = (JSONObject) JSONObject.toJSON(o);
        // The single reply object is wrapped in a one-element list, so callers always receive an
        // array holding exactly one entry, which is null if the upstream reply was null.
        resultList.add(jsonObject);
        return resultList;
    }


}
