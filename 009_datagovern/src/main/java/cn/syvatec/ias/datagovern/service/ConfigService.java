/*
 * Declares one lookup that returns a JSON configuration String for a key.
 */
package cn.syvatec.ias.datagovern.service;

public interface ConfigService {
    String getJsonConfigByPath(String key);
}
