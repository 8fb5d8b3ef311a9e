package cn.syvatec.ias.datagovern.clients;

import cn.syvatec.ias.datagovern.domain.dto.ResultJsonDto;
import cn.syvatec.ias.datagovern.domain.dto.WarningDisposeDto;
import cn.syvatec.ias.datagovern.domain.dto.WarningDto;
import cn.syvatec.ias.datagovern.domain.dto.WarningJudgeDto;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Service name and path prefix come from the properties app.feign-client.data.name and
 * app.feign-client.data.context-path, which must resolve when the client is created. Each method
 * path is appended after that prefix plus /rest/warning, so saveJudgeData posts to
 * <context-path>/rest/warning/save/judge. The save calls return ResultJsonDto, while every lookup
 * returns a WarningDto directly.
 */
@FeignClient(value = "${app.feign-client.data.name}")
@RequestMapping(value = "${app.feign-client.data.context-path}/rest/warning")
public interface WarningClient {

    /**
     * 监护预警基础数据保存
     *
     * @param warningDto warningDto
     * @return ResultJsonDto
     */
    @PostMapping(value = "/save")
    ResultJsonDto saveData(@RequestBody WarningDto warningDto);

    /**
     * 监护预警判定数据保存
     *
     * @param warningJudgeDto warningJudgeDto
     * @return ResultJsonDto
     */
    @PostMapping(value = "/save/judge")
    ResultJsonDto saveJudgeData(@RequestBody WarningJudgeDto warningJudgeDto);

    /**
     * 监护预警处置结果数据保存
     *
     * @param warningDisposeDto warningDisposeDto
     * @return ResultJsonDto
     */
    @PostMapping(value = "/save/dispose")
    ResultJsonDto saveDisposeData(@RequestBody WarningDisposeDto warningDisposeDto);

    /**
     * 判断数据查询
     *
     * @param proid proid
     * @return WarningDto
     */
    @GetMapping(value = "/judge/{proid}")
    WarningDto findByYpProId(@PathVariable(value = "proid") String proid);

    /**
     * 处置举措数据查询
     *
     * @param proid proid
     * @return WarningDto
     */
    @GetMapping(value = "/dispose/{proid}")
    WarningDto findByCzProId(@PathVariable(value = "proid") String proid);

    /**
     * 根据预警编号查询预警并关联判定处置数据详情
     *
     * @param yjbh 预警编号
     * @return WarningDto
     */
    @GetMapping(value = "/yjbh/{yjbh}")
    WarningDto findByYjbh(@PathVariable(value = "yjbh") String yjbh);

    /**
     * 根据预警编号和判定流程id查询预警并关联判定处置数据详情
     *
     * @param yjbh   预警编号
     * @param ypProId 判定流程id
     * @return WarningDto
     */
    @GetMapping(value = "/yjbhAndYpProid")
    WarningDto findByYjbhAndYpProId(@RequestParam String yjbh, @RequestParam String ypProId);
}
