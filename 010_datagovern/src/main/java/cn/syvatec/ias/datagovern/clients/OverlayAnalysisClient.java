/*
 * Declares a Feign client whose only call posts an OverlayAnalysisParameter to the polygon
 * intersection endpoint. Being unannotated, the parameter is sent as the request body, and the
 * reply comes back as an undecoded String.
 */
package cn.syvatec.ias.datagovern.clients;

import cn.syvatec.ias.datagovern.model.OverlayAnalysisParameter;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;

@FeignClient(value = "${app.feign-client.data.name}")
@RequestMapping(value = "${app.feign-client.data.context-path}/rest/overlay")
public interface OverlayAnalysisClient {

    /**
     * 功能描述：多边形查询相交结果
     *
     * @param overlayAnalysisParameter 参数
     * @return：list String
     */
    @PostMapping(value = "/queryIntersects")
    String queryIntersects(OverlayAnalysisParameter overlayAnalysisParameter);
}
