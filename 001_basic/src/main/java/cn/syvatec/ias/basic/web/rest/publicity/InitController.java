/*
 * Public endpoints under /public/rest/init that read the single system configuration and let a
 * caller change its login background image and system name. The update also writes an "init"
 * marker to Redis before touching the configuration, so the marker is stored even if the later
 * lookup or update fails. Both handlers go through SystemConfigService.findOne, so they work on
 * the same configuration record.
 */
package cn.syvatec.ias.basic.web.rest.publicity;

import cn.syvatec.ias.basic.domain.dto.SystemConfigDto;
import cn.syvatec.ias.basic.domain.enums.InitEnum;
import cn.syvatec.ias.basic.service.SystemConfigService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.GenericJackson2JsonRedisSerializer;
import org.springframework.data.redis.serializer.StringRedisSerializer;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "初始化页面-公共接口")
@RequestMapping("/public/rest/init")
public class InitController {
    @Autowired
    SystemConfigService systemConfigService;

    @Autowired
    private RedisTemplate redisTemplate;

    @PostMapping("/updateBackGround")
    @ApiOperation("更新登录页面的背景图片")
    public SystemConfigDto updateBackGround(HttpServletRequest request) {
        // Sets serializers on the injected template object itself, so any later use of this same
        // instance also gets string keys and JSON values.
        redisTemplate.setKeySerializer(new StringRedisSerializer());
        redisTemplate.setValueSerializer(new GenericJackson2JsonRedisSerializer());
        // Stores the TWO_INDEX status under the plain string key "init", the value JSON-encoded by
        // the serializer set just above.
        redisTemplate.opsForValue().set("init", InitEnum.TWO_INDEX.getStatus());
        SystemConfigDto systemConfigDto = systemConfigService.findOne();
        String url = request.getParameter("url");
        String name = request.getParameter("sysName");
        // A missing or empty parameter leaves that field as it was; for example, sending only url
        // changes the background and keeps the old name.
        if (!StringUtils.isEmpty(url)) {
            systemConfigDto.setLoginBackground(url);
        }

        if (!StringUtils.isEmpty(name)) {
            systemConfigDto.setName(name);
        }
        // Writes back under the id of the record that findOne returned, so the same record is
        // updated instead of a new one being created.
        SystemConfigDto configDto = systemConfigService.update(systemConfigDto.getId(), systemConfigDto);
        return configDto;
    }

    @GetMapping("/findOne")
    @ApiOperation("查询系统初始化数据")
    public SystemConfigDto findOne(HttpServletRequest request) {
        SystemConfigDto systemConfigDto = systemConfigService.findOne();
        return systemConfigDto;
    }


}
