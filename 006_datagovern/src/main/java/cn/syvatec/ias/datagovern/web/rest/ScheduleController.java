/*
 * Exposes one GET endpoint under /schedule that returns pg_class data as a list of maps obtained
 * from DataGovernService, with public in its URL path.
 */
package cn.syvatec.ias.datagovern.web.rest;

import cn.syvatec.ias.basic.client.starter.common.BaseController;
import cn.syvatec.ias.datagovern.service.DataGovernService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/schedule")
public class ScheduleController extends BaseController {
    /**
     * Package-private, field-injected service; the one handler depends on it being set.
     */
    @Autowired
    DataGovernService dataGovernService;

    /**
     * 获取pg_class数据
     */
    @GetMapping("/public/pgclass/data")
    public List<Map> getPgClassData() {
        return dataGovernService.getPgClassData();
    }
}
