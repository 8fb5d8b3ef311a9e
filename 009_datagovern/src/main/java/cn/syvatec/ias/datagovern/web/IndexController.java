/*
 * Answers GET /hello with the text "hello," followed by the inherited getUsername value as the
 * response body.
 */
package cn.syvatec.ias.datagovern.web;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class IndexController extends cn.syvatec.ias.basic.client.starter.common.BaseController {

    @GetMapping("/hello")
    public String hello() {
        return "hello,".concat(this.getUsername());
    }
}
