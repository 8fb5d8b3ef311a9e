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
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Title: ComplaintClient
 * Description:
 * 投诉建议反馈
 *
 */
@FeignClient("${app.feign-client.cim.name}")
@RequestMapping("${app.feign-client.cim.context-path}/public")
public interface ComplaintClient {

    /**
     * @param proposalDto
     * @return
     */
    @PostMapping("/proposal")
    ProposalDto save(@RequestBody ProposalDto proposalDto);

    /**
     * @param proposalId
     * @param proposalDto
     * @return
     */
    @PutMapping("/proposal/{proposalId}")
    ProposalDto update(@PathVariable(name = "proposalId") String proposalId, @RequestBody ProposalDto proposalDto);

    /**
     * @param proposalId
     * @return
     */
    @GetMapping("/proposal/{proposalId}")
    ProposalDto findById(@PathVariable(name = "proposalId") String proposalId);

    /**
     * @return
     */
    @GetMapping("/proposal/list")
    List<ProposalDto> findAll();

    /**
     * @param id
     */
    @DeleteMapping("/proposal")
    void deleteById(@RequestParam("id") String id);

    /**
     * @param layPageable
     * @param isVerify
     * @return
     */
    @GetMapping("/proposal/isVerify/{isVerify}")
    LayPage<ProposalDto> findByIsVerify(@RequestBody LayPageable layPageable, @PathVariable(name = "isVerify") String isVerify);

    /**
     * @param proposalId
     * @param proposalDto
     * @return
     */
    @PutMapping("/proposal/isVerify/{proposalId}")
    ProposalDto setVerify(@PathVariable(name = "proposalId") String proposalId,@RequestBody ProposalDto proposalDto);
}
