package cn.syvatec.ias.basic.client.starter.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 日志注解
 * 使用该注解的接口在被调用时会有相应地日志文件出现
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
public @interface ApiLog {

    /**
     * 事件
     * @return String
     */
    String event();

    /**
     * 对象 默认从被引用的service上取@LogObject的value值
     * @return 对象名称
     */
    String object() default "None";

    /**
     * 目标 默认都写为无
     * @return String
     */
    String target() default "无";
}
