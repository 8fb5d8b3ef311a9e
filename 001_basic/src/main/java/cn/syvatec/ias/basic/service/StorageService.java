/*
 * Contract for a file store whose nodes form a tree of files and folders grouped by business id.
 * Files are uploaded one at a time or as a batch under a parent node, and folders are created by
 * name. Callers can page a business root or a folder's children, resolve a node's path, and serve
 * content as a download, a zip, an inline view, a Base64 image or a PDF conversion.
 */
package cn.syvatec.ias.basic.service;

import cn.syvatec.ias.basic.domain.dto.StorageDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.http.ResponseEntity;
import org.springframework.web.multipart.MultipartFile;

/**
 * 存储服务接口
 */
public interface StorageService {

    void delete(List<String> ids);

    void deleteByBusinessId(String businessId);

    List<StorageDto> uploadFile(MultipartFile[] files, String parentId, String username, String businessId);

    StorageDto uploadFile(MultipartFile file, String parentId, String username, String businessId);

    StorageDto uploadLimitFile(MultipartFile file, String parentId, String username, String businessId);

    ResponseEntity download(String id, HttpServletRequest request);

    LayPage<StorageDto> findBusinessRoot(LayPageable layPageable, String businessId);

    LayPage<StorageDto> findChildren(LayPageable layPageable, String id);

    List<StorageDto> getNodePath(String id);

    ResponseEntity zipDownload(List<String> ids);

    /**
     * Declared as the Boolean wrapper, so the type allows null; a caller that unboxes it must
     * allow for that.
     */
    Boolean checkExist(String parentId, String name);

    void createFolder(String parentId, String name, String username);

    StorageDto initParent(String businessId, String username);

    StorageDto findById(String id);

    List<StorageDto> findByBusinessId(String businessId);

    String showImageBase64(String id);

    ResponseEntity show(String id);

    ResponseEntity convert2Pdf(String id);

    LayPage<StorageDto> findByFileType(LayPageable layPageable, String fileType);
}
