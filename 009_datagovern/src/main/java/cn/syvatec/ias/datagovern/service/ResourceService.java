package cn.syvatec.ias.datagovern.service;

import cn.syvatec.ias.basic.domain.dto.OrgDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceDto;

/**
 * @description 资源服务接口
 */
public interface ResourceService {

    /**
     * @param resourceId 资源Id
     * @task 获取资源信息
     */
    ResourceDto getResourceById(String resourceId);

    /**
     * @param orgId 机构Id
     * @task 获取机构信息
     */
    OrgDto getOrgById(String orgId);

    /**
     * @param resourceId     资源id
     * @param userParamName  用户参数名称
     * @param organParamName 机构参数名称
     * @task 用户获取资源信息，判断是否有权限访问
     */
    ResourceDto getResourceByIdForAuth(String organParamName, String resourceId, String userParamName, boolean geoServer);
}
