package cn.syvatec.ias.basic.clients.publicity;

import cn.syvatec.ias.basic.domain.dto.StorageDto;

import javax.servlet.http.HttpServletRequest;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

/**
 * Feign client for remote call resource service of storage feature for public API.
 *
 */
@FeignClient(value = "${app.feign-client.basic.name}")
@RequestMapping(value = "${app.feign-client.basic.context-path}/public/resource/storage")
public interface StoragePublicClient {

    /**
     * 根据标识查询存储。
     *
     * @param id 存储标识。
     * @return 存储。
     */
    @GetMapping(value = "/{id}")
    StorageDto findById(@PathVariable(name = "id") String id);

    /**
     * 上传文件
     *
     * @param file     文件对象。
     * @param parentId 父级节点标识。
     */
    @PostMapping(value = "/upload", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    StorageDto uploadFile(HttpServletRequest request, @RequestPart(value = "file") MultipartFile file,
                          @RequestParam(name = "parentId", required = false) String parentId,
                          @RequestParam(name = "businessId", required = false) String businessId);

}
