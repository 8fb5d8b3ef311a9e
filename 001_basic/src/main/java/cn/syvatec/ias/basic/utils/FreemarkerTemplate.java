package cn.syvatec.ias.basic.utils;

import cn.syvatec.ias.basic.exception.SyvatecException;

import freemarker.cache.StringTemplateLoader;
import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.StringWriter;
import java.util.Map;

/**
 * freemarker工具类
 */
public class FreemarkerTemplate {
    /**
     * 构造freemarker模板
     *
     * @param templateName    模板名
     * @param templateContent 模板内容
     * @param params          参数集
     * @return 创建后的文本内容
     */
    public static String structure(String templateName, String templateContent, Map<String, Object> params) {
        // Builds a fresh Configuration and loader on every call, so nothing is cached between
        // calls and templateName only has to match within this call. Any parse or render failure,
        // such as a variable missing from params, is rethrown wrapped in SyvatecException.
        try {
            Configuration configuration = new Configuration(Configuration.DEFAULT_INCOMPATIBLE_IMPROVEMENTS);
            StringTemplateLoader stringLoader = new StringTemplateLoader();
            stringLoader.putTemplate(templateName, templateContent);
            configuration.setTemplateLoader(stringLoader);
            Template tpl = configuration.getTemplate(templateName, "utf-8");
            StringWriter writer = new StringWriter();
            tpl.process(params, writer);
            return writer.toString();
        } catch (Exception e) {
            throw new SyvatecException(e);
        }
    }
}
