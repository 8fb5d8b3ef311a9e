/*
 * Resolves paths under the folder named by the jsonConfigFolder property. File reads join that
 * folder with a relative path, and the program path appends the application name to it.
 */
package cn.syvatec.ias.visual.ui.service.impl;

import cn.syvatec.ias.visual.ui.service.IConfigService;
import cn.hutool.core.io.FileUtil;

import java.io.File;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class ConfigServiceImpl implements IConfigService {

    @Value("${jsonConfigFolder}")
    private String jsonConfigFolder;

    @Value("${spring.application.name}")
    private String APPLICATION_NAME;

    @Override
    public String getJsonConfigByPath(String configPath) {
        File temp = new File(jsonConfigFolder);
        // The field is replaced by its absolute form, so getProgramConfigPath returns an absolute
        // path only after this method has run once.
        jsonConfigFolder = temp.getAbsolutePath();
        // 禁止访问配置目录之外的文件
        if (configPath.startsWith(".") || configPath.contains("..")) {
            return null;
        }
        // Example: folder /cfg and path app/a.json read /cfg/app/a.json as UTF-8.
        String wholePath = jsonConfigFolder.concat("/" + configPath);
        return FileUtil.readUtf8String(wholePath);
    }

    @Override
    public String getProgramConfigPath() {
        return jsonConfigFolder  + "/"  +APPLICATION_NAME;
    }
}
