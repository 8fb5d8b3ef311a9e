package cn.syvatec.ias.cim.clients;

import cn.syvatec.ias.basic.domain.dto.AjaxResult;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
import cn.syvatec.ias.cim.domain.dto.IntelliSearchDto;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 智搜注册信息远程调用客户端
 */
@FeignClient(value = "${app.feign-client.cim.name}")
@RequestMapping("${app.feign-client.cim.context-path}/resource/intelli/search")
public interface IntelliSearchClient {

    /**
     * 通过智搜记录ID查询智搜记录
     *
     * @param id - 智搜资源ID
     * @return 结果
     */
    @GetMapping("/{id}")
    IntelliSearchDto findById(@PathVariable(name = "id") String id);
    /**
     * 通过数据库的表名查询注册信息资源
     *
     * @param tableName - 数据库的表名
     * @return 结果
     */
    @GetMapping("/tableName/{tableName}")
    IntelliSearchDto findByTableName(@PathVariable(name = "tableName") String tableName);
    /**
     * 分页查询智搜信息
     * @param pageable - 分页信息
     * @param smalias - 资源名称
     * @param databaseID - 数据库ID
     * @param sszt - 所属专题
     * @param smtablename - 数据库表名
     * @return 结果
     */
    @GetMapping("/page")
    LayPage<IntelliSearchDto> page(
            @RequestBody LayPageable pageable,
            @RequestParam(name = "smalias",required = false) String smalias,
            @RequestParam(name = "databaseID") String databaseID,
            @RequestParam(name = "sszt",required = false) String sszt,
            @RequestParam(name = "smtablename",required = false) String smtablename);
    /**
     * 保存智搜注册信息
     * @param dto - 智搜注册信息传输对象
     * @return 结果
     */
    @PostMapping
    IntelliSearchDto save(@RequestBody IntelliSearchDto dto);
    /**
     * 修改智搜注册信息
     * @param id  智搜注册ID
     * @param dto 智搜注册信息
     * @return 结果
     */
    @PutMapping("/{id}")
    AjaxResult update(@PathVariable(name = "id") String id, @RequestBody IntelliSearchDto dto);
    /**
     * 根据智搜注册信息抽取到ES
     * @param id - 资源注册信息ID
     * @return 结果
     */
    @GetMapping("/extraction/{id}")
    AjaxResult extractToES(@PathVariable(name = "id") String id);
}
