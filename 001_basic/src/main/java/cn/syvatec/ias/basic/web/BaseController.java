/*
 * Empty base class for controllers; it adds no shared state or behavior.
 */
package cn.syvatec.ias.basic.web;

/**
 * 控制器基类
 */
public class BaseController {

    public BaseController() {
    }
}
