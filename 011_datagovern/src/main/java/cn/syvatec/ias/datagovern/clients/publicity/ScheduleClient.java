/*
 * Declares a Feign client whose service name and context path are read from configuration, so its
 * calls go to that service under the schedule path.
 */
package cn.syvatec.ias.datagovern.clients.publicity;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 从数据提取项目获取数据
 */
@FeignClient("${app.feign-client.data.name}")
@RequestMapping("${app.feign-client.data.context-path}/schedule")
public interface ScheduleClient {

	/**
	 * Sends a GET with no parameters and maps the response body to a list of raw maps, so keys and
	 * value types are not checked.
	 */
	@GetMapping("/public/pgclass/data")
	List<Map> getPgClassData();
}
