package cn.syvatec.ias.cim.clients;

import cn.syvatec.ias.cim.domain.dto.AppCaseDto;
import cn.syvatec.ias.cim.domain.dto.ShortcutConfigDto;
import cn.syvatec.ias.cim.exception.SyvatecDBException;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceDto;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 快捷方式服务接口
 */
@FeignClient(value = "${app.feign-client.cim.name}")
@RequestMapping("${app.feign-client.cim.context-path}/rest/shortcut")
public interface ShortcutClient {

    /**
     * 获取所有应用案例
     *
     * @return
     */
    @GetMapping(value = "/all/app/case")
    List<AppCaseDto> getAllApps() ;

    /**
     * 获取所有共享服务
     *
     * @return
     */
    @GetMapping(value = "/all/app/service")
    List<ResourceDto> getAllService() ;

    /**
     * 获取所有快捷入口设置列表
     *
     * @return
     */
    @GetMapping(value = "/all")
    List<ShortcutConfigDto> getAllShortcutConfigDto() ;

    /**
     * 静默情况下 获取所有使用状态的快捷入口配置
     *
     * @return
     * @throws SyvatecDBException
     */
    @GetMapping(value = "/public/all/config")
    List<ShortcutConfigDto> getAllShortcutConfigByTypeAndUsed() throws SyvatecDBException;

    /**
     * 根据sort获取快捷入口设置列表
     *
     * @param sort
     * @return
     */
    @GetMapping(value = "/all/{type}")
    List<ShortcutConfigDto> getAllShortcutConfigByType(@PathVariable(name = "type") String sort) ;

    /**
     * 设置快捷入口应用案例
     *
     * @param id
     * @param sort
     * @param instanceId
     * @return
     */
    @PatchMapping(value = "/update/app/{type}")
    ShortcutConfigDto updateAppCaseShortcutConfig(@PathVariable(name = "type") String id,
                                                  @RequestParam(name = "sort") String sort, @RequestParam(name = "appId") String instanceId);

    /**
     * 设置快捷入口图标
     *
     * @param id
     * @param sort
     * @param instanceId
     * @return
     */
    @PatchMapping(value = "/update/icon/{type}")
    ShortcutConfigDto updateIconShortcutConfig(@PathVariable(name = "type") String id,
                                               @RequestParam(name = "sort") String sort, @RequestParam(name = "iconId") String instanceId);


    /**
     * 设置是否使用快捷入口
     *
     * @param id
     * @param sort
     * @param instanceId
     * @return
     */
    @PatchMapping(value = "/update/used/{type}")
    ShortcutConfigDto updateUsedShortcutConfig(@PathVariable(name = "type") String id,
                                               @RequestParam(name = "sort") String sort, @RequestParam(name = "used") String instanceId);
}
