package cn.syvatec.ias.cim.clients;

import cn.syvatec.ias.cim.domain.dto.DataApplyDto;
import cn.syvatec.ias.geo.twin.domain.dto.PageDataDto;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Title: DataApplyClient
 * Description:
 * 数据申请
 *
 */
@FeignClient("${app.feign-client.cim.name}")
@RequestMapping("${app.feign-client.cim.context-path}/data-center/rest/data/apply")
public interface DataApplyClient {

    /**
     * 申请
     * @param tableName 表名
     * @param applyExplain 申请的说明
     * @return
     */
    @PostMapping("/apply")
    DataApplyDto save(@RequestParam(name = "tableName") String tableName, @RequestParam(name = "applyExplain") String applyExplain);

    /**
     * 批量审批（显示表数据API调用审批）
     * @param status 审批状态
     * @param ids 批量审批数据列表
     * @return 审批结果
     */
    @PatchMapping("/examine/{status}")
    DataApplyDto examine(@PathVariable(name = "status") String status, @RequestBody List<String> ids);

    /**
     * 分页查看下载审批
     * @param pageNumber 分页页数
     * @param rowNumber 分页行数
     * @return 根据参数查看审批表数据
     */
    @GetMapping("/page")
    PageDataDto examine(@RequestParam(name = "pageNumber") int pageNumber, @RequestParam(name = "rowNumber") int rowNumber);
}
