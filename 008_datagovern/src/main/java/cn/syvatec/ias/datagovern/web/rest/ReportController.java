/*
 * Saves and reads location reports through a Spring Data repository under /rest/report. One
 * endpoint stores a posted report, and three read reports back by id, by page, or all at once.
 * Every call goes straight to the repository, and the controller keeps no other state.
 */
package cn.syvatec.ias.datagovern.web.rest;

import cn.syvatec.ias.datagovern.dao.cim.LocationReportRepository;
import cn.syvatec.ias.datagovern.model.cim.entity.LocationReport;

import java.util.HashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/rest/report")
public class ReportController {

    @Autowired
    private LocationReportRepository locationReportRepository;

    @PostMapping("/location/add")
    public Boolean reportLocation(@RequestBody LocationReport locationReport){
        // The name and description are printed to standard output on every add request, before the
        // save is attempted.
        System.out.println(locationReport.getName());
        System.out.println(locationReport.getDescription());
        // Any exception from the save is caught and printed, so a failed save reaches the client
        // as false instead of an error response.
        try {
            locationReportRepository.save(locationReport);
            return true;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }

    }

    @GetMapping("/location/get/{id}")
    public LocationReport getLocation(@PathVariable("id") Long id){
        // An unknown id returns null instead of raising an error.
        return locationReportRepository.findById(id).orElse(null);
    }

    @GetMapping("/location/page/{page}/limit/{limit}")
    public HashMap<String, Object> getLocationsByPage(@PathVariable("page") Integer page,
                                                      @PathVariable("limit") Integer limit){
        // The URL page is 1-based while PageRequest is 0-based, so page 1 maps to index 0. A page
        // of 0 or less, or a limit below 1, makes PageRequest.of throw.
        PageRequest pageRequest = PageRequest.of(page-1,limit);
        Page<LocationReport> locationReports = locationReportRepository.findAll(pageRequest);
        HashMap<String, Object> map = new HashMap<>();
        map.put("content",locationReports.getContent());
        // The page number is turned back into the 1-based form, so /page/3/limit/10 reports page 3
        // holding rows 21 to 30.
        map.put("page",locationReports.getNumber() + 1);
        map.put("totalPages",locationReports.getTotalPages());
        map.put("size",locationReports.getSize());
        map.put("total",locationReports.getTotalElements());
        return map;
    }

    @GetMapping("/location/get/all")
    public List<LocationReport> getAllLocationReport(){
        return locationReportRepository.findAll();
    }

}
