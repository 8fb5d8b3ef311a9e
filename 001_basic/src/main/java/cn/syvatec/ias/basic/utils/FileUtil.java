/*
 * Local storage helpers that zip files, measure directory size and choose a writable upload
 * directory. parseLocalStoragePath walks the configured roots and calls isAvailable on each one.
 * isAvailable creates the directory through createDir before checking free space against
 * AVAILABLE_STOARGE. getCurrentModeStoragePath then adds year, month or day subfolders to the
 * chosen root.
 */
package cn.syvatec.ias.basic.utils;

import cn.syvatec.ias.basic.domain.enums.LocalStorageMode;
import cn.syvatec.ias.basic.exception.StorageException;
import cn.syvatec.ias.basic.property.LocalProperties;
import cn.syvatec.ias.basic.utils.fileVisitor.SizeOfFileVisitor;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import org.springframework.util.StringUtils;

import static cn.syvatec.ias.basic.utils.SyvatecConstants.AVAILABLE_STOARGE;
import static cn.syvatec.ias.basic.utils.SyvatecConstants.DEFAULT_UPLOAD;
import static cn.syvatec.ias.basic.utils.SyvatecConstants.SUFFIX_ZIP;

public class FileUtil {

    /**
     * A plain path is zipped alone into its parent folder as zipName.zip. A directory has its
     * direct children zipped into zipName.zip inside that same directory.
     */
    public static String commonZip(String zipFilePath, String zipName) throws IOException {

        File zipFile = new File(zipFilePath);
        if (!zipFile.isDirectory()) {
            File parentFile = zipFile.getParentFile();
            List<File> files = new ArrayList<>();
            files.add(zipFile);
            String zipPath = parentFile.getAbsolutePath().concat(File.separator).concat(zipName).concat(SUFFIX_ZIP);
            ZipUtil.zipFile(zipPath, files);
            return zipPath;
        } else {
            String zipPath = zipFilePath + File.separator + zipName + SUFFIX_ZIP;
            // The listing is taken before ZipUtil writes the archive, so a zip created by this
            // call is not in its own file list.
            File[] fileArray = zipFile.listFiles();
            List<File> files = new ArrayList<>();
            // An empty or unreadable directory gives null rather than a path, so callers must
            // handle null.
            if (fileArray == null || fileArray.length == 0) {
                return null;
            } else {
                for (File file : fileArray) {
                    files.add(file);
                }
                ZipUtil.zipFile(zipPath, files);
                return zipPath;
            }
        }
    }

    /**
     * Walks every entry under path and returns the total that SizeOfFileVisitor has gathered by
     * the end of the walk.
     */
    public static long getFileSize(String path) throws IOException {
        SizeOfFileVisitor fileVisitor = new SizeOfFileVisitor();
        Files.walkFileTree(Paths.get(path), fileVisitor);
        return fileVisitor.getFileSize();
    }


    /**
     * 获取当前模式下的存储路径
     */
    public static String getCurrentModeStoragePath(LocalProperties localProperties, LocalStorageMode mode, long fileSize) throws IOException {
        // Choosing the root may create directories and throws StorageException when no root has
        // room, before any date folder is added.
        String path = parseLocalStoragePath(localProperties, fileSize);
        LocalDateTime now = LocalDateTime.now();
        // Month and day are not zero-padded, so month 3 and day 5 give root/year/3/5. Any mode
        // other than MONTH or DAY, including null, gives root/year.
        if (mode == LocalStorageMode.MONTH) {
            return path.concat(File.separator).concat(String.valueOf(now.getYear())).concat(File.separator).concat(String.valueOf(now.getMonth().getValue()));
        } else if (mode == LocalStorageMode.DAY) {
            return path.concat(File.separator).concat(String.valueOf(now.getYear())).concat(File.separator).concat(String.valueOf(now.getMonth().getValue())).concat(File.separator).concat(String.valueOf(now.getDayOfMonth()));
        } else {
            return path.concat(File.separator).concat(String.valueOf(now.getYear()));
        }

    }

    /**
     * 解析出可以存储的路径
     */
    public static String parseLocalStoragePath(LocalProperties localProperties, long fileSize) throws IOException {
        // A blank upload property falls back to DEFAULT_UPLOAD; otherwise the property is read as
        // a comma-separated list of roots.
        String upload = localProperties.getUpload();
        if (StringUtils.isEmpty(upload) || StringUtils.isEmpty(upload.trim())) {
            if (isAvailable(DEFAULT_UPLOAD, fileSize)) {
                return DEFAULT_UPLOAD;
            } else {
                throw new StorageException("the default storage path " + DEFAULT_UPLOAD + " is not available, as the disk size is not enough.");
            }
        } else {
            // Roots are tried in listed order and the first with room wins, so for "/data1,
            // /data2" the trimmed "/data2" is used only when "/data1" fails.
            String[] paths = upload.split(",");
            for (String temp : paths) {
                temp = temp.trim();
                if (isAvailable(temp, fileSize)) {
                    return temp;
                }
            }
            throw new StorageException("the storage path " + upload + " is not available, as the disk size is not enough.");
        }
    }

    /**
     * 如果剩余存储空间超过指定大小并且剩余比例超过指定比例则可用
     */
    public static boolean isAvailable(String path, long fileSize) throws IOException {
        // Empty entries, such as the middle of "a,,b", are rejected here without touching the
        // disk.
        if (StringUtils.isEmpty(path)) {
            return false;
        }
        // The directory is created first so that the space queries refer to a path that exists;
        // the check therefore creates directories as a side effect.
        createDir(Paths.get(path));
        File file = new File(path);
        //剩余空间
        long usableSpace = file.getUsableSpace();
        // The usable space must be strictly larger than the file, so a file of exactly the free
        // size is refused.
        if (usableSpace <= fileSize) {
            return false;
        }
        // 总空间
        long totalSpace = file.getTotalSpace();
        // The free fraction left after the write must exceed 0.02: with 1000 GB total and 30 GB
        // usable, a 5 GB file leaves 0.025 and passes, while a 15 GB file leaves 0.015 and fails.
        if (((usableSpace - fileSize) / (totalSpace * 1.0) - AVAILABLE_STOARGE) > 0) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Recurses up to the nearest existing ancestor, then creates each missing level on the way
     * back down; a null parent ends the recursion at the root.
     */
    public static void createDir(Path path) throws IOException {
        if (path != null) {
            if (!Files.exists(path)) {
                createDir(path.getParent());
                Files.createDirectory(path);
            }
        }
    }


}
