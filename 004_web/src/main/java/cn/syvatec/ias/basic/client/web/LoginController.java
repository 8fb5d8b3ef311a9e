/*
 * Serves one page: because this is a plain @Controller, the returned "index" is resolved as a view
 * name, not written as body text.
 */
package cn.syvatec.ias.basic.client.web;

import cn.syvatec.ias.basic.client.starter.common.BaseController;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;

@Controller
public class LoginController extends BaseController {

    @GetMapping("/indexx")
    public String index() {
        return "index";
    }

}
