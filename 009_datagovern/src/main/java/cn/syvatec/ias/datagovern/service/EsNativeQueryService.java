package cn.syvatec.ias.datagovern.service;

import java.io.IOException;

/**
 * All arguments, even the or flag and the time bounds, are Strings, and results come back as raw
 * text.
 */
public interface EsNativeQueryService {

    /**
     * @param orR         是否使用or条件
     * @param index       index名称
     * @param matchFields 查询字段
     * @param sort        排序
     * @param startTime   查询开始时间
     * @param endTime     查询结束时间
     * @return 查询结果
     */
    String search(String orR, String index, String matchFields, String sort, String startTime, String endTime) throws IOException;
}
