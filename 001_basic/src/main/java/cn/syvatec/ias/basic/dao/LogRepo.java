package cn.syvatec.ias.basic.dao;

import cn.syvatec.ias.basic.model.entity.Log;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

/**
 * 日志信息
 *
 */
public interface LogRepo extends ElasticsearchRepository<Log, String> {

}
