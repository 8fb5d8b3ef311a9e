package cn.syvatec.ias.datagovern.service;

import com.alibaba.fastjson.JSONObject;

public interface IElasticSearchService {

    /**
     * 查询
     * @param index 索引名 可以理解为一个表
     * @param type 类型名 可以理解为表下面的数据种类
     * @param id 数据id
     * @return
     */
    public JSONObject search(String index, String type, String id);

    /**
     * Looks a document up by index and id, without a type name.
     */
    public JSONObject search(String index,String id);
}
