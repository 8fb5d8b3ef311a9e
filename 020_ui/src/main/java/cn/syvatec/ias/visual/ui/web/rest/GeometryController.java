/*
 * Proxies geometry and risk data from the data-govern service to the UI. Each endpoint builds a
 * URL from the configured base address, calls it through the shared RestTemplate and returns the
 * reply as a fastjson JSONObject. Every handler but getContour issues a GET with fixed paging.
 * getContour instead forwards selected fields of the posted JSON as a POST body, using headers
 * from the service data service.
 */
package cn.syvatec.ias.visual.ui.web.rest;

import cn.syvatec.ias.visual.ui.service.IServiceDataService;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestTemplate;

@RestController
@RequestMapping("/rest/geometry")
public class GeometryController {

    /**
     * Base URL of the data-govern service, read from app.data-govern; API paths such as
     * /rest/api/getLeveeRisk are appended to it directly.
     */
    @Value("${app.data-govern}")
    private String dataGovernUrl;

    @Resource
    private RestTemplate restTemplate;

    @Autowired
    private IServiceDataService serviceDataService;

    /**
     * 获取堤段风险
     */
    @GetMapping("/line/getLeveeRisk")
    private JSONObject getLeveeRisk(){
        // Fetches only the first page, up to 2000 levee records, in one call; records beyond that
        // page are not requested.
        Object obj = restTemplate.getForObject(dataGovernUrl + "/rest/api/getLeveeRisk?pageNum=1&pageSize=2000", Object.class);
        // The untyped reply is converted with JSONObject.toJSON; if the service returns a
        // top-level array, the result is a JSONArray and this cast throws ClassCastException.
        return (JSONObject) JSONObject.toJSON(obj);
    }

    /**
     * 获取浙江省
     */
    @RequestMapping("/line/zhejiang")
    private JSONObject getZhejiangLine() {
        Object obj = restTemplate.getForObject(dataGovernUrl + "/rest/api/getProvinceRegion?pageNum=1&pageSize=10", Object.class);
        return (JSONObject) JSONObject.toJSON(obj);
    }

    /**
     * 获取当量降雨
     */
    @PostMapping("/line/contour")
    private JSONObject getContour(@RequestBody String data) {
        // Expects a JSON object body. The camelCase fields read here are renamed to snake_case
        // keys for the upstream call, except startTime, endTime and adcd, which keep their names.
        JSONObject jsonObject = JSONObject.parseObject(data);
        String startTime = jsonObject.getString("startTime");
        String endTime = jsonObject.getString("endTime");
        String adcd = jsonObject.getString("adcd");
        String systemCode = jsonObject.getString("systemCode");
        String styleName = jsonObject.getString("styleName");
        String contentType = jsonObject.getString("contentType");
        //从data中取出参数
        HashMap<String, String> param = new HashMap<>();
        param.put("startTime", startTime);
        param.put("endTime", endTime);
        param.put("adcd", adcd);
        param.put("content_type", contentType);
        param.put("style_name", styleName);
        param.put("system_code", systemCode);
        // All request headers come from serviceDataService.getHeader(); the RestTemplate's message
        // converters serialise the map as the POST body.
        HttpEntity<HashMap<String, String>> formEntity = new HttpEntity<>(param, serviceDataService.getHeader());
        ResponseEntity<Object> responseEntity = restTemplate.exchange(dataGovernUrl + "/rest/api/getRainfallEquivalentDirect", HttpMethod.POST, formEntity, Object.class);
        // Unlike the other handlers, this converts the whole ResponseEntity, so the result wraps
        // status, headers and body rather than the body alone.
        return (JSONObject) JSONObject.toJSON(responseEntity);
    }

    /**
     * 获取等值面颜色
     */
    @RequestMapping("/color/contour")
    private JSONObject getContourColors(){
        // Requests colour levels from 0 to 1000, at most 30 entries, on the first page.
        Object obj = restTemplate.getForObject(dataGovernUrl + "/rest/api/getIsosurfaceColor?pageNum=1&pageSize=30&start_level=0&end_level=1000", Object.class);
        return (JSONObject) JSONObject.toJSON(obj);
    }

    /**
     * 获取区县风险范围
     *
     * @throws Exception
     */
    @GetMapping("/county/range")
    private JSONObject getCountyRange(@RequestParam String code) throws Exception {
        // Returns the first page, up to 10 ranges, for the given county code.
        Object obj = restTemplate.getForObject(dataGovernUrl + "/rest/api/getCountyRange?pageNum=1&pageSize=10&code="+ code, Object.class);
        return (JSONObject) JSONObject.toJSON(obj);
    }

    /**
     * 获取流域风险范围
     *
     * @throws Exception
     */
    @GetMapping("/basin/range")
    private JSONObject getBasinRange(@RequestParam String code) throws Exception {
        Object obj = restTemplate.getForObject(dataGovernUrl + "/rest/api/getBasinRange?pageNum=1&pageSize=10&code=" + code, Object.class);
        return (JSONObject) JSONObject.toJSON(obj);
    }

    @GetMapping("/getRiverFloodTestRange")
    private JSONObject getRiverFloodTestRange(){
        // These three handlers let the RestTemplate map the reply straight to a JSONObject instead
        // of converting an untyped Object.
        return restTemplate.getForObject(dataGovernUrl +"/rest/api/getRiverFloodTestRange?pageNum=1&pageSize=20", JSONObject.class);
    }

    @GetMapping("/getTownFloodedPolygon")
    private JSONObject getTownFloodedPolygon(){
        return restTemplate.getForObject(dataGovernUrl +"/rest/api/getTownFloodedPolygon?pageNum=1&pageSize=20", JSONObject.class);
    }

    @GetMapping("/getFloodImpactUnit")
    private JSONObject getFloodImpactUnit(){
        return restTemplate.getForObject(dataGovernUrl +"/rest/api/getFloodImpactUnit?pageNum=1&pageSize=200", JSONObject.class);
    }
}
