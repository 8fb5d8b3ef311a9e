/*
 * Maps a few fixed GET paths: /hello returns a plain text body, while /, /left, /right and /top
 * answer with redirects to static HTML pages, so the browser then loads those pages from the
 * /static path.
 */
package cn.syvatec.ias.visual.ui.web;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class IndexController {

    @GetMapping("/hello")
    @ResponseBody
    public String hello() {
        return "hello, vue";
    }

    @GetMapping("/")
    public String index() {
        return "redirect:/static/index.html";
    }

    @GetMapping("/left")
    public String left() {
        return "redirect:/static/lsPanelLeft.html";
    }

    @GetMapping("/right")
    public String right() {
        return "redirect:/static/lsPanelRight.html";
    }

    @GetMapping("/top")
    public String top() {
        return "redirect:/static/lsPanelTop.html";
    }
}
