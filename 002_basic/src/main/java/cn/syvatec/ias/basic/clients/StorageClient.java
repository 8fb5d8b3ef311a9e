package cn.syvatec.ias.basic.clients;

import cn.syvatec.ias.basic.domain.dto.StorageDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.cloud.openfeign.SpringQueryMap;
import org.springframework.core.io.Resource;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

/**
 * Feign client for remote call resource service of storage feature.
 *
 */
@FeignClient(value = "${app.feign-client.basic.name}")
@RequestMapping(value = "${app.feign-client.basic.context-path}/resource/storage")
public interface StorageClient {

    /**
     * 删除存储内容。
     *
     * @param ids 待删除存储与资源的标识列表。
     */
    @DeleteMapping
    void delete(@RequestBody List<String> ids);

    /**
     * 根据业务标识删除存储内容。
     * @param businessId 业务标识
     */
    @DeleteMapping(value = "/businessId/{businessId}")
    void deleteByBusinessId(@PathVariable(name = "businessId") String businessId);

    /**
     * 根据业务标识查询存储内容（含各级目录下的）。
     * @param businessId 业务标识
     * @return 存储内容
     */
    @GetMapping(value = "/businessId/{businessId}")
    List<StorageDto> findByBusinessId(@PathVariable(name = "businessId") String businessId);

    /**
     * 分页查询存储内容。
     *
     * @param pageable   分页对象。
     * @param businessId 业务标识。
     * @param parentId   存储父级标识。
     * @return 存储内容。
     */
    @GetMapping
    LayPage<StorageDto> page(@SpringQueryMap LayPageable pageable, @RequestParam(value = "businessId", required = false) String businessId, @RequestParam(value = "parentId", required = false) String parentId);

    /**
     * 查询节点到根节点的路径
     * @param id 节点标识
     * @return 存储内容
     */
    @GetMapping(value = "/{id}/node-path")
    List<StorageDto> getNodePath(@PathVariable(name = "id") String id);

    /**
     * 根据标识查询存储。
     *
     * @param id 存储标识。
     * @return 存储。
     */
    @GetMapping(value = "/{id}")
    StorageDto findById(@PathVariable(name = "id") String id);

    /**
     * 判断指定目录中是否存在同名的存储。
     *
     * @param parentId 存储父级标识。
     * @param name     文件名或目录名。
     * @return 存在返回true，否则返回false。
     */
    @GetMapping(value = "/existence")
    boolean checkExist(@RequestParam(name = "parentId") String parentId, @RequestParam(name = "name") String name);

    /**
     * 根据名称创建一个节点目录。
     *
     * @param parentId 父级节点标识。
     * @param name     节点目录。
     */
    @PostMapping(value = "/folder")
    void createFolder(@RequestParam(name = "parentId", required = false) String parentId, @RequestParam(name = "name") String name);

    /**
     * 通过业务标识初始化节点目录。
     *
     * @param businessId 业务标识，若已经存在则返回已经存在节点。
     * @return 节点。
     */
    @PostMapping(value = "/parent/init")
    StorageDto initParent(@RequestParam(name = "businessId") String businessId);

    /**
     * 通过文件类型查询存储内容。
     *
     * @param pageable 分页对象。
     * @param fileType 文件类型。
     * @return 查询结果。
     */
    @GetMapping(value = "/pageByType")
    LayPage<StorageDto> pageByFileType(@SpringQueryMap LayPageable pageable, @RequestParam(name = "fileType", required = false) String fileType);

    /**
     * 上传多文件。
     *
     * @param files      待上传的文件。
     * @param parentId   上级目录标识。
     * @param businessId 业务标识。
     * @return true：上传成功；false：上传失败。
     */
    @PostMapping(value = "/upload/multi", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    boolean uploadFile(
            @RequestPart(value = "file") MultipartFile[] files,
            @RequestParam(name = "parentId", required = false) String parentId,
            @RequestParam(name = "businessId", required = false) String businessId);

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

    /**
     * 上传单个文件并校验文件类型。
     *
     * @param file     文件对象。
     * @param parentId 上级目录标识。
     * @return 文件内容。
     */
    @PostMapping(value = "/upload/limit", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    StorageDto uploadLimitFile(HttpServletRequest request, @RequestPart(value = "file") MultipartFile file,
                               @RequestParam(name = "parentId", required = false) String parentId,
                               @RequestParam(name = "businessId", required = false) String businessId);



    /**
     * 根据存储资源标识外联showImageBase64 方法 ，返回图片 base64编码
     * @param id 存储标识。
     * @return 图片 base64编码
     */
    @GetMapping(value = "/image/base64/{id}")
    String showImageBase64(@PathVariable(name = "id") String id);


    /**
     * 根据存储资源标识取得存储内容并显示。
     *
     * @param id 存储资源标识。
     */
    @GetMapping(value = "/view/{id}")
    ResponseEntity<Resource> show(@PathVariable(name = "id") String id);

    /**
     * 根据存储资源标识取得存储内容并下载。
     *
     * @param id 存储资源标识。
     */
    @GetMapping(value = "/download/{id}")
    ResponseEntity<Resource> download(@PathVariable(name = "id") String id);

    /**
     * 根据存储资源标识取得存储内容生成pdf文件并下载
     * @param id 存储资源标识。
     */
    @GetMapping(value = "/pdf/{id}")
    ResponseEntity<Resource> convert2Pdf(@PathVariable(name = "id") String id);

    /**
     * 批量下载zip包里面是存储内容。
     * @param ids 存储资源标识列表。
     */
    @GetMapping(value = "/zip/download")
    ResponseEntity<Resource> zipDownload(@RequestParam(name = "id") List<String> ids);

    /**
     * 根据所属业务标识获取文件信息集合
     * @param storageId 文件所属业务标识
     * @return 文件信息集合
     */
    @GetMapping(value = "/file/resource")
    List<StorageDto> getFileInformationByStorageId(@RequestParam(name = "storageId") String storageId);

    /**
     * 根据存储id返回文件所在路径
     * @param id 存储标识
     * @return 文件所在路径
     */
    @GetMapping(value = "/download/exist/{id}")
    String downloadFileExist(@PathVariable(name = "id") String id);
}
