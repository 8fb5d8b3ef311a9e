/*
 * Declares a Spring Cloud OpenFeign client through which callers read public resource data from a
 * remote service: themes, resource types, single resources, paged lists and counts. Feign builds a
 * proxy that maps each method to one GET endpoint. Arguments become path variables, query
 * parameters or a JSON body, and responses are decoded into the shown DTOs or plain numbers. The
 * interface holds no state, so its calls need no particular order.
 */
package cn.syvatec.ias.geo.twin.clients.publicity;

import cn.syvatec.ias.geo.twin.domain.dto.PageDataDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceQueryDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceTypeDto;
import cn.syvatec.ias.geo.twin.domain.dto.ThemeDto;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPage;
import cn.syvatec.ias.geo.twin.domain.dto.page.LayPageable;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The service name and base path are read from application properties, and every method path below
 * is appended to that base plus /public/resource/resource.
 */
@FeignClient(value = "${app.feign-client.twin.name}")
@RequestMapping("${app.feign-client.twin.context-path}/public/resource/resource")
public interface ResourcePublicClient {

  @GetMapping("/theme/list")
  public List<ThemeDto> getThemeDtoList();

  @GetMapping("/type")
  public List<ResourceTypeDto> getResourceTypeDtoListByStyle(@RequestParam(name = "typeStyle")String typeStyle);

  @GetMapping("/all/type")
  public List<ResourceTypeDto> getResourceTypeDtoList();

  /**
   * The query object travels in the request body, while groupIds is sent as a required query
   * parameter.
   */
  @GetMapping("/resources")
  public PageDataDto getResourceListForPage(@RequestBody ResourceQueryDto query,
		  @RequestParam(name = "groupIds", required = true) String[] groupIds);

  @GetMapping("/all/resource")
  public LayPage<ResourceDto> findAllResource(@RequestBody LayPageable pageable,@RequestParam(name="instanceType") String instanceType,@RequestParam(name="typeId") String typeId);
  @GetMapping("/resource/{id}")
  ResourceDto getResourceDtoById(@PathVariable(name = "id") String id);

  /**
   * The int result is passed back exactly as the remote service returns it; nothing here maps or
   * checks it.
   */
  @GetMapping("/resource/useAble")
  public int useAble(@RequestParam(name="userName") String userName, @RequestParam(name="id") String id);

  /**
   * Sends the same id path variable as getResourceDtoById, plus required userName and orgId query
   * parameters.
   */
  @GetMapping("/resource/user/{id}")
  ResourceDto getResourceDtoByIdAndUser(@PathVariable(name = "id") String id, @RequestParam(name = "userName")String userName,@RequestParam(name="orgId")String orgId);

  @GetMapping("/count")
  public long getResourceCountByKeyWord(@RequestParam(name = "keyword") String keyword);

  @GetMapping("/findByKeyWord")
  public LayPage<ResourceDto> findByKeyWord(@RequestBody LayPageable pageable,@RequestParam(name="keyword") String keyword);

  @GetMapping("/all/count")
  public long getResourceAllCounts();

  @GetMapping("/all/access/count")
  public long getAllResourceAccessCounts();
}
