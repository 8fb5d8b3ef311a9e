/*
 * Reads configuration files by relative path and names the application's configuration directory.
 */
package cn.syvatec.ias.visual.ui.service;

public interface IConfigService {

    String getJsonConfigByPath(String configPath);

    String getProgramConfigPath();
}
