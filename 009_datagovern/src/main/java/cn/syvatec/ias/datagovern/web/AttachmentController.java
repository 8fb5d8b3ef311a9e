package cn.syvatec.ias.datagovern.web;

import cn.syvatec.ias.basic.domain.dto.page.LayPageable;
import cn.syvatec.ias.datagovern.service.StorageService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
@RequestMapping("/attachment")
public class AttachmentController extends BaseController {

    @Value("${app.web-basic-service}")
    private String basicServer;

    @Autowired
    private StorageService storageService;

    /**
     * Both routes render the same page. limit is 0 here and 1 on the /limit route, which is how
     * the shared view tells them apart. files are the entries of the business root, or of the
     * folder parentId, stored in the basic service.
     */
    @GetMapping("/{businessId}")
    private String toAttachment(Model model, @PathVariable String businessId, @RequestParam(required = false) String parentId) {
        model.addAttribute("businessId", businessId);
        model.addAttribute("parentId", parentId);
        model.addAttribute("limit", 0);
        model.addAttribute("basicServer", basicServer);
        model.addAttribute("files", storageService.page(new LayPageable(), businessId, parentId).getData());
        return "attachment/file_manage";
    }

    @GetMapping("/limit/{businessId}")
    private String toLimitAttachment(Model model, @PathVariable String businessId, @RequestParam(required = false) String parentId) {
        model.addAttribute("businessId", businessId);
        model.addAttribute("parentId", parentId);
        model.addAttribute("limit", 1);
        model.addAttribute("basicServer", basicServer);
        model.addAttribute("files", storageService.page(new LayPageable(), businessId, parentId).getData());
        return "attachment/file_manage";
    }
}
