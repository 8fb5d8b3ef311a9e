/*
 * Declares two calls under /rest/data on the configured service, made by a generated Feign proxy.
 * One is a POST that sends a UserDto body with a tableName query parameter and returns an int; the
 * other is a GET that lists entries as raw maps.
 */
package cn.syvatec.ias.cim.clients;

import cn.syvatec.ias.basic.domain.dto.UserDto;
import cn.syvatec.ias.cim.exception.SyvatecDBException;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient("${app.feign-client.cim.name}")
@RequestMapping("${app.feign-client.cim.context-path}/rest/data")
public interface DataClient {

    /**
     * 下载权限调用公开接口方法
     * @param userDto
     * @param tableName
     * @return int
     * @throws SyvatecDBException
     */
    @PostMapping("/public/downloadAble")
    int downloadAble(@RequestBody UserDto userDto, @RequestParam(name = "tableName") String tableName) throws SyvatecDBException;

    /**
     * Each Map is untyped, so its keys and value types follow whatever JSON the service returns.
     */
    @GetMapping("/all")
    List<Map> all() throws SyvatecDBException;
}
