/*
 * Declares the HTTP calls other services make to the workflow service. Spring Cloud OpenFeign
 * builds the implementation at runtime, taking the target service name and base path from the
 * app.feign-client.workflow properties, so every endpoint sits under that context path plus
 * /resource/workflow. Each method turns its arguments into path segments, query parameters or a
 * JSON body, and maps the response to a String, a WorkflowDto list or a LayPage. The methods share
 * no state; callers pass the definition or instance id that each request needs.
 */
package cn.syvatec.ias.workflow.clients;

import cn.syvatec.ias.workflow.domain.dto.WorkflowDto;
import cn.syvatec.ias.workflow.domain.dto.page.LayPage;
import cn.syvatec.ias.workflow.domain.dto.page.LayPageable;

import java.io.IOException;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 工作流
 */
@FeignClient(value = "${app.feign-client.workflow.name}")
@RequestMapping("${app.feign-client.workflow.context-path}/resource/workflow")
public interface WorkFlowClient {

    /**
     * Sends a GET to /test with no parameters and returns the response body as a String.
     */
    @GetMapping("/test")
    String test();

    /**
     * The definition id goes into the path, and the optional name becomes a query parameter that
     * Feign leaves out when it is null.
     */
    @PostMapping("/process/{definitionId}")
    String startProcessInstance(@PathVariable(name = "definitionId") String definitionId,
                                @RequestParam(name = "name", required = false) String name);


    /**
     * The assignee list travels as the JSON request body and is marked optional.
     */
    @PostMapping("/assign/{instanceId}")
    void assign(@PathVariable(name = "instanceId") String instanceId,
                @RequestBody(required = false) List<String> assignees);

    /**
     * 获取流程实例
     *
     * @param instanceIds 流程实例ID
     * @return 流程实例
     */
    @GetMapping("/instances")
    List<WorkflowDto> getProcessInstances(@RequestBody(required = true) List<String> instanceIds);

    /**
     * 是否退回
     *
     * @param instanceId 流程实例ID
     * @return 决策
     */
    @GetMapping("/isBack/{instanceId}")
    String isBack(@PathVariable(name = "instanceId") String instanceId);

    /**
     * 根据流程实例ID获取当前任务
     *
     * @param instanceId 流程实例ID
     * @return 当前任务
     */
    @GetMapping("/task/{instanceId}")
    List<WorkflowDto> getCurrentTask(@PathVariable(name = "instanceId") String instanceId);

    /**
     * Posts to /end with only the instance id in the path and returns nothing.
     */
    @PostMapping("/end/{instanceId}")
    void end(@PathVariable(name = "instanceId") String instanceId);


    /**
     * Fetches WorkflowDto entries for the given instance from /back/tasks.
     */
    @GetMapping("/back/tasks/{instanceId}")
    List<WorkflowDto> allowSendBackTo(@PathVariable(name = "instanceId") String instanceId);

    /**
     * Unlike the optional filters elsewhere in this client, targetTaskKey is a required query
     * parameter.
     */
    @PostMapping("/back/{instanceId}")
    void sendBack(@PathVariable(name = "instanceId") String instanceId,
                  @RequestParam(name = "targetTaskKey") String targetTaskKey);

    /**
     * The response body is mapped to a primitive boolean.
     */
    @GetMapping("/last/validation/{instanceId}")
    boolean validLast(@PathVariable(name = "instanceId") String instanceId);

    /**
     * Both filters are optional query parameters, and a null filter is left out of the query
     * string.
     */
    @GetMapping("/tasks")
    List<WorkflowDto> getTasks(@RequestParam(name = "definitionId", required = false) String definitionId,
                               @RequestParam(name = "assignee", required = false) String assignee);

    /**
     * Paged form of getTasks: the LayPageable is serialised as the request body, the same optional
     * filters go as query parameters, and the response is mapped to a LayPage of WorkflowDto.
     */
    @GetMapping("/tasks/page")
    LayPage<WorkflowDto> pageTasks(@RequestBody LayPageable pageable,
                                   @RequestParam(name = "definitionId", required = false) String definitionId,
                                   @RequestParam(name = "assignee", required = false) String assignee);


    /**
     * Takes the same optional filters as getTasks but targets /tasks/ended.
     */
    @GetMapping("/tasks/ended")
    List<WorkflowDto> getTasksEnded(@RequestParam(name = "definitionId", required = false) String definitionId,
                                    @RequestParam(name = "assignee", required = false) String assignee);

    /**
     * Paged form of getTasksEnded, with the paging object sent as the body.
     */
    @GetMapping("/tasks/ended/page")
    LayPage<WorkflowDto> pageTasksEnded(@RequestBody LayPageable pageable,
                                        @RequestParam(name = "definitionId", required = false) String definitionId,
                                        @RequestParam(name = "assignee", required = false) String assignee);

    /**
     * Here assignee is required, while definitionId stays optional.
     */
    @GetMapping("/process/start")
    List<WorkflowDto> getAssigneeStartProcesses(@RequestParam(name = "definitionId", required = false) String definitionId,
                                                @RequestParam(name = "assignee") String assignee);

    /**
     * Paged form of getAssigneeStartProcesses; unlike the other paged calls, its LayPageable
     * parameter carries no annotation.
     */
    @GetMapping("/process/start/page")
    LayPage<WorkflowDto> pageAssigneeStartProcesses(LayPageable pageable,
                                                    @RequestParam(name = "definitionId", required = false) String definitionId,
                                                    @RequestParam(name = "assignee") String assignee);

    /**
     * 根据实例id获取process diagram
     *
     * @param instanceId 任务的processInstanceId
     */
    @GetMapping("/diagram/{instanceId}")
    void processDiagram(@PathVariable(name = "instanceId") String instanceId) throws IOException;
}
