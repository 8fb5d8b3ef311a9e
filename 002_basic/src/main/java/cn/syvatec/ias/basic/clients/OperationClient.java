package cn.syvatec.ias.basic.clients;

import cn.syvatec.ias.basic.domain.dto.OperationDto;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 行为客户端
 *
 */
@FeignClient(value = "${app.feign-client.basic.name}")
@RequestMapping(value = "${app.feign-client.basic.context-path}/resource/operation")
public interface OperationClient {
    /**
     * 查询列表行为
     *
     * @param enabled 是否启用
     * @return 符合条件的行为列表
     */
    @GetMapping(value = "/enabled")
    List<OperationDto> findAll(@RequestParam(name = "enabled", required = false) Integer enabled);

    /**
     * 保存行为
     *
     * @param operation 待保存的行为数据
     * @return 持久化后的行为数据
     */
    @PostMapping
    OperationDto save(@RequestBody OperationDto operation);

    /**
     * 根据id删除行为
     *
     * @param id 待删除的行为id
     */
    @DeleteMapping(value = "/{id}")
    void delete(@PathVariable(name = "id") String id);

    /**
     * 根据id查询行为
     *
     * @param id 行为id
     * @return 行为信息
     */
    @GetMapping("/{id}")
    OperationDto findById(@PathVariable(name = "id") String id);
}
