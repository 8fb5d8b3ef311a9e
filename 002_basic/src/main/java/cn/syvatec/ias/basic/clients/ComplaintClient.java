/*
 * Declares a Spring Cloud OpenFeign client, which Spring implements so that each method sends one
 * HTTP request to the service named by app.feign-client.basic.name, under its context path plus
 * /public. The methods save, update, fetch, list and delete proposals, and read or set their
 * verification flag. The calls keep no client-side state and can be made in any order.
 */
package cn.syvatec.ias.basic.clients;

import cn.syvatec.ias.basic.domain.dto.ProposalDto;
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
 * The service name and base path are property placeholders, so both properties must resolve when
 * the application context starts.
 */
@FeignClient("${app.feign-client.basic.name}")
@RequestMapping("${app.feign-client.basic.context-path}/public")
public interface ComplaintClient {

    @PostMapping(value = "/proposal")
    ProposalDto save(@RequestBody ProposalDto proposalDto);

    /**
     * 更新
     *
     * @param id          id
     * @param proposalDto proposaldto
     * @return ProposalDto
     */
    @PutMapping("/proposal/{proposalId}")
    ProposalDto update(@PathVariable(name = "proposalId") String id, @RequestBody ProposalDto proposalDto);

    /**
     * 查询
     *
     * @param id id
     * @return ProposalDto
     */
    @GetMapping("/proposal/{proposalId}")
    ProposalDto findById(@PathVariable(name = "proposalId") String id);

    /**
     * 查询列表
     *
     * @return List
     */
    @GetMapping(value = "/proposal/list")
    List<ProposalDto> findAll();

    /**
     * 删除
     *
     * @param id id
     */
    @DeleteMapping("/proposal")
    void deleteById(@RequestParam("id") String id);

    /**
     * The paging object travels in the body of a GET request, and the verification value is a path
     * segment rather than a query parameter.
     */
    @GetMapping("/proposal/isVerify/{isVerify}")
    LayPage<ProposalDto> findByIsVerify(@RequestBody LayPageable layPageable,@PathVariable(name = "isVerify") String isVerify);
    /**
     * This PUT goes to the isVerify sub-path, while update PUTs to /proposal/{proposalId}, so the
     * two reach different endpoints even though both send a ProposalDto.
     */
    @PutMapping("/proposal/isVerify/{proposalId}")
    ProposalDto setVerify(@PathVariable(name = "proposalId") String id, @RequestBody ProposalDto proposalDto);
}
