/*
 * Serves configuration to the UI under /cfg. One endpoint hands a path to the config service and
 * returns its JSON text. The other reads param.json from the program config directory and filters
 * its entries by key.
 */
package cn.syvatec.ias.visual.ui.web.common;

import cn.syvatec.ias.visual.ui.service.IConfigService;
import cn.hutool.core.io.FileUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/cfg")
public class ConfigController {

    private static final Logger log = LoggerFactory.getLogger(ConfigController.class);

    @Autowired
    IConfigService configService;

    @GetMapping(value = "/getJsonConfigByPath", produces = "application/json;charset=UTF-8")
    public String getJsonConfigByPath(@RequestParam("configPath") String configPath) {
        return configService.getJsonConfigByPath(configPath);
    }

    @PostMapping("/find/keys")
    public JSONArray getIconByName(@RequestBody List<String> keys) {
        // param.json is read and parsed on every request, so edits to the file take effect on the
        // next call; the file must hold a JSON array of objects.
        JSONArray jsonArray = JSON.parseArray(FileUtil.readUtf8String(configService.getProgramConfigPath() + "/param.json"));
        JSONArray targets = new JSONArray();
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            // Matching entries keep their file order, and an entry listed twice in the file is
            // returned twice; an entry without a key field matches only if the request list
            // contains null.
            if (keys.contains(object.getString("key"))) {
                targets.add(object);
            }
        }
        return targets;
    }
}
