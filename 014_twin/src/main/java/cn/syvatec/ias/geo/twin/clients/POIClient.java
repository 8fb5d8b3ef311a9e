package cn.syvatec.ias.geo.twin.clients;

import cn.syvatec.ias.geo.twin.domain.dto.ErrorReportingDto;
import cn.syvatec.ias.geo.twin.domain.dto.Location;
import cn.syvatec.ias.geo.twin.domain.dto.MixLocation;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

/**
 * Client for place and address search under /resource/poi. In the three single searches, count is
 * an Integer that may be null, which leaves the result size to the server. The batch searches
 * upload the file as a multipart part named "file". The field names go as query parameters and
 * must exist in every record of the file. Longitude and latitude are passed as strings, so no
 * number formatting happens on this side. In sync, page and size are required.
 */
@FeignClient("${app.feign-client.twin.name}")
@RequestMapping("${app.feign-client.twin.context-path}/resource/poi")
public interface POIClient {

    /**
     * POI搜索--地点
     * @param queryString 地点名
     * @param count maxSize
     * @return 地点、地点对应坐标
     */
    @GetMapping("/name")
    List<Location> searchByName(@RequestParam("queryString") String queryString, @RequestParam(name = "count", required = false) Integer count);
    /**
     * POI搜索--地址
     * @param queryString 地址名
     * @param count maxSize
     * @return 地址、地址对应坐标
     */
    @GetMapping("/address")
    List<Location> searchByAddress(@RequestParam("queryString") String queryString, @RequestParam(name = "count", required = false) Integer count);

    /**
     * POI搜索--地址/地点
     * @param queryString 输入字符串
     * @param count maxSize
     * @return 地址/地点
     */
    @GetMapping("/mix")
    MixLocation searchByMix(@RequestParam("queryString") String queryString, @RequestParam(name = "count", required = false) Integer count);

    /**
     * 批量按文件中的地点名搜索
     * @param file 上传文件
     * @param fieldName 地点字段名，键值对中必须存在
     * @return 地点、地点对应坐标
     */
    @PostMapping(value = "/batch/name", consumes = "multipart/form-data")
    List<Location> searchBatchByName(@RequestPart(name = "file") MultipartFile file, @RequestParam(name = "fieldName") String fieldName);

    /**
     * 批量按文件中的地址搜索
     * @param file 上传文件
     * @param fieldName 地址字段名，键值对中必须存在
     * @return 地址、地址对应坐标
     */
    @PostMapping(value = "/batch/address", consumes = "multipart/form-data")
    List<Location> searchBatchByAddress(@RequestPart(name = "file") MultipartFile file, @RequestParam(name = "fieldName") String fieldName);

    /**
     * 批量获取文件中经纬度对应地址/地点
     * @param file 含经纬度的上传文件
     * @param longitudeField 经度字段名，键值对中必须存在
     * @param latitudeField 纬度字段名，键值对中必须存在
     * @return 地址/地点
     */
    @PostMapping(value = "/batch/coordinate", consumes = "multipart/form-data")
    MixLocation searchBatchByCoordinate(@RequestPart(name = "file") MultipartFile file, @RequestParam(name = "longitudeField") String longitudeField, @RequestParam(name = "latitudeField") String latitudeField);


    /**
     * 坐标对应地址
     * @param longitude 经度
     * @param latitude 纬度
     * @return 地址/地点
     */
    @GetMapping("/location")
    MixLocation getClosestPoi(@RequestParam("longitude") String longitude, @RequestParam("latitude") String latitude);


    //根据纠错信息更新索引
    @PostMapping("/index")
    void updateLocation(@RequestBody ErrorReportingDto errorReportingDto);

    /**
     * Returns a bare primitive long, unlike the JSON objects from /resource/count and
     * /document/count. The response must therefore hold a plain number.
     */
    @GetMapping("/count")
    long getAllResourceCounts();

    /**
     * 同步指定数据类型下的所有信息
     *
     * @param type 数据类型
     * @param page 页码
     * @param size 每页条数
     * @return
     */
    @GetMapping("/sync")
    JSONObject sync(@RequestParam(name = "type", defaultValue = "", required = false) String type,@RequestParam(name = "page") Integer page,@RequestParam(name = "size") Integer size);
    /**
     * 删除指定数据类型下的搜索信息
     *
     * @param type 数据类型
     * @return
     */
    @GetMapping("/remove")
    String remove(@RequestParam(name = "type", defaultValue = "", required = false) String type);

    /**
     * 获取资源数据
     */
    @GetMapping("/resource/count")
    JSONObject getResourceCount();

    /**
     * Returns a fastjson JSONObject whose keys are set by the server. Callers read them by name
     * with no type checking here.
     */
    @GetMapping("/document/count")
    JSONObject getDocumentCount();

    /**
     * 中文分词
     * @param text 输入内容
     * @param useSmart 是否粗粒度分词
     * @return 词库中的词汇
     */
    @GetMapping("/analyze")
    List<String> analyzeText(@RequestParam(name = "text") String text, @RequestParam(name = "useSmart") boolean useSmart);
}
