/*
 * Feign client for quick links under /rest/quickLink on the service named by
 * app.feign-client.cim.name, covering bulk and single deletes, lists ordered by show order, saves
 * and updates. The two updateQuickLink overloads share a name but differ by argument type. An
 * OperateQuickLinkDto posts to the base path and returns nothing, while a QuickLinkDto posts to
 * /updateQuickLink and returns the updated link.
 */
package cn.syvatec.ias.cim.clients;

import cn.syvatec.ias.cim.domain.dto.OperateQuickLinkDto;
import cn.syvatec.ias.cim.domain.dto.QuickLinkDto;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 快速链接远程调用客户端
 */
@FeignClient(value = "${app.feign-client.cim.name}")
@RequestMapping("${app.feign-client.cim.context-path}/rest/quickLink")
public interface QuickLinkClient {
    /**
     * 删除快速链接
     */
    @DeleteMapping
    void deleteAll(@RequestBody List<QuickLinkDto> quickLinkList);

    /**
     * 根据id删除快速链接
     */
    @DeleteMapping("/delete/{id}")
    void delete(@PathVariable("id") String id);

    /**
     * 查询快速链接
     */
    @GetMapping(value = "/public")
    List<QuickLinkDto> findAllByOrderByShowOrder();

    /**
     * 新增编辑快速链接
     */
    @PostMapping
    void updateQuickLink(@RequestBody OperateQuickLinkDto operateQuickLinkDto);

    /**
     * Posts an OperateQuickLinkDto to /saveQuickLink and returns nothing.
     */
    @PostMapping(value = "/saveQuickLink")
    void saveQuickLink(@RequestBody OperateQuickLinkDto quickLinkDto);

    @PostMapping(value = "/updateQuickLink")
    QuickLinkDto updateQuickLink(@RequestBody QuickLinkDto quickLinkDto);

    /**
     * Returns the reordered list as sent back by the server.
     */
    @PostMapping(value = "/updateQuickLinksOrder")
    List<QuickLinkDto> updateQuickLinksOrder(@RequestBody OperateQuickLinkDto operateQuickLinkDto);

    @GetMapping(value = "/public/findAll")
    List<QuickLinkDto> findAllByEnabledOrderByShowOrder();

    /**
     * Sends the whole QuickLinkDto and gets the updated link back.
     */
    @PostMapping(value = "/updateQuickLinkEnabled")
    QuickLinkDto updateQuickLinkEnabled(@RequestBody QuickLinkDto quickLinkDto);
}
