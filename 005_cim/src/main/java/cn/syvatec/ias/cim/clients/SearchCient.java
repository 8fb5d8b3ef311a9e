package cn.syvatec.ias.cim.clients;

import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.cim.domain.dto.SearchResult;
import cn.syvatec.ias.cim.exception.SyvatecDBException;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Description: 公共查询接口
 */
@FeignClient(value = "${app.feign-client.cim.name}")
@RequestMapping("${app.feign-client.cim.context-path}/rest/search")
public interface SearchCient {

    /**
     * 表个数
     *
     * @param keyword
     * @return
     */
    @GetMapping(value = "/public/count")
    SearchResult count(@RequestParam(name = "keyword") String keyword) throws SyvatecDBException;

    /**
     * 数据列表
     *
     * @param theme
     * @param limit
     * @param page
     * @param keyword
     * @return
     * @throws SyvatecDBException
     */
    @GetMapping(value = "/public/data")
    LayPage<Map> queryTables(@RequestParam(name = "theme", required = false) String theme
            , @RequestParam(name = "limit", required = true) int limit
            , @RequestParam(name = "offset", required = true) int page
            , @RequestParam(name = "keyWord", required = false) String keyword
            , @RequestParam(name = "department", required = false) String department
            , @RequestParam(name = "startTime", required = false) String startTime
            , @RequestParam(name = "endTime", required = false) String endTime
            , @RequestParam(name = "order", required = false) String order) throws SyvatecDBException;
}
