/*
 * Returns one menu subtree from menu.json in the program config directory. The file is parsed on
 * each request and searched depth-first for the entry whose menuCode matches. That entry, children
 * included, is sent back wrapped in a JSON array.
 */
package cn.syvatec.ias.visual.ui.web.rest;

import cn.syvatec.ias.visual.ui.service.IConfigService;
import cn.hutool.core.io.FileUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/rest/cmsMenuModule")
public class MenuController {

    @Autowired
    private IConfigService configService;

    @RequestMapping("/code/user")
    public JSONArray getIconByName(@RequestParam("menuCode") String menuCode) {
        JSONArray jsonArray = JSON.parseArray(FileUtil.readUtf8String(getMenuPath()));
        JSONObject target = findMenuCode(jsonArray, menuCode);
        // A match gives a one-element array and no match gives an empty array, so the client
        // always receives an array.
        if (target != null) {
            JSONArray objects = new JSONArray();
            objects.add(target);
            return objects;
        }
        return new JSONArray();
    }

    private String getMenuPath() {
        return configService.getProgramConfigPath() + "/menu.json";
    }

    /**
     * 根据菜单code查找菜单下的所有菜单
     */
    private JSONObject findMenuCode(JSONArray jsonArray, String menuCode) {
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            // An entry is checked before its children, so the first match in document order wins;
            // a parent and a child sharing a code return the parent.
            if (menuCode.equals(jsonObject.getString("menuCode"))) {
                return jsonObject;
            }
            JSONArray children = jsonObject.getJSONArray("children");
            // StringUtils.isEmpty treats null as empty, so entries without a children field are
            // skipped.
            if (!StringUtils.isEmpty(children)) {
                jsonObject = findMenuCode(children, menuCode);
                if (jsonObject != null) {
                    return jsonObject;
                }
            }
        }
        return null;
    }
}
