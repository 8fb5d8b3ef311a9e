package cn.syvatec.ias.datagovern.clients.publicity;

import cn.syvatec.ias.datagovern.domain.dto.TopicDataEntityDto;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @描述:  atp数据查询接口
 */
@FeignClient(value = "${app.feign-client.data.name}")
@RequestMapping("${app.feign-client.data.context-path}/public/resource/topic")
public interface TopicDataPublicClient {

    /**
     * 接口描述:  查询主题库方法
     */
    @GetMapping(value = "/getTopicData")
    List<TopicDataEntityDto> getTopicData(@RequestParam(name = "topic") String topic);

    /**
     * 接口描述: 更新主题库结果，更新tpictopicdata表指标
     */
    @GetMapping(value = "/updateIndexValue")
    String updateIndexValue(@RequestParam(name = "tpicId") String rq, @RequestParam(name = "xzqCode") String code, @RequestParam(name = "indexValue") String value);

    /**
     * 接口描述: 更新主题结果单位
     */
    @GetMapping(value = "/updateUnit")
    String updateUnit(@RequestParam(name = "tpicId") String rq, @RequestParam(name = "unit") String unit);
}
