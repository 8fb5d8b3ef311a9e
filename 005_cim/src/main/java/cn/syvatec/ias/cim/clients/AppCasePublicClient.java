/*
 * Declares case calls under /resource/rest/app/case on the same configured service as the other
 * case client, carried out by a generated Feign proxy. Queries take their filters as query
 * parameters or, for getAllCasesByBody, as a serialized AppCaseQuery body. Removal has two routes,
 * POST /deletes answering a boolean and DELETE /delete answering nothing, and both take the id
 * list as the request body. queryServiceCase requires limit and offset but lets keyWord be left
 * out. Getters with an Object return, such as getAllTypes, leave the decoded body untyped for the
 * caller.
 */
package cn.syvatec.ias.cim.clients;

import cn.syvatec.ias.cim.domain.dto.AppCaseDto;
import cn.syvatec.ias.cim.domain.dto.AppCaseQuery;
import cn.syvatec.ias.cim.domain.dto.AppCountDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.cim.exception.SyvatecDBException;
import cn.syvatec.ias.geo.twin.domain.dto.PageDataDto;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 应用案例
 */
@FeignClient("${app.feign-client.cim.name}")
@RequestMapping("${app.feign-client.cim.context-path}/resource/rest/app/case")
public interface AppCasePublicClient {

    /**
     * 获取所有案例类型
     */
    @GetMapping("/all/type")
    Object getAllTypes();

    /**
     * 根据类型,名称模糊查询
     *
     * @param name
     * @return
     */
    @GetMapping("/all")
    Object getAllCases(@RequestParam(name = "name") String name, @RequestParam(name = "typeId") String typeId, @RequestParam(name = "pxgz") String pxgz);

    /**
     * 根据body体传参查询
     *
     * @param appCaseQuery
     * @return
     */
    @PostMapping("/all/body")
    PageDataDto getAllCasesByBody(@RequestBody AppCaseQuery appCaseQuery);

    /**
     * The id travels as a query parameter, so getAppCaseDtoById(x) issues GET .../findById?id=x
     * and the response is decoded into a single AppCaseDto.
     */
    @GetMapping("/findById")
    AppCaseDto getAppCaseDtoById(@RequestParam("id") String id);

    /**
     * 批量删除应用案例
     *
     * @param ids
     * @return
     */
    @PostMapping("/deletes")
    boolean deletes(@RequestBody List<String> ids);

    /**
     * 应用案例统计
     *
     * @return
     */
    @GetMapping("/count")
    AppCountDto getCaseCount();

    /**
     * 案例编目列表
     *
     * @param limit   页面大小
     * @param offset  当前分页
     * @param keyWord 关键字
     * @return categorys
     * @throws SyvatecDBException 自定义异常
     */
    @GetMapping("/service/case")
    LayPage<AppCaseDto> queryServiceCase(@RequestParam(name = "limit", required = true) int limit,
                                         @RequestParam(name = "offset", required = true) int offset,
                                         @RequestParam(name = "keyWord", required = false) String keyWord) throws SyvatecDBException;
    /**
     * 根据id删除应用案例
     *
     * @param ids
     */
    @DeleteMapping("/delete")
    void delete(@RequestBody List<String> ids);
}
