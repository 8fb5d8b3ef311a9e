/*
 * Feign client for the shield resource; both methods POST a QueryDto as JSON and get back a
 * generic ResultJsonDto. One pages through shielded table and field entries, and the other sends
 * the task id.
 */
package cn.syvatec.ias.datagovern.clients;

import cn.syvatec.ias.datagovern.domain.dto.QueryDto;
import cn.syvatec.ias.datagovern.domain.dto.ResultJsonDto;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The service name and context path come from the same properties the other clients use, so all of
 * them call one remote service.
 */
@FeignClient("${app.feign-client.data.name}")
@RequestMapping(("${app.feign-client.data.context-path}/resource/shield"))
public interface ShieldClient {
    /**
     * 查询屏蔽的表表名+字段名
     * @param queryDto 屏蔽表跟字段的实体
     * @return 屏蔽数据结果
     */
    @PostMapping(value = "/page")
    ResultJsonDto allShieldForPage(@RequestBody QueryDto queryDto);

    /**
     * 设置任务id
     * @param queryDto 屏蔽表跟字段的实体
     * @return 保存个字段屏蔽信息
     */
    @PostMapping(value = "/task")
    ResultJsonDto setTaskId(@RequestBody QueryDto queryDto);
}
