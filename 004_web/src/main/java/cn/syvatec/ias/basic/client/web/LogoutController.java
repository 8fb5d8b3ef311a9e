/*
 * Handles the client logout path by passing the request and response to the inherited
 * processLogoutUrl, whose returned string becomes the view or redirect target.
 */
package cn.syvatec.ias.basic.client.web;

import cn.syvatec.ias.basic.client.starter.common.LogoutUrlHandler;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;

@Controller
public class LogoutController extends LogoutUrlHandler {
    @GetMapping("/client/logout")
    public String logout(HttpServletRequest request, HttpServletResponse response) {
        return processLogoutUrl(request, response);
    }
}
