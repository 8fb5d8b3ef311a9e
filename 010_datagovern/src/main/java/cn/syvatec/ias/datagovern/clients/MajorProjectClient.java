package cn.syvatec.ias.datagovern.clients;

import cn.syvatec.ias.datagovern.domain.dto.MajorProjectDto;
import cn.syvatec.ias.datagovern.domain.dto.ProjectPhotoDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.cloud.openfeign.SpringQueryMap;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * update sends xmbh as a query parameter and the DTO as the body. The array parameters in
 * deletePhotos and deleteProject expand to repeated parameters, e.g. delIds=a&delIds=b.
 * deleteProject has no sub-path, so it hits /rest/major/project itself. A null xmbh in findByXmbh
 * is omitted from the query string. The LayPageable in page is sent as query parameters.
 */
@FeignClient(value = "${app.feign-client.data.name}")
@RequestMapping(value = "${app.feign-client.data.context-path}/rest/major/project")
public interface MajorProjectClient {

    /**
     * 建设性质
     *
     * @return
     */
    @GetMapping("/jsxzList")
    List<Map> jsxzList();

    /**
     * 项目类型
     *
     * @return
     */
    @GetMapping("/xmlxList")
    List<Map> xmlxList();

    /**
     * 业务类别
     *
     * @return
     */
    @GetMapping("/ywlbList")
    List<Map> ywlbList();

    /**
     * 资金来源
     *
     * @return
     */
    @GetMapping("/zjlyList")
    List<Map> zjlyList();

    /**
     * 重大项目详情查询
     *
     * @param xmbh 项目编号
     * @return
     */
    @GetMapping("/findByXmbh")
    MajorProjectDto findByXmbh(@RequestParam(name = "xmbh", required = false) String xmbh);

    /**
     * 分页查询项目
     *
     * @param xmmc     项目名称
     * @param pageable 分页
     * @return
     */
    @GetMapping("/page")
    LayPage<MajorProjectDto> page(@RequestParam(name = "xmmc") String xmmc, @SpringQueryMap LayPageable pageable);

    /**
     * 保存项目信息
     *
     * @param majorProjectDto
     * @return
     */
    @PostMapping("/add")
    MajorProjectDto save(@RequestBody MajorProjectDto majorProjectDto);

    /**
     * 更新重大项目
     *
     * @param majorProjectDto
     * @return
     */
    @PutMapping("/update")
    MajorProjectDto update(@RequestParam("xmbh") String xmbh, @RequestBody MajorProjectDto majorProjectDto);

    /**
     * 添加项目相关图片
     *
     * @param projectPhotoDto
     */
    @PostMapping("/add/photos")
    void savePhotos(@RequestBody ProjectPhotoDto projectPhotoDto);

    /**
     * 根据项目id和日期区间获取所有的照片id
     *
     * @param xmbh      项目编号
     * @param startTime 时间区间
     * @param endTime   时间区间
     * @return
     */
    @GetMapping("/photos/ids")
    List<Map> photoIdsAndDate(@RequestParam(name = "xmbh") String xmbh, @RequestParam("startTime") String startTime,
                              @RequestParam("endTime") String endTime);

    /**
     * 根据id数组删除照片
     *
     * @param delIds
     */
    @DeleteMapping("/photos")
    void deletePhotos(@RequestParam("delIds") String[] delIds);

    /**
     * 删除项目
     *
     * @param xmbhArr
     */
    @DeleteMapping
    void deleteProject(@RequestParam("xmbhArr") String[] xmbhArr);

}
