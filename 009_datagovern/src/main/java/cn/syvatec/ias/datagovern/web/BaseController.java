/*
 * Base for web controllers that, before each handler runs, records the logged-in user's name and
 * exposes it and the context path to views as request attributes.
 */
package cn.syvatec.ias.datagovern.web;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.security.core.Authentication;
import org.springframework.web.bind.annotation.ModelAttribute;

/**
 * @Description BaseController 所有的controller的基类
 **/
public abstract class BaseController {
    /**
     * 登录用户名
     */
    private String username;

    @Value("${server.servlet.context-path}")
    private String contextPath;

    /**
     * Spring runs this ahead of every request-handling method in subclasses. An absent
     * authentication yields a null username rather than an error.
     */
    @ModelAttribute
    public void setWebAttribute(Authentication authentication, HttpServletRequest request, HttpServletResponse response) {
        String name = authentication == null ? null : authentication.getName();
        setUsername(name);
        request.setAttribute("contextPath", contextPath);
        request.setAttribute("username", name);
    }

    public String getContextPath() {
        return contextPath;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
