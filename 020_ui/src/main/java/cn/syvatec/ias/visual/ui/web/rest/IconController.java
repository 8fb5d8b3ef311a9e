/*
 * Manages icon image files in the icons folder of the program config directory under /public/icon.
 * It streams one icon by name, lists the file names, stores uploads and deletes files. Every path
 * is built by appending the request's name to the folder path, which ends with a slash.
 */
package cn.syvatec.ias.visual.ui.web.rest;

import cn.syvatec.ias.visual.ui.domain.AjaxResult;
import cn.syvatec.ias.visual.ui.pojo.IconDto;
import cn.syvatec.ias.visual.ui.service.IConfigService;
import cn.syvatec.ias.visual.ui.util.PictureUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping("/public")
public class IconController {

    @Autowired
    private IConfigService configService;

    private static final String icons = "/icons/";

    @RequestMapping("/icon/{name}")
    @ResponseBody
    public void getIconByName(@PathVariable("name") String name, HttpServletResponse response) throws IOException {
        // PictureUtil handles the streaming and its response headers; the name from the path is
        // appended to the folder path unchanged.
        PictureUtil.writeImageStream(getDirPath() + name, response);
    }


    @RequestMapping("/icon/list")
    @ResponseBody
    public IconDto getIconNameList() {
        String path = getDirPath();
        File dir = new File(path);
        // A missing folder yields null rather than an empty list, so the response body is then
        // empty.
        if (dir.exists()) {
            File[] files = dir.listFiles();
            IconDto iconDto = new IconDto();
            List<Map<String, String>> list = new ArrayList<Map<String, String>>();
            iconDto.setRows(list);
            // Each directory entry becomes a map with a single name key, in listFiles order, which
            // is unsorted; subfolders are listed too.
            for (File f : files) {
                Map<String, String> map = new HashMap<>();
                map.put("name", f.getName());
                list.add(map);
            }
            return iconDto;
        }

        return null;
    }

    @RequestMapping("/icon/add")
    @ResponseBody
    public AjaxResult addIcon(@RequestParam("file") MultipartFile file) {
        String path = getDirPath();
        String fileName = file.getOriginalFilename();
        String suffix = fileName.lastIndexOf(".") >= 0 ? fileName.substring(fileName.lastIndexOf(".")) : "";
        File dir = new File(path);
        if (!dir.exists()) {
            // mkdir creates only the last folder, so the config directory itself must already
            // exist.
            dir.mkdir();
        }

        File[] files = dir.listFiles();
        // The clash check is an exact, case-sensitive match against existing names, so
        // re-uploading a name that is already present is rejected.
        for (File f : files) {
            if (fileName.equals(f.getName())) {
                return AjaxResult.error("该图标名称已经存在");
            }
        }

        File saveFile = new File(dir, fileName);
        // Saves only when the canonical parent of the target is the icons folder itself, so a name
        // that resolves into any other folder is refused.
        if (!isDirectChild(dir, saveFile)) {
            return AjaxResult.error("保存失败");
        }
        try {
            file.transferTo(saveFile);
            return AjaxResult.success("保存成功", fileName);
        } catch (Exception e) {
            e.printStackTrace();
            return AjaxResult.error("保存失败");
        }
    }

    @DeleteMapping("/icon/delete/{name}")
    @ResponseBody
    public AjaxResult deleteIcon(@PathVariable(name = "name") String name) {
        String path = getDirPath() + name;
        File file = new File(path);
        // When the name does not denote an existing regular file, null is returned and the reply
        // body is empty.
        if (file.isFile() && file.exists()) {
            file.delete();
            String fileName = file.getName();
            return AjaxResult.success("删除成功", fileName);
        }
        return null;
    }

    private String getDirPath() {
        return configService.getProgramConfigPath() + "/icons/";
    }

    private static boolean isDirectChild(File dir, File file) {
        try {
            File parent = file.getCanonicalFile().getParentFile();
            return parent != null && parent.equals(dir.getCanonicalFile());
        } catch (IOException e) {
            return false;
        }
    }

}
