/*
 * Declares one operation that takes a JSON request body and returns a string.
 */
package cn.syvatec.ias.datagovern.service;

import com.alibaba.fastjson.JSONObject;

public interface HikvisionService {
    String camera(JSONObject body);
}
