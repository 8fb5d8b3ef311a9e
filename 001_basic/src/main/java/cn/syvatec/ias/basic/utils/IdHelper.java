/*
 * Converts an object to a fastjson JSONObject and returns its "id" value as a string; null input
 * gives null.
 */
package cn.syvatec.ias.basic.utils;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class IdHelper {

    public static Serializable getId(Object obj){
        if (null!=obj) {
            JSONObject json = (JSONObject) JSONObject.toJSON(obj);
            return json.getString("id");
        }else {
            return null;
        }
    }

}
