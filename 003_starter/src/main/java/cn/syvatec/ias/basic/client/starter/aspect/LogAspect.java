/*
 * Writes an audit entry for each call to an @ApiLog method. After the method returns or throws,
 * the advice reads the annotation, resolves the object and target texts, builds a LogDto from the
 * current HTTP request, sends it through LogClient, and also writes it to the local logger. The
 * object text falls back to the @LogObject value on the method's declaring class. The target may
 * name a method parameter as ${name}. The advice must run on a thread bound to a request, because
 * it reads the request from RequestContextHolder.
 */
package cn.syvatec.ias.basic.client.starter.aspect;

import cn.syvatec.ias.basic.client.starter.annotation.ApiLog;
import cn.syvatec.ias.basic.client.starter.annotation.LogObject;
import cn.syvatec.ias.basic.clients.LogClient;
import cn.syvatec.ias.basic.domain.dto.LogDto;
import cn.syvatec.ias.basic.utils.RequestUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import javax.servlet.http.HttpServletRequest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 自定义日志注解切面类
 *
 */
@Aspect
@Component
public class LogAspect {

    private static final Logger log = LoggerFactory.getLogger(LogAspect.class);

    @Autowired
    private LogClient logClient;

    @Pointcut("@annotation(cn.syvatec.ias.basic.client.starter.annotation.ApiLog)")
    public void pointCut() {
    }

    /**
     * Only proceeds, so the return value or exception passes through unchanged. Logging is left to
     * the after-returning and after-throwing advice, and exactly one of them runs per call.
     */
    @Around("pointCut()")
    public Object logAround(ProceedingJoinPoint point) throws Throwable {
        return point.proceed();
    }

    //方法执行成功后的动作
    @AfterReturning(returning = "ret", pointcut = "pointCut()")
    public void doAfterReturning(JoinPoint joinPoint, Object ret) {
        addLog(joinPoint, true);
    }

    //方法执行失败后的动作
    @AfterThrowing(pointcut = "pointCut()", throwing = "e")
    public void doAfterThrowing(JoinPoint joinPoint, Throwable e) {
        addLog(joinPoint, false);
    }

    @Before("pointCut()")
    public void doBeforeAdvice(JoinPoint joinPoint) {

    }

    @After("pointCut()")
    public void after(JoinPoint joinPoint) {

    }

    /**
     * 新增日志
     *
     * @param joinPoint
     * @param successful
     */
    @SuppressWarnings("rawtypes")
    private void addLog(JoinPoint joinPoint, boolean successful) {
        // 提取ApiLog相关信息
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        Method method = signature.getMethod();
        ApiLog apiLog = method.getAnnotation(ApiLog.class);
        String event = apiLog.event();
        String object = apiLog.object();
        String target = apiLog.target();
        target = parseTarget(signature, joinPoint, target);

        // 如果没有指定日志对象，则取服务层对应的类声明上的@LogObject属性值
        if (object.equals("None")) {
            // An object left at the "None" default is replaced by the declaring class's @LogObject
            // value, or by an empty string if that class has none.
            object = getLogObject(method.getDeclaringClass());
        }


        //获取request
        HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
        //组装日志dto
        LogDto logDto = new LogDto();
        logDto.setEvent(event);
        logDto.setIp(RequestUtil.getIPAddress(request));
        logDto.setRequestUrl(request.getRequestURL().toString());
        logDto.setTarget(target);
        String contextPath = request.getContextPath();
        // Drops the leading slash, so "/basic" becomes "basic"; the root context "" stays empty.
        logDto.setModule(contextPath.isEmpty() ? "" : contextPath.substring(1));//去掉/
        logDto.setUsername(getCurrentUsername(joinPoint));
        // Joins event, object and a success or failure suffix with no separators. For example,
        // event "Add" and object "User" give "AddUser" followed by the success suffix.
        logDto.setDescription(event.concat(object).concat(successful ? "成功": "失败"));

        // The remote save runs first. If it throws, the error is logged and the local log line below is still written.
        try {
            logClient.save(logDto);
        } catch (Exception e) {
            log.error("保存日志失败", e);
        }

        // Successful calls are logged at INFO and failed ones at ERROR, using the same description
        // that was sent remotely.
        if (successful) {
            log.info(logDto.getDescription());
        } else {
            log.error(logDto.getDescription());
        }
    }

    /**
     * 获取声明类上的@LogObject属性值
     *
     * @param clazz
     * @return LogObject属性值
     */
    @SuppressWarnings("rawtypes")
    private String getLogObject(Class clazz) {
        String logObject = "";
        // Only the class declaring the method is checked. @Inherited lets a superclass's
        // @LogObject count, but interfaces are never consulted.
        Annotation logObjAnnotation = clazz.getAnnotation(LogObject.class);
        if (logObjAnnotation == null){
            return logObject;
        }
        try {
            // 调用获取@LogObject注解属性值
            Method logObjMethod = logObjAnnotation.getClass().getDeclaredMethod("value", null);
            logObject = (String) logObjMethod.invoke(logObjAnnotation, null);
        } catch (Exception e) {
            log.error("获取日志对象异常，查看是否配置@LogObject注解", e);
        }
        return logObject;
    }

    /**
     * 获取当前操作用户名
     *
     * @param joinPoint
     * @return 当前用户名
     */
    private String getCurrentUsername(JoinPoint joinPoint) {

        Object[] arr = joinPoint.getArgs();
        // The user name comes only from an Authentication argument of the advised method; the
        // first one found wins. A method with no such argument records a null username.
        for (int i = 0; i < arr.length; i++) {
            Object object = arr[i];
            if (object instanceof Authentication) {
                Authentication authentication = (Authentication) object;
                return authentication  == null ? null : authentication.getName();
            }
        }
        return null;
    }

    /**
     * 如果注解属性${}格式，分析参数并赋值
     *
     * @param signature
     * @param joinPoint
     * @param targetParam
     * @return 参数值
     */
    private String parseTarget(MethodSignature signature, JoinPoint joinPoint, String targetParam) {
        String target = targetParam;
        // 如果注解属性${}格式，分析参数并赋值
        if (targetParam.startsWith("${") && targetParam.endsWith("}")) {
            targetParam = targetParam.replace("${", "").replace("}", "");
            String[] strParameterNames = signature.getParameterNames();
            Object[] args = joinPoint.getArgs();

            // Each parameter name is compared in turn. If no name matches, the literal ${...} text
            // stays as the target. A match whose argument is neither String nor Integer, including
            // null, sets the target to null.
            for (int i = 0; i < strParameterNames.length; i++) {
                if (targetParam.equals(strParameterNames[i])) {
                    Object object = args[i];
                    if (object instanceof String) {
                        target = (String) object;
                    } else if (object instanceof Integer) {
                        target = String.valueOf((Integer) object);
                    } else {
                        target = null;
                        log.error("target属性目前只支持String和Integer类型的参数，当前参数{}的类型暂不支持", targetParam);
                    }
                }
            }

        }
        return target;
    }
}
