/*
 * Serves one GET endpoint, /rest/pano/points, which returns the panorama points supplied by
 * PanoPointService as JSON.
 */
package cn.syvatec.ias.datagovern.web.rest;

import cn.syvatec.ias.datagovern.model.cim.entity.PanoPoint;
import cn.syvatec.ias.datagovern.service.PanoPointService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/rest/pano")
public class PanoController {

    @Autowired
    private PanoPointService panoPointService;

    @GetMapping("/points")
    public List<PanoPoint> getPoints() {
        // No filtering or paging happens here, so the list is returned exactly as the service
        // builds it.
        return panoPointService.getPoints();
    }
}
