/*
 * Keeps a tree of stored files and folders. Each Storage node may have a parent, and root nodes
 * are grouped by business id. create builds a node from an uploaded multipart file and gets a name
 * that does not clash with its siblings from getFileName. getFileName first asks validateExist
 * whether the plain name is taken among the parent's children, then searches for numbered copies
 * with a LIKE query. Reads run in the class-level read-only transaction, and the writing methods
 * override it with a read-write one.
 */
package cn.syvatec.ias.basic.manage.impl;

import cn.syvatec.ias.basic.dao.StorageRepo;
import cn.syvatec.ias.basic.domain.enums.FileType;
import cn.syvatec.ias.basic.manage.StorageManager;
import cn.syvatec.ias.basic.model.entity.Storage;
import cn.syvatec.ias.basic.utils.BaseUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.web.multipart.MultipartFile;

@Service
@Transactional(readOnly = true)
public class StorageManagerImpl implements StorageManager {

    /**
     * Package-private and injected by Spring; it is the only data source in this class.
     */
    @Autowired
    StorageRepo storageRepo;

    @Override
    public Page<Storage> findChildren(Pageable pageable, String id) {
        Storage parent = findById(id);
        // Children are sorted by file type first and then by update time, newest first.
        return storageRepo.findByParentOrderByFileTypeAscUpdateAtDesc(pageable, parent);
    }

    @Override
    public Page<Storage> findBusinessRoot(Pageable pageable, String businessId) {
        // A null or empty business id lists the root nodes of every business; otherwise only that
        // business's roots are listed.
        if (StringUtils.isEmpty(businessId)) {
            return storageRepo.findByParentNullOrderByFileTypeAscUpdateAtDesc(pageable);
        }
        return storageRepo.findByParentNullAndBusinessIdOrderByFileTypeAscUpdateAtDesc(pageable, businessId);
    }


    @Override
    public Storage findByParentNullAndBusinessId(String businessId) {
        Optional<Storage> optional = storageRepo.findByParentNullAndBusinessId(businessId);
        return optional.isPresent() ? optional.get() : null;
    }

    @Override
    public Storage findById(String id) {
        Optional<Storage> optional = storageRepo.findById(id);
        if (optional.isPresent()) {
            return optional.get();
        }
        return null;
    }

    @Transactional
    @Override
    public Storage save(Storage storage) {
        return storageRepo.save(storage);
    }

    @Transactional
    @Override
    public void delete(Storage storage) {
        storageRepo.delete(storage);
    }

    @Transactional
    @Override
    public Storage create(MultipartFile file, Storage parent, String username, String businessId, String path) {
        Assert.notNull(file, "file can't be null");
        // The file type is derived from the MIME content type reported for the upload.
        FileType fileType = BaseUtils.getFileType(file.getContentType());
        // Files are renamed on collision: if "a.txt" already exists under the parent, the new node
        // is named "a (1).txt" or the next free number.
        String fileName = getFileName(parent, file.getOriginalFilename(), false);
        Storage storage = new Storage();
        storage.setName(fileName);
        storage.setPath(path);
        storage.setFileSize(file.getSize());
        storage.setFileType(fileType.intValue());
        storage.setContentType(file.getContentType());
        // A child always takes its parent's business id, so the businessId argument is used only
        // for root nodes.
        if (parent != null) {
            storage.setParent(parent);
            storage.setBusinessId(parent.getBusinessId());
        } else {
            storage.setBusinessId(businessId);
        }
        storage.setOwner(username);
        // Saved through save, which runs inside this method's read-write transaction.
        save(storage);
        return storage;
    }

    /**
     * Returns the name unchanged if no sibling has it. Otherwise it picks the smallest free copy
     * number: with "report.pdf", "report (1).pdf" and "report (3).pdf" present, the numbers [1, 3]
     * give 1 = 1, so the counter moves to 2, and then 3 > 2 returns "report (2).pdf".
     */
    public String getFileName(Storage node, String fileName, boolean isFolder) {
        if (!validateExist(node, fileName)) {
            return fileName;
        }
        String[] array = BaseUtils.parseExtension(fileName);
        // A name without an extension gets no trailing dot.
        String extension = StringUtils.isEmpty(array[1]) ? "" : "." + array[1];
        // The % matches any text inside the parentheses, so "report (%).pdf" finds every numbered
        // copy of "report.pdf".
        String queryName = array[0] + " (%)" + extension;
        List<Storage> storages = null;
        // Folders are compared only with folders, and files only with non-folders, when collecting
        // copy numbers.
        if (isFolder) {
            storages = storageRepo.findByParentAndFileTypeAndNameLike(node, FileType.FOLDER.intValue(), queryName);
        } else {
            storages = storageRepo.findByParentAndFileTypeNotAndNameLike(node, FileType.FOLDER.intValue(), queryName);
        }
        if (CollectionUtils.isEmpty(storages)) {
            return array[0] + " (1)" + extension;
        }
        List<Integer> indexs = new ArrayList<>();
        storages.stream().forEach(storage -> {
            String currentName = storage.getName();
            // Cutting off the base name and the extension leaves, for "report (3).pdf", the text "
            // (3).", and the number is then taken from between the first "(" and the last ")".
            String renameFlag = currentName.substring(array[0].length(), currentName.length() - array[1].length());
            String index = renameFlag.substring(renameFlag.indexOf("(") + 1, renameFlag.lastIndexOf(")"));
            // Copies with non-numeric markers, such as "report (copy).pdf", are ignored.
            if (!BaseUtils.isInteger(index)) {
                return;
            }
            indexs.add(Integer.parseInt(index));
        });
        if (CollectionUtils.isEmpty(indexs)) {
            return array[0] + " (1)" + extension;
        }
        // 升序排序
        Collections.sort(indexs, (o1, o2) -> o1 > o2 ? 1 : -1);
        // The counter starts at 1 and increases only while the sorted numbers run on without a
        // gap, so the first gap is reused.
        int index = 1;
        for (Integer temp : indexs) {
            if (temp > index) {
                return array[0] + " (" + index + ")" + extension;
            }
            if (temp == index) {
                index++;
            }
        }
        // With no gap, the result is one more than the last number in the run: [1, 2] gives "(3)".
        return array[0] + " (" + index + ")" + extension;
    }

    @Override
    public boolean validateExist(Storage node, String fileName) {
        // A null parent means a root node, and root names are never reported as taken here.
        if (node == null) {
            return false;
        }
        List<Storage> children = node.getChildren();
        if (CollectionUtils.isEmpty(children)) {
            return false;
        }
        for (Storage temp : children) {
            // The match is exact and case-sensitive, and it checks only the children loaded on the
            // node.
            if (!StringUtils.isEmpty(fileName) && fileName.equals(temp.getName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public List<Storage> findByBusinessId(String businessId) {
        return storageRepo.findByBusinessId(businessId);
    }

    @Override
    public Page<Storage> findByFileType(Pageable pageable, int fileType) {
        return storageRepo.findByFileType(pageable, fileType);
    }
}
