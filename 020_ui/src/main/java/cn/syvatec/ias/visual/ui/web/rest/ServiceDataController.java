/*
 * Relays HTTP requests under /rest/serviceData to a data governance service whose base URL comes
 * from app.data-govern, and returns each reply as a fastjson JSONObject. Most GET handlers build a
 * query string by concatenation and call getForObject. POST handlers either forward the parsed
 * body whole through postForObject, or copy chosen fields into a map and send it through exchange
 * with headers from serviceDataService.getHeader(). For exchange calls the whole ResponseEntity is
 * converted, so clients get the wrapper rather than the bare payload. handleData is the shared
 * step for endpoints that forward only startTime, endTime and adcd, and nothing is stored between
 * requests.
 */
package cn.syvatec.ias.visual.ui.web.rest;

import cn.syvatec.ias.visual.ui.service.IServiceDataService;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.UnsupportedEncodingException;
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

/**
 * @description 从服务中获取数据的接口
 **/
@RestController
@RequestMapping(value = "/rest/serviceData")
public class ServiceDataController {
    /**
     * Base address of the data governance service. Every outbound URL is this value followed by a
     * path that begins with /rest/api, so a value ending in a slash would produce a doubled slash
     * in each request.
     */
    @Value("${app.data-govern}")
    private String dataGovernUrl;
    @Resource
    private RestTemplate restTemplate;
    /**
     * Supplies the headers attached to every exchange call. Requests made with getForObject or
     * postForObject go out without these headers.
     */
    @Autowired
    private IServiceDataService serviceDataService;

    /**
     * 获取测站基本信息
     *
     * @param stcd
     * @return
     * @throws Exception
     */
    @GetMapping(value = "/site/space")
    private JSONObject getSiteSpace(@RequestParam String stcd) throws Exception {
        // stcd is appended as is; RestTemplate treats the string as a URI template and encodes
        // characters illegal in a URI while expanding it, but an & inside stcd would still start a
        // new query parameter. The remote query is fixed at page 1 with pageSize 10.
        Object obtainedDto = restTemplate.getForObject(dataGovernUrl + "/rest/api/getSiteSpace?pageNum=1&pageSize=10&stcd=" + stcd, Object.class);
        // With a JSON message converter, a JSON object reply arrives as a Map, and toJSON turns it
        // into a JSONObject. A top-level JSON array would become a JSONArray, and the cast would
        // then throw ClassCastException; an empty reply gives null, which the cast passes through.
        JSONObject result = (JSONObject) JSONObject.toJSON(obtainedDto);
        return result;
    }

    /**
     * 按预警等级和状态获取预警结果
     *
     * @param data
     * @return
     * @throws Exception
     */
    @PostMapping(value = "/early/warning/statistics")
    private JSONObject getEarlyWarningStatistics(@RequestBody String data) throws Exception {
        // DisableSpecialKeyDetect makes fastjson read keys such as @type and $ref as ordinary keys
        // instead of acting on them. A body that is the JSON literal null parses to null here, and
        // the getString calls below would then throw NullPointerException.
        JSONObject jsonObject = JSONObject.parseObject(data, Feature.DisableSpecialKeyDetect);
        String yjdj = jsonObject.getString("yjdj");
        String state = jsonObject.getString("state");
        // Only yjdj and state are forwarded, and any other body fields are dropped. getString
        // returns null for a missing key and HashMap accepts null values, so the map always holds
        // both keys.
        HashMap<String, String> param = new HashMap<>();
        param.put("yjdj", yjdj);
        param.put("state", state);

        HttpEntity<HashMap<String, String>> formEntity = new HttpEntity<HashMap<String, String>>(param, serviceDataService.getHeader());
        // exchange is used so that the serviceDataService headers travel with the map.
        // getRainFallWarningData reaches the same remote path but posts the full body without
        // those headers.
        ResponseEntity<Object> responseEntity = restTemplate.exchange(dataGovernUrl + "/rest/api/getEarlyWarningRes?pageNum=1&pageSize=10", HttpMethod.POST, formEntity, Object.class);
        // The whole ResponseEntity is converted, so fastjson serialises it through its getters.
        // The remote payload therefore sits under body, next to status and header fields, instead
        // of at the top level of the result.
        JSONObject result = (JSONObject) JSONObject.toJSON(responseEntity);
        return result;
    }

    /**
     * Delegates to handleData, so only startTime, endTime and adcd reach the remote path, and the
     * client receives the converted ResponseEntity wrapper.
     */
    @PostMapping(value = "/avgRainfallNearHours")
    private JSONObject getAvgRainfallNearHours(@RequestBody String data) {
        JSONObject result = (JSONObject) JSONObject.toJSON(handleData(data, dataGovernUrl + "/rest/api/getAvgRainfallNearHours"));
        return result;
    }

    /**
     * 以startTime、endTime、adcd为参数POST到指定地址
     */
    private ResponseEntity<Object> handleData(String data, String url) {
        // Parses the body the same way as the handlers, with special-key detection off. Fields
        // other than the three below are dropped.
        JSONObject jsonObject = JSONObject.parseObject(data, Feature.DisableSpecialKeyDetect);
        HashMap<String, String> param = new HashMap<>();
        param.put("startTime", jsonObject.getString("startTime"));
        param.put("endTime", jsonObject.getString("endTime"));
        // A missing field becomes a null map value, and a non-string field becomes its text. For
        // example, the body {"startTime":"a","adcd":12} gives startTime=a, endTime=null and
        // adcd=12.
        param.put("adcd", jsonObject.getString("adcd"));

        HttpEntity<HashMap<String, String>> formEntity = new HttpEntity<HashMap<String, String>>(param, serviceDataService.getHeader());
        // The caller passes the complete URL. The ResponseEntity is returned unconverted, so each
        // caller applies toJSON to the wrapper itself.
        ResponseEntity<Object> responseEntity = restTemplate.exchange(url, HttpMethod.POST, formEntity, Object.class);
        return responseEntity;
    }

    /**
     * Forwards adcd, isImp and searchName with the service headers. No time range is sent, which
     * is why this handler builds its own map instead of calling handleData.
     */
    @PostMapping(value = "/lisRiverStationAndCount")
    private JSONObject getLisRiverStationAndCount(@RequestBody String data) {
        JSONObject jsonObject = JSONObject.parseObject(data, Feature.DisableSpecialKeyDetect);
        HashMap<String, String> param = new HashMap<>();
        param.put("adcd", jsonObject.getString("adcd"));
        param.put("isImp", jsonObject.getString("isImp"));
        param.put("searchName", jsonObject.getString("searchName"));
        HttpEntity<HashMap<String, String>> formEntity = new HttpEntity<HashMap<String, String>>(param, serviceDataService.getHeader());
        ResponseEntity<Object> responseEntity = restTemplate.exchange(dataGovernUrl + "/rest/api/lisRiverStationAndCount", HttpMethod.POST, formEntity, Object.class);
        JSONObject result = (JSONObject) JSONObject.toJSON(responseEntity);
        return result;
    }

    /**
     * Delegates to handleData; the remote path carries a get prefix that the local path lacks.
     */
    @PostMapping(value = "/listRiverOverCountByParentAdcd")
    private JSONObject getlistRiverOverCountByParentAdcd(@RequestBody String data) {
        JSONObject result = (JSONObject) JSONObject.toJSON(handleData(data, dataGovernUrl + "/rest/api/getlistRiverOverCountByParentAdcd"));
        return result;
    }

    /**
     * Forwards scale, searchName and adcd as a POST that carries the service headers; other body
     * fields are dropped.
     */
    @PostMapping(value = "/listAllResStation")
    private JSONObject getListAllResStation(@RequestBody String data) {
        JSONObject jsonObject = JSONObject.parseObject(data, Feature.DisableSpecialKeyDetect);
        HashMap<String, String> param = new HashMap<>();
        param.put("scale", jsonObject.getString("scale"));
        param.put("searchName", jsonObject.getString("searchName"));
        param.put("adcd", jsonObject.getString("adcd"));
        HttpEntity<HashMap<String, String>> formEntity = new HttpEntity<HashMap<String, String>>(param, serviceDataService.getHeader());
        ResponseEntity<Object> responseEntity = restTemplate.exchange(dataGovernUrl + "/rest/api/listAllResStation", HttpMethod.POST, formEntity, Object.class);
        JSONObject result = (JSONObject) JSONObject.toJSON(responseEntity);
        return result;
    }

    /**
     * Forwards only adcd, with the service headers, to the remote path of the same name.
     */
    @PostMapping(value = "/getlistResOverLimitCountByParentAdcd")
    private JSONObject getReservoirCountByRegion(@RequestBody String data) {
        JSONObject jsonObject = JSONObject.parseObject(data, Feature.DisableSpecialKeyDetect);
        HashMap<String, String> param = new HashMap<>();
        param.put("adcd", jsonObject.getString("adcd"));
        HttpEntity<HashMap<String, String>> formEntity = new HttpEntity<HashMap<String, String>>(param, serviceDataService.getHeader());
        ResponseEntity<Object> responseEntity = restTemplate.exchange(dataGovernUrl + "/rest/api/getlistResOverLimitCountByParentAdcd", HttpMethod.POST, formEntity, Object.class);
        JSONObject result = (JSONObject) JSONObject.toJSON(responseEntity);
        return result;
    }

    /**
     * Forwards only adcd; the reply is the converted ResponseEntity wrapper, like the other
     * exchange handlers.
     */
    @PostMapping(value = "/getlistWaterStoreInfo")
    private JSONObject getReservoirRateAndLevelByRegion(@RequestBody String data) {
        JSONObject jsonObject = JSONObject.parseObject(data, Feature.DisableSpecialKeyDetect);
        HashMap<String, String> param = new HashMap<>();
        param.put("adcd", jsonObject.getString("adcd"));
        HttpEntity<HashMap<String, String>> formEntity = new HttpEntity<HashMap<String, String>>(param, serviceDataService.getHeader());
        ResponseEntity<Object> responseEntity = restTemplate.exchange(dataGovernUrl + "/rest/api/getlistWaterStoreInfo", HttpMethod.POST, formEntity, Object.class);
        JSONObject result = (JSONObject) JSONObject.toJSON(responseEntity);
        return result;
    }

    /**
     * 获取瓯江干流数据
     *
     * @return
     */
    @GetMapping(value = "/getOujiangMainStreamRes")
    private JSONObject getOujiangMainStreamName() {
        // Takes no input, and the remote call always asks for page 1 with pageSize 10.
        Object obtainedDto = restTemplate.getForObject(dataGovernUrl + "/rest/api/getOujiangMainStreamRes?pageNum=1&pageSize=10", Object.class);
        JSONObject result = (JSONObject) JSONObject.toJSON(obtainedDto);
        return result;
    }

    @GetMapping(value = "/riverBottomAltitudeStation")
    private JSONObject getRiverBottomAltitudeStation() {
        // A GET has no body, so the HttpEntity carries only the service headers.
        HttpEntity<HashMap<String, String>> formEntity = new HttpEntity<HashMap<String, String>>(serviceDataService.getHeader());
        // This call asks for pageSize 1000, so the result comes back as the converted wrapper.
        ResponseEntity<Object> responseEntity = restTemplate.exchange(dataGovernUrl + "/rest/api/getRiverBottomAltitudeStation?pageNum=1&pageSize=1000", HttpMethod.GET, formEntity, Object.class);
        JSONObject result = (JSONObject) JSONObject.toJSON(responseEntity);
        return result;
    }

    @GetMapping(value = "/listRvsectByStcd")
    private JSONObject getlistRvsectByStcd(@RequestParam String stcd) {
        // The entity again carries headers only. stcd is appended to the query as is, as in
        // getSiteSpace.
        HttpEntity<HashMap<String, String>> formEntity = new HttpEntity<HashMap<String, String>>(serviceDataService.getHeader());
        ResponseEntity<Object> responseEntity = restTemplate.exchange(dataGovernUrl + "/rest/api/getlistRvsectByStcd?stcd=" + stcd, HttpMethod.GET, formEntity, Object.class);
        JSONObject result = (JSONObject) JSONObject.toJSON(responseEntity);
        return result;
    }

    @PostMapping(value = "/listBasRainfall")
    private JSONObject getListBasRainfall(@RequestBody String data) throws UnsupportedEncodingException {
        // Same field pattern as handleData but with basCode in place of adcd, which is why this
        // handler cannot reuse that helper.
        JSONObject jsonObject = JSONObject.parseObject(data, Feature.DisableSpecialKeyDetect);
        HashMap<String, String> param = new HashMap<>();
        param.put("startTime", jsonObject.getString("startTime"));
        param.put("endTime", jsonObject.getString("endTime"));
        param.put("basCode", jsonObject.getString("basCode"));

        // The raw HashMap type still holds the same String-to-String map as the other exchange
        // calls.
        HttpEntity<HashMap> formEntity = new HttpEntity<HashMap>(param, serviceDataService.getHeader());
        ResponseEntity<Object> responseEntity = restTemplate.exchange(dataGovernUrl + "/rest/api/listBasRainfall", HttpMethod.POST, formEntity, Object.class);
        JSONObject result = (JSONObject) JSONObject.toJSON(responseEntity);
        return result;
    }

    @PostMapping(value = "/listCountyMaxRainfall")
    private JSONObject getListCountyMaxRainfall(@RequestBody String data) {
        // Delegates to handleData; only startTime, endTime and adcd are forwarded.
        JSONObject result = (JSONObject) JSONObject.toJSON(handleData(data, dataGovernUrl + "/rest/api/listCountyMaxRainfall"));
        return result;
    }

    @PostMapping(value = "/listCountyRainfallInHours")
    private JSONObject getListCountyRainfallInHours(@RequestBody String data) {
        // Delegates to handleData with the listCountyRainfallInHours remote path.
        JSONObject result = (JSONObject) JSONObject.toJSON(handleData(data, dataGovernUrl + "/rest/api/listCountyRainfallInHours"));
        return result;
    }

    @PostMapping(value = "/listRainStationNearHours")
    private JSONObject getListRainStationNearHours(@RequestBody String data) {
        // Delegates to handleData with the listRainStationNearHours remote path.
        JSONObject result = (JSONObject) JSONObject.toJSON(handleData(data, dataGovernUrl + "/rest/api/listRainStationNearHours"));
        return result;
    }

    @PostMapping(value = "/listRealtimeRainfall")
    private JSONObject getlistRealtimeRainfall(@RequestBody String data) {
        // Delegates to handleData; the remote path carries a get prefix that the local path lacks.
        JSONObject result = (JSONObject) JSONObject.toJSON(handleData(data, dataGovernUrl + "/rest/api/getlistRealtimeRainfall"));
        return result;
    }

    @PostMapping(value = "/listMagnitudeStatisticsNearHours")
    private JSONObject getListMagnitudeStatisticsNearHours(@RequestBody String data) {
        // Delegates to handleData with the listMagnitudeStatisticsNearHours remote path.
        JSONObject result = (JSONObject) JSONObject.toJSON(handleData(data, dataGovernUrl + "/rest/api/listMagnitudeStatisticsNearHours"));
        return result;
    }

    /**
     * 获取降雨预警数据
     *
     * @return
     */
    @PostMapping(value = "/rainFall/warning")
    private JSONObject getRainFallWarningData(@RequestBody String type) {
        // parse accepts any JSON value, such as an object, array or number, and the result is
        // posted unchanged as the request body. No service headers are attached.
        Object parse = JSONObject.parse(type, Feature.DisableSpecialKeyDetect);
        // This is the same remote path that getEarlyWarningStatistics calls, but here the reply is
        // the bare payload, not a ResponseEntity wrapper.
        Object object = restTemplate.postForObject(dataGovernUrl + "/rest/api/getEarlyWarningRes?pageNum=1&pageSize=10", parse, Object.class);
        JSONObject result = (JSONObject) JSONObject.toJSON(object);
        return result;
    }

    /**
     * 获取近几小时站点降雨量的排名情况
     *
     * @param data
     * @return
     */
    @PostMapping(value = "/station/rainFall/rank")
    private JSONObject getRainStationRankNearHours(@RequestBody String data) {
        Object parse = JSONObject.parse(data, Feature.DisableSpecialKeyDetect);
        // The whole body is forwarded without headers, and the remote call asks for page 1 with
        // pageSize 10.
        Object object = restTemplate.postForObject(dataGovernUrl + "/rest/api/getRainStationRankNearHours?pageNum=1&pageSize=10", parse, Object.class);
        JSONObject result = (JSONObject) JSONObject.toJSON(object);
        return result;
    }

    /**
     * 获取瓯江流域主要河流断面名称和河段长度
     *
     * @return
     */
    @PostMapping(value = "/oujiangMainStreamRiver")
    private JSONObject getOujiangMainStreamRiver(@RequestBody String data) {
        // parseObject requires the body to be a JSON object, unlike the parse calls used by the
        // other pass-through handlers. The object is posted whole, with pageSize 50.
        JSONObject jsonObject = JSONObject.parseObject(data, Feature.DisableSpecialKeyDetect);
        Object object = restTemplate.postForObject(dataGovernUrl + "/rest/api/getOujiangMainStreamRiver?pageNum=1&pageSize=50", jsonObject, Object.class);
        JSONObject result = (JSONObject) JSONObject.toJSON(object);
        return result;
    }

    /**
     * 获取某时间段内的降雨量
     *
     * @param data
     * @return
     */
    @PostMapping(value = "/rainfallEquivalentDirect")
    private JSONObject getRainfallEquivalentDirect(@RequestBody String data) {
        // Seven named fields are copied. getString turns a non-string value into its JSON text, so
        // a points array such as [1,2] is forwarded as the string "[1,2]".
        JSONObject jsonObject = JSONObject.parseObject(data, Feature.DisableSpecialKeyDetect);
        HashMap<String, String> param = new HashMap<>();
        param.put("adcd", jsonObject.getString("adcd"));
        param.put("content_type", jsonObject.getString("content_type"));
        param.put("endTime", jsonObject.getString("endTime"));
        param.put("points", jsonObject.getString("points"));
        param.put("startTime", jsonObject.getString("startTime"));
        param.put("style_name", jsonObject.getString("style_name"));
        param.put("system_code", jsonObject.getString("system_code"));
        HttpEntity<HashMap<String, String>> formEntity = new HttpEntity<HashMap<String, String>>(param, serviceDataService.getHeader());
        // The map and the service headers travel together through exchange, and the converted
        // wrapper is returned.
        ResponseEntity<Object> responseEntity = restTemplate.exchange(dataGovernUrl + "/rest/api/getRainfallEquivalentDirect", HttpMethod.POST, formEntity, Object.class);
        JSONObject result = (JSONObject) JSONObject.toJSON(responseEntity);
        return result;
    }

    /**
     * 获取各个降雨量范围内的站点个数
     *
     * @param json
     * @return
     */
    @PostMapping(value = "/different/rainFall/station")
    private JSONObject getStationNumberInDifferentRainFallRange(@RequestBody String json) {
        Object parse = JSONObject.parse(json, Feature.DisableSpecialKeyDetect);
        // The body is passed through unchanged, and the remote path differs from the local one.
        Object object = restTemplate.postForObject(dataGovernUrl + "/rest/api/getRainMagnitudeStatisticsNearHours?pageNum=1&pageSize=10", parse, Object.class);
        JSONObject result = (JSONObject) JSONObject.toJSON(object);
        return result;
    }

    /**
     * 获取五色图数据
     *
     * @return
     */
    @GetMapping(value = "/fiveColorChart")
    private JSONObject getFiveColorChart() {
        // Takes no input; the remote call asks for pageSize 20.
        Object obtainedDto = restTemplate.getForObject(dataGovernUrl + "/rest/api/getFiveColorChart?pageNum=1&pageSize=20", Object.class);
        JSONObject result = (JSONObject) JSONObject.toJSON(obtainedDto);
        return result;
    }

    /**
     * 获取重点站点数据
     *
     * @param data
     * @return
     */
    @PostMapping(value = "/impStation")
    private JSONObject getImpStation(@RequestBody String data) {
        Object parse = JSONObject.parse(data, Feature.DisableSpecialKeyDetect);
        // The whole body is forwarded, and pageSize 100 is requested.
        Object obtainedDto = restTemplate.postForObject(dataGovernUrl + "/rest/api/getImpStation?pageNum=1&pageSize=100", parse, Object.class);
        JSONObject result = (JSONObject) JSONObject.toJSON(obtainedDto);
        return result;
    }

    /**
     * 获取分区的最大流量
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param lylx
     * @return
     */
    @GetMapping(value = "/getPartionMaxQ")
    private JSONObject getPartionMaxQ(@RequestParam String startTime, @RequestParam String endTime, @RequestParam(name = "lylx", required = false) String lylx) {
        // lylx is optional. Only the exact string 2 selects getBigBasinMaxQ; a missing lylx (null)
        // or any other value falls through to getPartionMaxQ. Both branches send the same
        // startTime and endTime with pageSize 50.
        if ("2".equals(lylx)) {
            Object obtainedDto = restTemplate.getForObject(dataGovernUrl + "/rest/api/getBigBasinMaxQ?pageNum=1&pageSize=50&startTime=" + startTime + "&endTime=" + endTime, Object.class);
            JSONObject result = (JSONObject) JSONObject.toJSON(obtainedDto);
            return result;
        } else {
            Object obtainedDto = restTemplate.getForObject(dataGovernUrl + "/rest/api/getPartionMaxQ?pageNum=1&pageSize=50&startTime=" + startTime + "&endTime=" + endTime, Object.class);
            JSONObject result = (JSONObject) JSONObject.toJSON(obtainedDto);
            return result;
        }
    }

    /**
     * 获取河流中心线数据
     *
     * @return
     */
    @GetMapping(value = "/riverCenterLine")
    private JSONObject getRiverCenterLine() {
        // Takes no input; the remote call asks for pageSize 20.
        Object obtainedDto = restTemplate.getForObject(dataGovernUrl + "/rest/api/getRiverCenterLine?pageNum=1&pageSize=20", Object.class);
        JSONObject result = (JSONObject) JSONObject.toJSON(obtainedDto);
        return result;
    }

    /**
     * 获取所有的预演信息
     *
     * @param startTime
     * @param endTime
     * @return
     */
    @GetMapping(value = "/allRsvrForecastOperationResStats")
    private JSONObject getAllRsvrForecastOperationResStats(@RequestParam String startTime, @RequestParam String endTime) {
        // Both times are concatenated into the query, and pageSize is 99.
        Object obtainedDto = restTemplate.getForObject(dataGovernUrl + "/rest/api/RsvrForecastOperationResStats?pageNum=1&pageSize=99&startTime=" + startTime + "&endTime=" + endTime, Object.class);
        JSONObject result = (JSONObject) JSONObject.toJSON(obtainedDto);
        return result;
    }

    /**
     * 获取水库的预测流量和预测时间
     * @param data
     * @return
     */
    @PostMapping(value = "/getResFloodForecastInflow")
    private JSONObject getResFloodForecastInflow(@RequestBody String data) {
        Object parse = JSONObject.parse(data, Feature.DisableSpecialKeyDetect);
        // The whole body is posted without headers, and page 1 with pageSize 10 is requested.
        Object obtainedDto = restTemplate.postForObject(dataGovernUrl + "/rest/api/getResFloodForecastInflow?pageNum=1&pageSize=10", parse, Object.class);
        JSONObject result = (JSONObject) JSONObject.toJSON(obtainedDto);
        return result;
    }

    /**
     * 获取水库预演的折线数据
     * @param startTime
     * @param endTime
     * @param stcd
     * @return
     */
    @GetMapping(value = "/rsvrForecastOperationLineData")
    private JSONObject getRsvrForecastOperationLineData(@RequestParam String startTime, @RequestParam String endTime, @RequestParam String stcd) {
        // All three parameters are required and are appended as is, with pageSize 1000.
        Object obtainedDto = restTemplate.getForObject(dataGovernUrl + "/rest/api/rsvrForecastOperationLineData?pageNum=1&pageSize=1000&startTime=" + startTime + "&endTime=" + endTime + "&stcd=" + stcd, Object.class);
        JSONObject result = (JSONObject) JSONObject.toJSON(obtainedDto);
        return result;
    }

    /**
     * 获取河道预演数据
     * @param data
     * @return
     */
    @PostMapping(value = "/riverForecastOperationData")
    private JSONObject getRiverForecastOperationDataData(@RequestBody String data) {
        Object parse = JSONObject.parse(data, Feature.DisableSpecialKeyDetect);
        // The whole body is forwarded to RiverForecastOperation with pageSize 1000.
        Object obtainedDto = restTemplate.postForObject(dataGovernUrl + "/rest/api/RiverForecastOperation?pageNum=1&pageSize=1000", parse, Object.class);
        JSONObject result = (JSONObject) JSONObject.toJSON(obtainedDto);
        return result;
    }

    /**
     * 获取流域面的流量，lylx为2时查询大流域
     * @param data
     * @return
     */
    @PostMapping(value = "/getBasinFlow")
    private JSONObject getBasinFlow(@RequestBody String data) {
        // The body is parsed twice: once as a JSONObject to read lylx, and once with parse to get
        // the value that is posted unchanged.
        JSONObject jsonObject = JSONObject.parseObject(data, Feature.DisableSpecialKeyDetect);
        Object parse = JSONObject.parse(data, Feature.DisableSpecialKeyDetect);
        // getString returns a value's text, so both "lylx":"2" and "lylx":2 choose
        // getBigBasinFlow. Anything else, including a missing lylx, chooses getBasinFlow.
        if ("2".equals(jsonObject.getString("lylx"))) {
            Object obtainedDto = restTemplate.postForObject(dataGovernUrl + "/rest/api/getBigBasinFlow?pageNum=1&pageSize=50", parse, Object.class);
            JSONObject result = (JSONObject) JSONObject.toJSON(obtainedDto);
            return result;
        } else {
            Object obtainedDto = restTemplate.postForObject(dataGovernUrl + "/rest/api/getBasinFlow?pageNum=1&pageSize=50", parse, Object.class);
            JSONObject result = (JSONObject) JSONObject.toJSON(obtainedDto);
            return result;
        }
    }

    @PostMapping(value = "/getBasinDeep")
    private JSONObject getBasinDeep(@RequestBody String data) {
        // Forwards the whole body to getBasinDeep without service headers, with page 1 and
        // pageSize 10.
        Object parse = JSONObject.parse(data, Feature.DisableSpecialKeyDetect);
        Object obtainedDto = restTemplate.postForObject(dataGovernUrl + "/rest/api/getBasinDeep?pageNum=1&pageSize=10", parse, Object.class);
        JSONObject result = (JSONObject) JSONObject.toJSON(obtainedDto);
        return result;
    }

    /**
     * 获取时间段内的河道预演统计
     * @param startTime
     * @param endTime
     * @return
     */
    @GetMapping(value = "/riverForecastOperationStats")
    private JSONObject getRiverForecastOperationStats(@RequestParam String startTime, @RequestParam String endTime) {
        // Both times are required and are concatenated with pageSize 1000.
        Object obtainedDto = restTemplate.getForObject(dataGovernUrl + "/rest/api/RiverForecastOperationStats?pageNum=1&pageSize=1000&startTime=" + startTime + "&endTime=" + endTime, Object.class);
        JSONObject result = (JSONObject) JSONObject.toJSON(obtainedDto);
        return result;
    }

    @GetMapping(value = "/rsvrForecastOperationRes")
    private JSONObject getRsvrForecastOperationRes(@RequestParam("stcd") String stcd,
                                                   @RequestParam(value = "planid", required = false) String planid,
                                                   @RequestParam("startTime") String startTime,
                                                   @RequestParam("endTime") String endTime) {
        // When planid is null, the &planid part is left out entirely; with stcd=A, startTime=s and
        // endTime=e, the query ends &stcd=A&startTime=s&endTime=e. An empty planid is not null, so
        // it still adds &planid= with no value. The reply is read straight into JSONObject, with
        // no toJSON step.
        return restTemplate.getForObject(dataGovernUrl + "/rest/api/RsvrForecastOperationRes?pageNum=1&pageSize=1000&stcd="
                + stcd + (planid == null ? "" : "&planid=" + planid) + "&startTime=" + startTime + "&endTime=" + endTime, JSONObject.class);
    }

    @GetMapping(value = "/RiverForecastOperationByPlan")
    private JSONObject getRiverForecastOperationByPlan(@RequestParam("planid") String planid,
                                                       @RequestParam(value = "dotCode", required = false) String dotCode,
                                                       @RequestParam("startTime") String startTime,
                                                       @RequestParam("endTime") String endTime) {
        // dotCode follows the same rule as planid above: it is added only when non-null. planid
        // itself is required here.
        return restTemplate.getForObject(dataGovernUrl + "/rest/api/RiverForecastOperationByPlan?pageNum=1&pageSize=1000&planid="
                + planid + (dotCode == null ? "" : "&dotCode=" + dotCode) + "&startTime=" + startTime + "&endTime=" + endTime, JSONObject.class);
    }

    @GetMapping(value = "/RiverForecastOperationStatsByPlan")
    private JSONObject getRiverForecastOperationStatsByPlan(@RequestParam String planid, @RequestParam String startTime,
                                                            @RequestParam String endTime) {
        // All three parameters are required and are concatenated in order; the reply is read
        // directly as a JSONObject.
        return restTemplate.getForObject(dataGovernUrl + "/rest/api/RiverForecastOperationStatsByPlan?pageNum=1&pageSize=1000&planid="
                + planid + "&startTime=" + startTime + "&endTime=" + endTime, JSONObject.class);
    }

    /**
     * 获取水文分区的行政区编码
     * @param code
     * @return
     */
    @PostMapping(value = "/getBasinHydrologicRegionalization")
    private JSONObject getBasinHydrologicRegionalization(@RequestBody String code) {
        Object parse = JSONObject.parse(code, Feature.DisableSpecialKeyDetect);
        // Forwards the whole body without headers, with pageSize 40.
        Object obtainedDto = restTemplate.postForObject(dataGovernUrl + "/rest/api/getBasinHydrologicRegionalization?pageNum=1&pageSize=40", parse, Object.class);
        JSONObject result = (JSONObject) JSONObject.toJSON(obtainedDto);
        return result;
    }

    /**
     * 获取大流域分区数据
     * @param code
     * @return
     */
    @PostMapping(value = "/getBigBasinRegion")
    private JSONObject getBigBasinRegion(@RequestBody String code) {
        Object parse = JSONObject.parse(code, Feature.DisableSpecialKeyDetect);
        // Same pass-through pattern with pageSize 40, sent to getBigBasinRegion.
        Object obtainedDto = restTemplate.postForObject(dataGovernUrl + "/rest/api/getBigBasinRegion?pageNum=1&pageSize=40", parse, Object.class);
        JSONObject result = (JSONObject) JSONObject.toJSON(obtainedDto);
        return result;
    }

    /**
     * 获取受淹区域
     * @return
     */
    @GetMapping(value = "/getInundatedArea")
    private JSONObject getInundatedArea() {
        // Takes no input; the remote call asks for pageSize 50.
        Object obtainedDto = restTemplate.getForObject(dataGovernUrl + "/rest/api/getInundatedArea?pageNum=1&pageSize=50", Object.class);
        JSONObject result = (JSONObject) JSONObject.toJSON(obtainedDto);
        return result;
    }

    /**
     * 获取河道预演结果
     * @param startTime
     * @param endTime
     * @param planid
     * @return
     */
    @GetMapping(value = "/getRiverForecastOperation/ght")
    private JSONObject getRiverForecastOperationGht(@RequestParam String startTime, @RequestParam String endTime, @RequestParam String planid) {
        // The remote path contains /ght, and all three query values are required.
        Object obtainedDto = restTemplate.getForObject(dataGovernUrl + "/rest/api/RiverForecastOperation/ght?pageNum=1&pageSize=50&startTime=" + startTime + "&endTime=" + endTime + "&planid=" + planid, Object.class);
        JSONObject result = (JSONObject) JSONObject.toJSON(obtainedDto);
        return result;
    }

    /**
     * 按站点 查询历史区间雨量
     * @param data
     * @return
     */
    @PostMapping(value = "/getlistHistoryRainfallByStcd")
    private JSONObject getlistHistoryRainfallByStcd(@RequestBody String data) {
        // Like handleData but with stcd in place of adcd; other body fields are dropped.
        JSONObject jsonObject = JSONObject.parseObject(data, Feature.DisableSpecialKeyDetect);
        HashMap<String, String> param = new HashMap<>();
        param.put("startTime", jsonObject.getString("startTime"));
        param.put("endTime", jsonObject.getString("endTime"));
        param.put("stcd", jsonObject.getString("stcd"));
        HttpEntity<HashMap<String, String>> formEntity = new HttpEntity<HashMap<String, String>>(param, serviceDataService.getHeader());
        ResponseEntity<Object> responseEntity = restTemplate.exchange(dataGovernUrl + "/rest/api/getlistHistoryRainfallByStcd", HttpMethod.POST, formEntity, Object.class);
        JSONObject result = (JSONObject) JSONObject.toJSON(responseEntity);
        return result;
    }

    /**
     * 按站点获取水库的详细信息
     * @param data
     * @return
     */
    @PostMapping(value = "/getResDetailsInformation")
    private JSONObject getResDetailsInformation(@RequestBody String data) {
        // Forwards startTime, endTime, stcd and timeType; missing fields become null map values.
        JSONObject jsonObject = JSONObject.parseObject(data, Feature.DisableSpecialKeyDetect);
        HashMap<String, String> param = new HashMap<>();
        param.put("startTime", jsonObject.getString("startTime"));
        param.put("endTime", jsonObject.getString("endTime"));
        param.put("stcd", jsonObject.getString("stcd"));
        param.put("timeType", jsonObject.getString("timeType"));
        HttpEntity<HashMap<String, String>> formEntity = new HttpEntity<HashMap<String, String>>(param, serviceDataService.getHeader());
        ResponseEntity<Object> responseEntity = restTemplate.exchange(dataGovernUrl + "/rest/api/getResDetailsInformation", HttpMethod.POST, formEntity, Object.class);
        JSONObject result = (JSONObject) JSONObject.toJSON(responseEntity);
        return result;
    }

    /**
     * 热点图 获取站点的数据
     * @param data
     * @return
     */
    @PostMapping(value = "/getlistMapChartWaterStation")
    private JSONObject getlistMapChartWaterStation(@RequestBody String data) {
        // Builds the same four fields as getResDetailsInformation, but sends them to a different
        // remote path.
        JSONObject jsonObject = JSONObject.parseObject(data, Feature.DisableSpecialKeyDetect);
        HashMap<String, String> param = new HashMap<>();
        param.put("startTime", jsonObject.getString("startTime"));
        param.put("endTime", jsonObject.getString("endTime"));
        param.put("stcd", jsonObject.getString("stcd"));
        param.put("timeType", jsonObject.getString("timeType"));
        HttpEntity<HashMap<String, String>> formEntity = new HttpEntity<HashMap<String, String>>(param, serviceDataService.getHeader());
        ResponseEntity<Object> responseEntity = restTemplate.exchange(dataGovernUrl + "/rest/api/getlistMapChartWaterStation", HttpMethod.POST, formEntity, Object.class);
        JSONObject result = (JSONObject) JSONObject.toJSON(responseEntity);
        return result;
    }

    @GetMapping(value = "/RsvrForecastOperationResStatsByPlan")
    private JSONObject RsvrForecastOperationResStatsByPlan(@RequestParam String startTime, @RequestParam String endTime, @RequestParam String stcd, @RequestParam String planid) {
        // All four parameters are required and concatenated, and pageSize is 100; the reply is
        // read directly as a JSONObject.
        return restTemplate.getForObject(dataGovernUrl + "/rest/api/RsvrForecastOperationResStatsByPlan?pageNum=1&pageSize=100&startTime=" + startTime + "&endTime=" + endTime + "&stcd=" + stcd + "&planid=" + planid, JSONObject.class);
    }

    /**
     * 获取流域径流深序列数据
     * @param data
     * @return
     */
    @PostMapping(value = "/getBasinRunoffDepthSequenceData")
    private JSONObject getBasinRunoffDepthSequenceData(@RequestBody String data) {
        // The whole body is forwarded unchanged, and pageSize 999 is requested.
        Object parse = JSONObject.parse(data, Feature.DisableSpecialKeyDetect);
        Object obtainedDto = restTemplate.postForObject(dataGovernUrl + "/rest/api/getBasinRunoffDepthSequenceData?pageNum=1&pageSize=999", parse, Object.class);
        JSONObject result = (JSONObject) JSONObject.toJSON(obtainedDto);
        return result;
    }

    @GetMapping(value = "/basinpptn")
    private JSONObject getBasinpptn(@RequestParam String startTime, @RequestParam String endTime, @RequestParam String partitioncode, @RequestParam String planid) {
        // All four parameters are required. The reply is deserialised directly into JSONObject, so
        // unlike the exchange handlers, no ResponseEntity wrapper appears.
        return restTemplate.getForObject(dataGovernUrl + "/rest/api/getBasinpptn?pageNum=1&pageSize=100&startTime=" + startTime + "&endTime=" + endTime + "&partitioncode=" + partitioncode + "&planid=" + planid, JSONObject.class);
    }
}
