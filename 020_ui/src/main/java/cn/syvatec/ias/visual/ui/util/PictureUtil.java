/*
 * Streams an image file to an HTTP response, with a content type chosen by file extension and a
 * cache header.
 */
package cn.syvatec.ias.visual.ui.util;

import cn.hutool.core.io.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.http.HttpServletResponse;

public class PictureUtil {
    public static void writeImageStream(String imageFilePath, HttpServletResponse response) throws IOException {
        File imageFile = new File(imageFilePath);
        String name = imageFile.getName();
        // Only .svg and .png, in any letter case, set a content type; other files are sent without
        // one.
        if (name.toLowerCase().endsWith(".svg")) {
            response.addHeader("content-type", "image/svg+xml");
        } else if (name.toLowerCase().endsWith(".png")) {
            response.addHeader("content-type", "image/png");
        }
        // max-age is counted in seconds, so 600000 is about 6.9 days.
        response.addHeader("cache-control", "max-age=600000");
        OutputStream outputStream = response.getOutputStream();
        outputStream.write(FileUtil.readBytes(imageFile));
        outputStream.close();
    }
}
