/*
 * Exposes flight route files through the route service under /rest/fly: list all of them, read one
 * by name, and upload a new one. Route files carry the .fpf extension; reads add it to the name
 * given, while uploads must already include it.
 */
package cn.syvatec.ias.visual.ui.web.rest;

import cn.syvatec.ias.visual.ui.domain.AjaxResult;
import cn.syvatec.ias.visual.ui.service.IFlyRouteService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/rest/fly")
public class FlyRouteController {

    @Autowired
    IFlyRouteService flyRouteService;

    /**
     * 获取全部可用飞行路线
     * @return 全部可用飞行路线
     */
    @RequestMapping("/list")
    public AjaxResult getJsonConfigByPath() {
        return AjaxResult.success(flyRouteService.listAll());
    }

    /**
     * 获取指定文件内容
     * @param fileName 文件名
     * @return 指定文件内容
     */
    @GetMapping("/select/{fileName}")
    public AjaxResult selectOne(@PathVariable("fileName") String fileName) {
        // The extension is appended here, so a request for /select/routeA reads routeA.fpf.
        return AjaxResult.success("读取成功！", flyRouteService.getFileByName(fileName + ".fpf"));
    }
    @PostMapping("/upload")
    public AjaxResult upload(@RequestParam String fileName, @RequestBody String xml) {
        if (xml.isEmpty()) return AjaxResult.error("内容不能为空！");
        // The extension check ignores case, so ROUTE.FPF passes. The checks run in order, so an
        // empty body is reported before a bad name, and a name that already exists is rejected
        // rather than overwritten.
        if (!fileName.toLowerCase().endsWith(".fpf")) return AjaxResult.error("文件格式非法，请上传fpf格式文件！");
        if (flyRouteService.exist(fileName)) {
            return AjaxResult.error("飞行文件已存在！");
        }
        return flyRouteService.save(xml, fileName) ? AjaxResult.success("上传成功！") : AjaxResult.error();
    }
}
