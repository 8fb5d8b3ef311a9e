/*
 * Exposes log records over REST under /rest/log, and each handler passes request data to the
 * injected LogService and returns what the service gives back. Saving stamps the caller's login
 * name onto the record when a login is present. The two resource-access endpoints loop over a list
 * of addresses and ask the service for one page per address. They keep only each page's total
 * count, so the reply is a list of address-to-count maps rather than log rows.
 */
package cn.syvatec.ias.basic.web.rest.authentication;

import cn.syvatec.ias.basic.domain.dto.LogDto;
import cn.syvatec.ias.basic.domain.dto.page.LayPage;
import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
import cn.syvatec.ias.basic.service.LogService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 日志
 */
@ApiIgnore
@RestController
@RequestMapping("/rest/log")
public class LogController {

    /**
     * The single service that does all storage and querying; the controller keeps no state of its
     * own between requests.
     */
    @Autowired
    private LogService logService;

    @PostMapping
    public LogDto save(@RequestBody LogDto logDto, Authentication authentication) {
        // An anonymous request keeps whatever username the body carried, while an authenticated
        // caller's name always overwrites it.
        if (authentication != null) {
            logDto.setUsername(authentication.getName());
        }
        return logService.save(logDto);
    }

    /**
     * Paging settings come from the JSON body and every filter is an optional query parameter;
     * absent filters arrive as null and are passed to the service unchanged.
     */
    @GetMapping("/page")
    public LayPage<LogDto> page(@RequestBody LayPageable layPageable,
                                @RequestParam(name = "ip", required = false) String ip,
                                @RequestParam(name = "event", required = false) String event,
                                @RequestParam(name = "username", required = false) String username,
                                @RequestParam(name = "description", required = false) String description,
                                @RequestParam(name = "occurredTime", required = false) String occurredTime,
                                @RequestParam(name = "startTime", required = false) String startTime,
                                @RequestParam(name = "endTime", required = false) String endTime
    ) {
        return logService.page(layPageable, ip, event, username, description, occurredTime, startTime, endTime);
    }

    @GetMapping("/{id}")
    public LogDto findById(@PathVariable(name = "id") String id) {
        return logService.findById(id);
    }

    @GetMapping
    public List<LogDto> findAll() {
        return logService.findAll();
    }


    /**
     * The addresses come from the JSON body, while layPageable has no annotation, so Spring binds
     * its fields from query parameters. A null or empty array returns an empty list without any
     * service call.
     */
    @PostMapping("/resource/access/page")
    public List<Map> getResourceAccessPage(@RequestBody String[] resourceUrlArr, LayPageable layPageable) {
        List<Map> list = new ArrayList<>();
        if (resourceUrlArr != null && resourceUrlArr.length > 0) {
            for (int i = 0; i < resourceUrlArr.length; i++) {
                // One service call per address; the rows of the page are dropped and only its
                // count survives.
                LayPage<LogDto> page = logService.getAccessPage(resourceUrlArr[i], layPageable);
                // Each entry has exactly two keys, so ["/a", "/b"] gives [{resourceUrl:/a,
                // count:n1}, {resourceUrl:/b, count:n2}] in input order.
                Map map = new HashMap();
                map.put("resourceUrl", resourceUrlArr[i]);
                map.put("count", page.getCount());
                list.add(map);
            }
        }
        return list;
    }

    /**
     * 最后两个元素为起止时间, 其余为资源地址.
     */
    @PostMapping("/resource/access/date/page")
    public List<Map> getAccessPageByDate(@RequestBody String[] resourceArr, LayPageable layPageable) {
        List<Map> list = new ArrayList<>();
        if (resourceArr != null && resourceArr.length > 0) {
            // The loop stops two short of the end so the trailing start and end times are not
            // queried as addresses; ["/a", "/b", t1, t2] runs for /a and /b, each between t1 and
            // t2. An array of two or fewer entries runs no iterations and returns an empty list.
            for (int i = 0; i < resourceArr.length - 2; i++) {
                LayPage<LogDto> page = logService.getAccessPageByDate(resourceArr[i], resourceArr[resourceArr.length - 2], resourceArr[resourceArr.length - 1], layPageable);
                Map map = new HashMap();
                map.put("resourceUrl", resourceArr[i]);
                map.put("count", page.getCount());
                list.add(map);
            }
        }
        return list;
    }
}
