/*
 * File visitor that adds up the sizes of the files it visits. Pass it to Files.walkFileTree and
 * read getFileSize afterwards, since the total keeps growing across visits and is never reset.
 */
package cn.syvatec.ias.basic.utils.fileVisitor;

import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;

/**
 * 累计目录树下所有文件的大小
 */
public class SizeOfFileVisitor extends SimpleFileVisitor<Path> {

    private long fileSize;

    @Override
    public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) {
        fileSize += attrs.size();
        return FileVisitResult.CONTINUE;
    }

    public long getFileSize() {
        return fileSize;
    }
}
