/*
 * Exposes two endpoints under /settings that write the raw request body, as UTF-8 bytes, to a JSON
 * file in the program config directory. /save overwrites moduleConfig.json, while /backUp writes a
 * separate copy whose name carries a timestamp. Both return an AjaxResult reporting success or
 * failure.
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
@RequestMapping("/settings")
public class SettingsController {
    /**
     * SimpleDateFormat is not thread-safe, so this shared instance is cloned for each backup
     * request rather than used directly.
     */
    static final SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    @Autowired
    private IConfigService configService;

    @ResponseBody
    @RequestMapping("/save")
    public AjaxResult writeFile(@RequestBody String json) {
        String wholePath = getJsonFilePath();
        // The write counts as successful when writeBytes returns a non-null file.
        boolean success = FileUtil.writeBytes(json.getBytes(StandardCharsets.UTF_8), wholePath) != null;
        if (success)
            return AjaxResult.success("保存成功！");

        return AjaxResult.error("保存失败！");
    }

    @ResponseBody
    @RequestMapping("/backUp")
    public AjaxResult backUp(@RequestBody String json) {
        // Inserts "_bak" plus a 14-digit yyyyMMddHHmmss stamp before ".json". Each second gets its
        // own backup name.
        String wholePath = getJsonFilePath()
                .replace(".json", "_bak" + ((SimpleDateFormat) sDateFormat.clone()).format(new Date()) + ".json");
        boolean success = FileUtil.writeBytes(json.getBytes(StandardCharsets.UTF_8), wholePath) != null;
        if (success)
            return AjaxResult.success("备份成功！");

        return AjaxResult.error("备份失败！");
    }

    private String getJsonFilePath() {
        return configService.getProgramConfigPath() +
                "/moduleConfig.json";
    }

}
