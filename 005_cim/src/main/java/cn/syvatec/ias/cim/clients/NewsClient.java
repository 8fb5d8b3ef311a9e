package cn.syvatec.ias.cim.clients;

import cn.syvatec.ias.cim.domain.dto.NewsDto;
import cn.syvatec.ias.geo.twin.domain.dto.PageDataDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 新闻信息远程调用客户端
 */
@FeignClient(value = "${app.feign-client.cim.name}")
@RequestMapping("${app.feign-client.cim.context-path}/resource/news")
public interface NewsClient {
    /**
     * 保存新闻信息
     */
    @PostMapping
    NewsDto save(@RequestBody NewsDto news);
    /**
     * 根据ID获取新闻信息
     *
     * @param id - 新闻信息ID
     * @return 结果
     */
    @GetMapping("/{id}")
    NewsDto findById(@PathVariable(name = "id") String id);

    /**
     * 查询所有新闻信息
     */
    @GetMapping("/findAll")
    PageDataDto findAllNewsInformation(@RequestBody NewsDto pageDataDto);

    /**
     * 根据页码和条数查询新闻摘要信息
     */
    @GetMapping("/findByLimit")
    LayPage<NewsDto> findNewsByLimit(@RequestBody LayPageable pageable);

    /**
     * 更新新闻信息
     */
    @PostMapping("/update")
    NewsDto updateNews(@RequestBody NewsDto news);

    /**
     * 根据ID删除新闻信息
     *
     * @param id - 新闻信息ID
     */
    @DeleteMapping("/delete")
    void deleteById(@RequestParam(name = "id") String id);
}
