package cn.syvatec.ias.cim.clients;

import cn.syvatec.ias.cim.domain.dto.ProposalDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;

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
 * 提议远程调用客户端
 */
@FeignClient(value = "${app.feign-client.cim.name}")
@RequestMapping("${app.feign-client.cim.context-path}/rest/public/proposal")
public interface ProposalClient {
    /**
     * 新增提议
     */
    @PostMapping(value = "/save")
    ProposalDto save(@RequestBody ProposalDto proposalDto);

    /**
     * 修改提议
     */
    @PostMapping(value = "/update/{proposalId}")
    ProposalDto update(@PathVariable(value = "proposalId") String proposalId, @RequestBody ProposalDto proposalDto);

    /**
     * 根据ID查找提议
     */
    @GetMapping(value = "/id")
    ProposalDto findById(@RequestParam(value = "proposalId", required = true) String proposalId);

    /**
     * 查找所有提议
     */
    @GetMapping(value = "/all")
    List<ProposalDto> findAll();

    /**
     * 根据ID删除提议
     */
    @DeleteMapping(value = "/delete")
    void delete(@RequestParam(value = "proposalId", required = true) String proposalId);

    /**
     * 根据是否审核查找
     */
    @GetMapping(value = "/verify")
    LayPage<ProposalDto> findByIsVerify(LayPageable pageable,
                                        @RequestParam(value = "isVerify", required = true) String isVerify);

    /**
     * 根据ID审核提议
     */
    @PostMapping(value = "/verify/{proposalId}")
    ProposalDto setVerify(@PathVariable(value = "proposalId") String proposalId, @RequestBody ProposalDto proposalDto);
}
