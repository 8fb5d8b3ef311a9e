/*
 * Streams image files by name from the image folder of the program config directory under
 * /public/image/{name}. It appends the name to the folder path and leaves writing the bytes to
 * PictureUtil.
 */
package cn.syvatec.ias.visual.ui.web.rest;

import cn.syvatec.ias.visual.ui.service.IConfigService;
import cn.syvatec.ias.visual.ui.util.PictureUtil;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/public")
public class ImageController {

    @Autowired
    private IConfigService configService;

    private static final String icons = "/image/";

    @RequestMapping("/image/{name}")
    @ResponseBody
    public void getIconByName(@PathVariable("name") String name, HttpServletResponse response) throws IOException {
        // The trailing slash of the folder path separates it from the name, so a.png is read from
        // .../image/a.png.
        PictureUtil.writeImageStream(getDirPath() + name, response);
    }

    private String getDirPath() {
        return configService.getProgramConfigPath() + "/image/";
    }

}
