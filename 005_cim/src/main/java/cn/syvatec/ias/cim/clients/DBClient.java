package cn.syvatec.ias.cim.clients;

import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
import cn.syvatec.ias.cim.domain.dto.DataBaseDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 数据库管理Client
 */
@FeignClient("${app.feign-client.cim.name}")
@RequestMapping("${app.feign-client.cim.context-path}/rest/db")
public interface DBClient {

    /**
     * 分页查询
     *
     * @param layPageable
     * @return
     */
    @GetMapping("/page")
    LayPage<DataBaseDto> page(@RequestBody LayPageable layPageable);

    /**
     * 新增数据库
     *
     * @param dataBaseDto
     * @return
     */
    @PostMapping()
    DataBaseDto add(@RequestBody DataBaseDto dataBaseDto);

    /**
     * 根据id查询
     *
     * @param id
     * @return
     */
    @GetMapping("/{id}")
    DataBaseDto findById(@PathVariable(value = "id") String id);

    /**
     * 删除
     *
     * @param ids
     */
    @DeleteMapping()
    void delete(@RequestBody List<String> ids);

    /**
     * 根据id验证数据库连接
     *
     * @param id
     * @return
     */
    @PostMapping("/{id}/connection")
    boolean validConnection(@PathVariable(name = "id") String id);

    /**
     * 数据库测试连接
     *
     * @param dataBaseDto
     * @return
     */
    @PostMapping("/connection")
    boolean validConnection(@RequestBody DataBaseDto dataBaseDto);


}
