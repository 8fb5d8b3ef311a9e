/*
 * Seeds default reference data through ResourceService once the Spring Boot application has
 * started: one theme, four resource types and twelve resource models. Each of the three steps
 * first reads its own table and writes only when that read returns null or an empty list, so a
 * restart against a populated store adds nothing. The steps run in a fixed order from run. Because
 * the class is @Transactional and run is invoked through the Spring proxy, all writes share one
 * transaction, and a runtime exception in any save rolls back the whole seed.
 */
package cn.syvatec.ias.geo.twin.platform.init;

import cn.syvatec.ias.geo.twin.domain.dto.ResourceModelDto;
import cn.syvatec.ias.geo.twin.domain.dto.ResourceTypeDto;
import cn.syvatec.ias.geo.twin.domain.dto.ThemeDto;
import cn.syvatec.ias.geo.twin.platform.service.ResourceService;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.CommandLineRunner;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
* @description 数据初始化运行程序
*/
@Component
@Transactional
public class InitDataRunner implements CommandLineRunner {
    /**
     * Every read and write in this runner goes through this service; the runner keeps no state of
     * its own.
     */
    @Autowired ResourceService resourceService;

    @Override
    public void run(String... args) throws Exception {
        // The theme step does not depend on the resource steps; each step checks only its own
        // table.
        initResourceTheme();
        // Types are saved before models, so on an empty store the four type IDs that the models
        // carry already exist when the models are written.
        initResourceType();
        initResourceModel();
    }

    /**
     * Writes the four types only when no type exists at all; if even one is present, none of the
     * four is added and a partly filled table is left as it is. All four use typeStyle "1" and
     * differ only in ID, icon and name.
     */
    private void initResourceType() {
        // 如果没有任何资源类型，则设置默认的四个资源类型
        if (resourceService.getResourceTypeEntityList() == null || resourceService.getResourceTypeEntityList().size() == 0) {
            ResourceTypeDto resourceTypeDto = new ResourceTypeDto();
            resourceTypeDto.setTypeId("3B30CBF1529549B7B7932E35FA6AA197");
            resourceTypeDto.setTypeIcon("/images/icon/icon_resource.png");
            resourceTypeDto.setTypeName("地图服务");
            resourceTypeDto.setTypeStyle("1");
            // A new DTO is built for each following type instead of changing this one, so the
            // object passed to this save is not altered afterwards.
            resourceService.saveResourceType(resourceTypeDto);
            // 第二个资源类型
            resourceTypeDto = new ResourceTypeDto();
            resourceTypeDto.setTypeId("3B30CBF1529549B7B7932E35FA6AA198");
            resourceTypeDto.setTypeIcon("/images/icon/icon_data_resource.png");
            resourceTypeDto.setTypeName("数据服务");
            resourceTypeDto.setTypeStyle("1");
            resourceService.saveResourceType(resourceTypeDto);
            // 第三个资源类型
            resourceTypeDto = new ResourceTypeDto();
            resourceTypeDto.setTypeId("3B30CBF1529549B7B7932E35FA6AA199");
            resourceTypeDto.setTypeIcon("/images/icon/icon_data_resource.png");
            resourceTypeDto.setTypeName("功能服务");
            resourceTypeDto.setTypeStyle("1");
            resourceService.saveResourceType(resourceTypeDto);

            // 第四个资源类型
            resourceTypeDto = new ResourceTypeDto();
            // This ID is repeated for the same type in initResourceModel; changing one without the
            // other leaves the S3M model carrying a type ID that this method never seeds.
            resourceTypeDto.setTypeId("3B30CBF1529549B7B7932E35FA6AA202");
            resourceTypeDto.setTypeIcon("/images/icon/icon_data_resource.png");
            resourceTypeDto.setTypeName("三维服务");
            resourceTypeDto.setTypeStyle("1");
            resourceService.saveResourceType(resourceTypeDto);
        }
    }

    /**
     * Checked apart from the types, so models are seeded whenever the model list is empty, even if
     * types already existed. Twelve models are saved in four groups: four under 地图服务, two under
     * 数据服务, five under 功能服务 and one under 三维服务. Each group's type DTO is rebuilt here with the
     * same ID, icon, name and style as in initResourceType.
     */
    private void initResourceModel() {
        // 如果没有任何资源模型，则生成预置的资源模型
        if (resourceService.getAllModel() == null || resourceService.getAllModel().size() == 0) {
            // 构建一个默认的地图服务资源类型
            ResourceModelDto resourceModel = new ResourceModelDto();
            resourceModel.setModelId("1B30CBF1529149B7B7932E35FA6AA003");
            resourceModel.setModelName("SuperMap REST Service");
            ResourceTypeDto resourceTypeDto = new ResourceTypeDto();
            resourceTypeDto.setTypeId("3B30CBF1529549B7B7932E35FA6AA197");
            resourceTypeDto.setTypeIcon("/images/icon/icon_resource.png");
            resourceTypeDto.setTypeName("地图服务");
            resourceTypeDto.setTypeStyle("1");
            // This one type DTO is also set on the next three map-service models; the variable is
            // replaced only once the map group is done.
            resourceModel.setResourceTypeDto(resourceTypeDto);
            resourceService.saveResourceModel(resourceModel);
            // 第二个地图服务资源模型
            resourceModel = new ResourceModelDto();
            resourceModel.setModelId("1B30CBF1529149B7B7932E35FA6AA004");
            resourceModel.setModelName("ArcGIS REST Service");
            resourceModel.setResourceTypeDto(resourceTypeDto);
            resourceService.saveResourceModel(resourceModel);
            // 第三个地图服务资源模型
            resourceModel = new ResourceModelDto();
            resourceModel.setModelId("1B30CBF1529149B7B7932E35FA6AA001");
            resourceModel.setModelName("OGC:WMS服务");
            resourceModel.setResourceTypeDto(resourceTypeDto);
            resourceService.saveResourceModel(resourceModel);
            // 第四个地图服务资源模型
            resourceModel = new ResourceModelDto();
            resourceModel.setModelId("1B30CBF1529149B7B7932E35FA6AA002");
            resourceModel.setModelName("OGC:WMTS服务");
            resourceModel.setResourceTypeDto(resourceTypeDto);
            resourceService.saveResourceModel(resourceModel);

            // 构建一个默认的数据服务资源类型
            resourceTypeDto = new ResourceTypeDto();
            // From here on the variable refers to a new DTO for the data group, and the
            // map-service DTO is not used again.
            resourceTypeDto.setTypeId("3B30CBF1529549B7B7932E35FA6AA198");
            resourceTypeDto.setTypeIcon("/images/icon/icon_data_resource.png");
            resourceTypeDto.setTypeName("数据服务");
            resourceTypeDto.setTypeStyle("1");

            // 第一个数据服务资源模型
            resourceModel = new ResourceModelDto();
            resourceModel.setModelId("1B30CBF1529149B7B7932E35FA6AA005");
            resourceModel.setModelName("OGC:WFS");
            resourceModel.setResourceTypeDto(resourceTypeDto);
            resourceService.saveResourceModel(resourceModel);
            // 第二个数据服务资源模型
            resourceModel = new ResourceModelDto();
            resourceModel.setModelId("1B30CBF1529149B7B7932E35FA6AA006");
            resourceModel.setModelName("属性数据");
            resourceModel.setResourceTypeDto(resourceTypeDto);
            resourceService.saveResourceModel(resourceModel);

            // 构建功能服务资源类型
            resourceTypeDto = new ResourceTypeDto();
            resourceTypeDto.setTypeId("3B30CBF1529549B7B7932E35FA6AA199");
            resourceTypeDto.setTypeIcon("/images/icon/icon_data_resource.png");
            resourceTypeDto.setTypeName("功能服务");
            resourceTypeDto.setTypeStyle("1");
            // 第一个功能服务资源模型
            resourceModel = new ResourceModelDto();
            resourceModel.setModelId("1B30CBF1529149B7B7932E35FA6AA007");
            resourceModel.setModelName("空间分析");
            resourceModel.setResourceTypeDto(resourceTypeDto);
            resourceService.saveResourceModel(resourceModel);
            // 第二个功能服务资源模型
            resourceModel = new ResourceModelDto();
            resourceModel.setModelId("1B30CBF1529149B7B7932E35FA6AA008");
            resourceModel.setModelName("几何服务");
            resourceModel.setResourceTypeDto(resourceTypeDto);
            resourceService.saveResourceModel(resourceModel);
            // 第三个功能服务资源模型
            resourceModel = new ResourceModelDto();
            resourceModel.setModelId("1B30CBF1529149B7B7932E35FA6AA009");
            resourceModel.setModelName("地理编码服务");
            resourceModel.setResourceTypeDto(resourceTypeDto);
            resourceService.saveResourceModel(resourceModel);

            // 第四个功能服务资源模型
            resourceModel = new ResourceModelDto();
            resourceModel.setModelId("1B30CBF1529149B7B7932E35FA6AA010");
            resourceModel.setModelName("空间数据");
            resourceModel.setResourceTypeDto(resourceTypeDto);
            resourceService.saveResourceModel(resourceModel);

            // 第五个功能服务资源模型
            resourceModel = new ResourceModelDto();
            resourceModel.setModelId("1B30CBF1529149B7B7932E35FA6AA011");
            resourceModel.setModelName("普通数据");
            resourceModel.setResourceTypeDto(resourceTypeDto);
            resourceService.saveResourceModel(resourceModel);

            // 构建三维服务资源类型
            resourceTypeDto = new ResourceTypeDto();
            resourceTypeDto.setTypeId("3B30CBF1529549B7B7932E35FA6AA202");
            resourceTypeDto.setTypeIcon("/images/icon/icon_data_resource.png");
            resourceTypeDto.setTypeName("三维服务");
            resourceTypeDto.setTypeStyle("1");
            // 第一个三维服务资源模型
            resourceModel = new ResourceModelDto();
            // Model IDs are fixed literals, so each seeding of an empty store writes the same
            // keys.
            resourceModel.setModelId("1B30CBF1529149B7B7932E35FA6AA019");
            resourceModel.setModelName("S3M缓存服务");
            resourceModel.setResourceTypeDto(resourceTypeDto);
            resourceService.saveResourceModel(resourceModel);
        }
    }

    /**
     * Saves a single theme named 全部 with status "1", the current time as its creation date and the
     * user name admin, only when the theme list is null or empty.
     */
    private void initResourceTheme() {
        // 如果资源主题都木有配置，那么设置一个全部
        if (resourceService.getThemeDtoList() == null || resourceService.getThemeDtoList().size() == 0) {
            ThemeDto themeDto = new ThemeDto();
            themeDto.setThemeStatus("1");
            themeDto.setThemeCreateDate(new Date());
            themeDto.setThemeName("全部");
            themeDto.setThemeUserName("admin");
            resourceService.saveTheme(themeDto);
            // The DTO was saved without an ID; this call then sets the ID to "0" by matching the
            // name 全部, so it must follow the save and the name passed must equal the one set
            // above. Since the table was empty, the only theme with that name is the one just
            // saved.
            resourceService.updateThemeIdByThemeName("0", "全部");
        }
    }
}
