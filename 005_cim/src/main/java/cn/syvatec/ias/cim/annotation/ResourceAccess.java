package cn.syvatec.ias.cim.annotation;

import cn.syvatec.ias.geo.twin.domain.enums.ResourceModel;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Title: ResourceAccess
 * Description:
 * 资源访问注解
 *
 */
@Target({ElementType.PARAMETER, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ResourceAccess {
    /**
     * 资源模型
     */
    ResourceModel resourceModel() default ResourceModel.OTHER_DATA_SERVICE;
}
