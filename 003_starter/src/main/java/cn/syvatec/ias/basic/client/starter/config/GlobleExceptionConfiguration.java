/*
 * Handles any exception a handler throws: logs it to the servlet context, then redirects the
 * browser to the referring page, or to the application root when there is none.
 */
package cn.syvatec.ias.basic.client.starter.config;

import java.util.Objects;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.http.HttpHeaders;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.HandlerExceptionResolver;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.view.RedirectView;

/**
 * @description: 全局异常自动跳转配置类
 */
@Component
public class GlobleExceptionConfiguration implements HandlerExceptionResolver {

    @Override
    public ModelAndView resolveException(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) {
        request.getServletContext().log("Unhandled exception for " + request.getRequestURI(), ex);
        // getHeader returns null when the Referer header is absent.
        String retUrl = request.getHeader(HttpHeaders.REFERER);//获取上一个请求
        ModelAndView modelAndView = new ModelAndView();
        if (!Objects.isNull(retUrl)) {
            // contextRelative only prefixes URLs starting with "/", so an absolute Referer passes
            // unchanged; http10Compatible false sends 303.
            modelAndView.setView(new RedirectView(retUrl, true, false, true));//重定向回上一个页面
        } else {
            // Under context "/app" this redirects to "/app/".
            modelAndView.setView(new RedirectView("/", true, false, true));//跳转根路径
        }
        return modelAndView;
    }
}
