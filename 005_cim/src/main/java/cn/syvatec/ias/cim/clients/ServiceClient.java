/*
 * Controls and moves files for services in the cim service. stop and star post a String map body
 * and return an int status. upload sends a multipart file with a target path, and download returns
 * a file's raw bytes.
 */
package cn.syvatec.ias.cim.clients;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

/**
 * 功能:  服务接口
 */
@FeignClient(value = "${app.feign-client.cim.name}")
@RequestMapping("${app.feign-client.cim.context-path}/rest/public/service")
public interface ServiceClient {

    /**
     * The map is sent as a JSON object body, and its keys must match what the server reads.
     */
    @PostMapping("/stop")
    int stop(@RequestBody Map<String,String> map) throws Exception;

    /**
     * The method is named star, but it posts to /start with the same map body as stop.
     */
    @PostMapping("/start")
    int star(@RequestBody Map<String,String> map) throws Exception;

    /**
     * The file travels as the multipart part named "file", and path travels as a query parameter.
     */
    @PostMapping(value = "/upload", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    int upload(@RequestPart(value = "file") MultipartFile file, @RequestParam("path") String path);

    /**
     * path and fileName are query parameters, and the response body comes back as raw bytes.
     */
    @GetMapping("/download")
    byte[] download(@RequestParam("path")String path,@RequestParam("fileName")String fileName);
}
