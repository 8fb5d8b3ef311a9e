/*
 * Manages fly-route files kept in a fly folder under the program configuration path from
 * IConfigService. Listing builds a sorted name list from that folder's files. Reads, writes and
 * existence checks first pass the file name through resolveFile, which confines every access to
 * that folder.
 */
package cn.syvatec.ias.visual.ui.service.impl;

import cn.syvatec.ias.visual.ui.pojo.FlyRoute;
import cn.syvatec.ias.visual.ui.service.IConfigService;
import cn.syvatec.ias.visual.ui.service.IFlyRouteService;
import cn.hutool.core.io.FileUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FlyRouteServiceImpl implements IFlyRouteService {

    @Autowired
    private IConfigService configService;

    private static final String dir="fly";

    @Override
    public List<FlyRoute> listAll() {
        File dirFile = getDirFile();
        // A missing folder yields an empty list rather than an error.
        if (!dirFile.exists()) {
            return new ArrayList<>();
        }
        File[] files = dirFile.listFiles();
        List<FlyRoute> flyRoutes = new ArrayList<>();
        for (File file : files) {
            FlyRoute flyRoute = new FlyRoute();
            // The name is the file name without its extension, so route1.xml gives route1.
            flyRoute.setName(FileUtil.getPrefix(file));
            flyRoute.setFileName(file.getName());
            flyRoutes.add(flyRoute);
        }
        // Sorting ignores case, so Beta comes after alpha.
        Collections.sort(flyRoutes, new Comparator<FlyRoute>() {
            @Override
            public int compare(FlyRoute o1, FlyRoute o2) {
                return o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase());
            }
        });

        return flyRoutes;
    }

    @Override
    public String getFileByName(String fileName) {
        File file = resolveFile(fileName);
        // Null means the name was null or resolved outside the fly folder.
        if (file == null) {
            return null;
        }
        String wholePath = file.getAbsolutePath();
        return FileUtil.readUtf8String(wholePath);
    }

    @Override
    public boolean save(String xml, String fileName) {
        File target = resolveFile(fileName);
        if (target == null) {
            return false;
        }
        String wholePath = target.getAbsolutePath();
        // Content is written as UTF-8; success means the file exists afterwards.
        File file = FileUtil.writeBytes(xml.getBytes(StandardCharsets.UTF_8), wholePath);
        return file.exists();
    }

    @Override
    public boolean exist(String fileName) {
        File file = resolveFile(fileName);
        return file != null && file.exists();
    }

    private File resolveFile(String fileName) {
        if (fileName == null) {
            return null;
        }
        // Both paths are normalized so that dot segments are gone before the containment check.
        // For example, ../x.xml resolves beside the folder and is refused, while a.xml becomes
        // fly/a.xml.
        Path base = getDirFile().getAbsoluteFile().toPath().normalize();
        Path target = base.resolve(fileName).normalize();
        // The folder itself is refused as well, as happens with an empty name or a single dot.
        if (!target.startsWith(base) || target.equals(base)) {
            return null;
        }
        return target.toFile();
    }


    private File getDirFile(){
        return new File(configService.getProgramConfigPath(), dir);
    }
}
