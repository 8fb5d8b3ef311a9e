/*
 * Converts a Word document stream to PDF through a local LibreOffice process managed by
 * jodconverter. word2Pdf reads the first bytes to choose the input format, then converts with the
 * shared OfficeManager. officeManager starts that manager on a free port on first use and
 * registers a JVM shutdown hook that stops it.
 */
package cn.syvatec.ias.basic.utils;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.jodconverter.core.document.DefaultDocumentFormatRegistry;
import org.jodconverter.core.document.DocumentFormat;
import org.jodconverter.core.office.OfficeException;
import org.jodconverter.core.office.OfficeManager;
import org.jodconverter.local.LocalConverter;
import org.jodconverter.local.office.LocalOfficeManager;

/**
 * Word（.doc / .docx）转 PDF：由本机 LibreOffice（jodconverter-local）转换。
 * Office 进程在第一次转换时启动，之后复用，JVM 退出时停止。
 * LibreOffice 目录自动查找。
 */
public class Word2PdfUtils {

    /**
     * Created lazily and reused afterwards; it is read and written only inside the synchronized
     * officeManager method.
     */
    private static OfficeManager officeManager;

    private static synchronized OfficeManager officeManager() throws OfficeException, java.io.IOException {
        if (officeManager == null) {
            // 每个进程用自己的空闲端口，同一台机器上可以有多个 basic-service
            OfficeManager manager = LocalOfficeManager.builder().portNumbers(freePort()).build();
            // The field is set only after start succeeds, so a failed start leaves it null and the
            // next call tries again.
            manager.start();
            Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                try {
                    manager.stop();
                } catch (OfficeException e) {
                    // 退出时忽略
                }
            }));
            officeManager = manager;
        }
        return officeManager;
    }

    private static int freePort() throws java.io.IOException {
        // Binding to port 0 makes the OS pick an unused port, which is read and then released when
        // the socket closes.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /**
     * 按文件头判断格式：OLE2（D0 CF 11 E0）为 .doc，ZIP（PK）为 .docx
     */
    public static void word2Pdf(InputStream source, OutputStream target) throws Exception {
        InputStream in = new BufferedInputStream(source);
        // mark(8) lets reset() rewind after the 4 header bytes are read, so the converter still
        // receives the stream from its first byte.
        in.mark(8);
        byte[] head = new byte[4];
        // n is the number of bytes actually read, or -1 for an empty stream. An empty or very
        // short stream fails both header checks and is rejected.
        int n = in.read(head);
        in.reset();
        DocumentFormat format;
        if (n == 4 && (head[0] & 0xFF) == 0xD0 && (head[1] & 0xFF) == 0xCF && (head[2] & 0xFF) == 0x11 && (head[3] & 0xFF) == 0xE0) {
            format = DefaultDocumentFormatRegistry.DOC;
        } else if (n >= 2 && head[0] == 'P' && head[1] == 'K') {
            format = DefaultDocumentFormatRegistry.DOCX;
        } else {
            throw new IllegalArgumentException("not a Word document (.doc/.docx)");
        }
        // Blocks until LibreOffice finishes; the first call also waits for the office process to
        // start.
        LocalConverter.make(officeManager())
                .convert(in).as(format)
                .to(target).as(DefaultDocumentFormatRegistry.PDF)
                .execute();
    }
}
