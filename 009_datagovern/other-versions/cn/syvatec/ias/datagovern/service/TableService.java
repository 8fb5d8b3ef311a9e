/*
 * Declares one table query that turns a TableFilterParameter into a fastjson JSONObject.
 */
package cn.syvatec.ias.datagovern.service;

import cn.syvatec.ias.datagovern.model.TableFilterParameter;

import com.alibaba.fastjson.JSONObject;

public interface TableService {

    JSONObject queryBySql(TableFilterParameter filterParam);

}
