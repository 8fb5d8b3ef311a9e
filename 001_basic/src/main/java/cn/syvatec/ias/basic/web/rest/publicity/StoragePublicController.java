/*
 * Public file endpoints under /public/rest/storage for uploading, viewing, converting, downloading
 * and zipping stored files, each passing its work to StorageService. The two single-file upload
 * handlers also fill in a URL that points back to this controller's own view endpoint, built from
 * the incoming request. The multi-file uploads return either a JSON string of the saved records or
 * just true, and the read endpoints return the ResponseEntity that the service builds.
 */
package cn.syvatec.ias.basic.web.rest.publicity;

import cn.syvatec.ias.basic.domain.dto.StorageDto;
import cn.syvatec.ias.basic.service.StorageService;
import cn.syvatec.ias.basic.web.BaseController;

import com.alibaba.fastjson.JSON;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

import springfox.documentation.annotations.ApiIgnore;

@ApiIgnore
@RestController
@RequestMapping("/public/rest/storage")
public class StoragePublicController extends BaseController {
    @Autowired
    StorageService storageService;

    /**
     * wangEditor里面的图片上传
     */
    @PostMapping("/wang/upload")
    public String uploadFileWang(@RequestParam("file") MultipartFile[] files,
                                 @RequestParam(required = false) String parentId,
                                 @RequestParam(required = false) String businessId,
                                 @RequestParam(required = false) String username) {
        // The list is turned into a JSON string with fastjson here, so the response is that text
        // rather than an object serialized by Spring.
        List<StorageDto> dtos = storageService.uploadFile(files, parentId, username, businessId);

        return JSON.toJSONString(dtos);
    }

    @PostMapping("/upload/multi")
    public boolean uploadFile(@RequestParam("file") MultipartFile[] files,
                              @RequestParam(required = false) String parentId,
                              @RequestParam(required = false) String businessId,
                              @RequestParam(required = false) String username) {
        // The saved records are discarded; true is returned once the service call completes, and a
        // failure surfaces as an exception rather than false.
        storageService.uploadFile(files, parentId, username, businessId);
        return true;
    }

    @PostMapping("/upload")
    public StorageDto uploadFile(HttpServletRequest request,
                                 @RequestParam("file") MultipartFile file,
                                 @RequestParam(required = false) String parentId,
                                 @RequestParam(required = false) String businessId,
                                 @RequestParam(required = false) String username) {
        StorageDto storageDto = storageService.uploadFile(file, parentId, username, businessId);
        // The URL joins the request-derived prefix, the fixed view path and the new record's id,
        // so it resolves to the show handler in this controller.
        storageDto.setUrl(getRequestPath(request) + "/public/rest/storage/view/" + storageDto.getId());
        return storageDto;
    }

    @PostMapping("/upload/limit")
    public StorageDto uploadLimitFile(HttpServletRequest request,
                                      @RequestParam("file") MultipartFile file,
                                      @RequestParam(required = false) String parentId,
                                      @RequestParam(required = false) String businessId,
                                      @RequestParam(required = false) String username) {
        // Same flow as the plain single upload, except that storing goes through uploadLimitFile;
        // the URL is built the same way.
        StorageDto storageDto = storageService.uploadLimitFile(file, parentId, username, businessId);
        storageDto.setUrl(getRequestPath(request) + "/public/rest/storage/view/" + storageDto.getId());
        return storageDto;
    }

    /**
     * The prefix uses the host and port as the server sees them; the port is always written even
     * when it is the scheme's default, and an empty context path leaves the view path directly
     * after the port.
     */
    private String getRequestPath(HttpServletRequest request) {
        return request.getScheme().concat("://")
                .concat(request.getServerName())
                .concat(":")
                .concat(String.valueOf(request.getServerPort()))
                .concat(request.getContextPath());
    }

    @GetMapping("/image/base64/{id}")
    public String showImageBase64(@PathVariable(name = "id") String id) {
        // Returns the service's string as the body, with nothing added by this handler.
        return storageService.showImageBase64(id);
    }

    @GetMapping("/view/{id}")
    public ResponseEntity show(@PathVariable(name = "id") String id) {
        return storageService.show(id);
    }

    @GetMapping("/pdf/{id}")
    public ResponseEntity convert2Pdf(@PathVariable(name = "id") String id) {
        // Conversion and the response headers are left entirely to the service.
        return storageService.convert2Pdf(id);
    }

    @GetMapping("/download/{id}")
    public ResponseEntity download(@PathVariable(name = "id") String id, HttpServletRequest request) {
        // The request is passed on so the service can read from it when building the download
        // response.
        return storageService.download(id, request);
    }

    @GetMapping("/zip/download")
    public ResponseEntity zipDownload(@RequestParam(name = "id") List<String> ids) {
        // Ids come from the "id" parameter, which Spring can bind from repeated parameters or from
        // one comma-separated value.
        return storageService.zipDownload(ids);
    }
}
