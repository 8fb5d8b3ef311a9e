/*
 * Relays a GET request. The url query parameter is fetched with hutool's HttpUtil, and the remote
 * response body is returned as the reply, labelled as UTF-8 JSON whatever the remote content type.
 */
package cn.syvatec.ias.visual.ui.web.common;

import cn.hutool.http.HttpUtil;

import java.io.IOException;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/rest/cros")
public class CrosController {
    @RequestMapping(value = "/public/get", produces = "application/json;charset=UTF-8")
    @ResponseBody
    public String createGet(@RequestParam String url) throws IOException {
        return HttpUtil.createGet(url).execute().body();
    }

}
