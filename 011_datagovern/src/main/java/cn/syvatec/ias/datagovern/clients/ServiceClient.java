package cn.syvatec.ias.datagovern.clients;

import cn.syvatec.ias.datagovern.domain.dto.ResultJsonDto;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @description 调用服务资源中心
 */
@FeignClient(name = "${app.feign-client.data.name}")
@RequestMapping("${app.feign-client.data.context-path}/resource/service")
public interface ServiceClient {

    /**
     * 获取要新增的房屋的改造前住宅用地面积
     *
     * @return
     */
    @GetMapping("/before/improve/add")
    ResultJsonDto getAddFarmHouseBeforeImprove();

    /**
     * 获取要关联的房屋的改造前住宅用地面积
     *
     * @return
     */
    @GetMapping("/before/improve/association")
    ResultJsonDto getAssociationFarmHouseBeforeImprove();

    /**
     * 获取要新增的房屋的改造后住宅用地面积
     *
     * @return
     */
    @GetMapping("/after/improve/add")
    ResultJsonDto getAddFarmHouseAfterImprove();

    /**
     * 获取要关联的房屋的改造后住宅用地面积
     *
     * @return
     */
    @GetMapping("/after/improve/association")
    ResultJsonDto getAssociationFarmHouseAfterImprove();
}
