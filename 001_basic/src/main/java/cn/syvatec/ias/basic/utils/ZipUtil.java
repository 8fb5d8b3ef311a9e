/*
 * Writes the given files and directories into a new zip archive at zipPath. Directories are walked
 * recursively, so each entry path starts with the top-level item's own name.
 */
package cn.syvatec.ias.basic.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 压缩工具：目录递归压缩，条目以所给文件/目录名为根
 */
public class ZipUtil {

    public static void zipFile(String zipPath, List<File> files) throws IOException {
        // The archive file is created or overwritten. try-with-resources closes and finishes the
        // zip even when adding an entry fails.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            for (File file : files) {
                add(out, file, file.getName());
            }
        }
    }

    private static void add(ZipOutputStream out, File file, String entryName) throws IOException {
        if (file.isDirectory()) {
            // Each directory gets its own entry ending in a slash, so empty directories survive. A
            // folder docs holding a.txt yields entries docs/ and docs/a.txt.
            out.putNextEntry(new ZipEntry(entryName + "/"));
            out.closeEntry();
            File[] children = file.listFiles();
            // listFiles returns null for a directory it cannot read; such a directory is kept as
            // an empty entry.
            if (children != null) {
                for (File child : children) {
                    add(out, child, entryName + "/" + child.getName());
                }
            }
        } else {
            out.putNextEntry(new ZipEntry(entryName));
            Files.copy(file.toPath(), out);
            out.closeEntry();
        }
    }
}
