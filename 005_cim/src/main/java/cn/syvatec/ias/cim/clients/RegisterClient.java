/*
 * Feign client for register records under /rest/register on the service named by
 * app.feign-client.cim.name. getRegister passes its LayPageable without an annotation, so Feign
 * carries it as the body of the GET, while every filter is an optional query parameter.
 * updateSingleData sends id, newValue and fieldName as required query parameters of a PUT and
 * expects a boolean back. getNotionalCount decodes its reply as a Long.
 */
package cn.syvatec.ias.cim.clients;

import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
import cn.syvatec.ias.cim.domain.dto.DataSmRegisterDto;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 注册信息远程调用客户端
 */
@FeignClient(value = "${app.feign-client.cim.name}")
@RequestMapping("${app.feign-client.cim.context-path}/rest/register")
public interface RegisterClient {

    /**
     * 根据查询条件分页数据
     */
    @GetMapping("/page")
    LayPage<DataSmRegisterDto> getRegister(LayPageable pageable,
                                           @RequestParam(name = "smtheme", required = false) String smtheme,
                                           @RequestParam(name = "smdatatype", required = false) String smdatatype,
                                           @RequestParam(name = "smabbrname", required = false) String smabbrname,
                                           @RequestParam(name = "smdepartment", required = false) String smdepartment,
                                           @RequestParam(name = "smalias", required = false) String smalias,
                                           @RequestParam(name = "smdatasetname", required = false) String smdatasetname,
                                           @RequestParam(name = "type", required = false) String type);

    /**
     * Posts a full DataSmRegisterDto and decodes the reply as an int.
     */
    @PostMapping("/update/data1")
    int updateData1Register(@RequestBody DataSmRegisterDto data);

    /**
     * A GET used for an update: type, smid and res are all optional query parameters, and the
     * reply is decoded as an int.
     */
    @GetMapping("/update/symbol")
    int updateSymbol(@RequestParam(name = "type", required = false) String type,
                                @RequestParam(name = "smid", required = false) String smid, @RequestParam(name = "res", required = false) String res);
    /**
     * 根据id更新指定元素
     */
    @PutMapping("/update/single")
    boolean updateSingleData(
            @RequestParam(name = "id") String id,
            @RequestParam(name = "newValue") String newValue,
            @RequestParam(name = "fieldName") String fieldName
    );
    /**
     * 统计无相关资源的数量
     */
    @GetMapping("/notional/count")
    Long getNotionalCount();
}
