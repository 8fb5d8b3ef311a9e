/*
 * Exposes a single call to the same configured workflow service, under the
 * /public/resource/workflow path instead of /resource/workflow.
 */
package cn.syvatec.ias.workflow.clients.publicity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "${app.feign-client.workflow.name}")
@RequestMapping("${app.feign-client.workflow.context-path}/public/resource/workflow")
public interface WorkFlowPublicClient {
    /**
     * Starting a process here needs an explicit assignee query parameter, while name stays
     * optional and is dropped when null.
     */
    @PostMapping("/process/{definitionId}")
    String startProcessInstance(@PathVariable(name = "definitionId") String definitionId,
                                @RequestParam(name = "assignee") String assignee,
                                @RequestParam(name = "name", required = false) String name);
}
