package cn.syvatec.ias.cim.clients;

import java.util.HashMap;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Classname DataBaseShowClient
 */
@FeignClient("${app.feign-client.cim.name}")
@RequestMapping("${app.feign-client.cim.context-path}/database")
public interface DataBaseShowClient {
    /**
     * 描述:获取全部表
     **/
    @GetMapping("/getAllTableName")
    Map<String, Object> getAllTableName();
        /**
         * 描述:根据tableName获取表数据
         **/

    @GetMapping("/getTableDataByName")
    Map<String, Object> getTableDataByName(@RequestParam("tableName")String tableName) ;

    /**
     * 分页获取表数据
     * @param tableName
     * @param page
     * @param pageSize
     * @param ID 主键字段名
     * @return
     */

    @GetMapping("/getTableDataByNameByPage")
    Map<String, Object> getTableDataByNameByPage(@RequestParam("tableName")String tableName,
                                                        @RequestParam("pageNum") Integer page,
                                                        @RequestParam("limit") Integer pageSize,
                                                        @RequestParam("idName") String ID);

    /**
     * 描述:根据字段和对应的值修改表中的数据为新值
     *
     */
    @PutMapping("/updateTableData")
    Map<String, Object> updateTableData(@RequestParam("tableName") String tableName,
                                               @RequestParam("title")String title,
                                               @RequestParam("newValue")String newValue,
                                               @RequestParam("idName") String idField,
                                               @RequestParam("idValue")String idValue);

    /**
     * 描述:返回拟修改表格
     *
     **/
    @PostMapping("/addEmptyRow")
    HashMap<String, Object> addEmptyRow(@RequestBody Map<String, Object> row);
}
