/*
 * Stores layer configuration posted by the UI. /save overwrites layerConfig.json in the program
 * config directory with the raw request body. /backUp writes the same kind of body to a
 * timestamped sibling file instead and leaves the main file untouched.
 */
package cn.syvatec.ias.visual.ui.web.rest;

import cn.syvatec.ias.visual.ui.domain.AjaxResult;
import cn.syvatec.ias.visual.ui.service.IConfigService;
import cn.hutool.core.io.FileUtil;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/assets")
public class AssetsController {
    /**
     * Used only as a pattern source; backUp copies its pattern into a new formatter on each call,
     * because SimpleDateFormat instances are not thread-safe across concurrent requests.
     */
    static final SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    @Autowired
    private IConfigService configService;

    @RequestMapping("/save")
    @ResponseBody
    public AjaxResult writeFile(@RequestBody String json) {
        String wholePath = getJsonFilePath();
        boolean success = FileUtil.writeBytes(json.getBytes(StandardCharsets.UTF_8), wholePath) != null;
        if (success) {
            return AjaxResult.success("保存成功！");
        }
        return AjaxResult.error("保存失败！");
    }

    @RequestMapping("/backUp")
    @ResponseBody
    public AjaxResult backUp(@RequestBody String json) {
        // Every .json in the path is replaced, so layerConfig.json becomes layerConfig_bak
        // followed by a 14-digit yyyyMMddHHmmss stamp and .json; two backups within the same
        // second write the same file.
        String wholePath = getJsonFilePath().replace(".json", "_bak" + new SimpleDateFormat(sDateFormat.toPattern()).format(new Date()) + ".json");
        boolean success = FileUtil.writeBytes(json.getBytes(StandardCharsets.UTF_8), wholePath) != null;
        if (success) {
            return AjaxResult.success("备份成功！");
        }
        return AjaxResult.error("备份失败！");
    }

    private String getJsonFilePath() {
        return configService.getProgramConfigPath() + "/layerConfig.json";
    }
}
