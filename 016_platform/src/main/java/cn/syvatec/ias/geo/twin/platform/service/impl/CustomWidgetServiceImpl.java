/*
 * Creates, reads, updates and deletes custom widgets through CustomWidgetManager, converting with
 * CustomWidgetBuilder. save attaches the widget to an application only when the DTO names one, and
 * it first checks through ApplicationManager that the application exists. The class declares no
 * transaction of its own.
 */
package cn.syvatec.ias.geo.twin.platform.service.impl;

import cn.syvatec.ias.geo.twin.domain.dto.WidgetDto;
import cn.syvatec.ias.geo.twin.platform.exception.ApplicationException;
import cn.syvatec.ias.geo.twin.platform.manager.ApplicationManager;
import cn.syvatec.ias.geo.twin.platform.manager.CustomWidgetManager;
import cn.syvatec.ias.geo.twin.platform.model.builder.CustomWidgetBuilder;
import cn.syvatec.ias.geo.twin.platform.model.entity.Application;
import cn.syvatec.ias.geo.twin.platform.model.entity.CustomWidget;
import cn.syvatec.ias.geo.twin.platform.service.CustomWidgetService;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class CustomWidgetServiceImpl implements CustomWidgetService {
    
    @Autowired
    private CustomWidgetManager customWidgetManager;

    @Autowired
    private ApplicationManager applicationManager;
    
    @Override
    public WidgetDto save(WidgetDto widgetDto) {
        CustomWidget customWidget = CustomWidgetBuilder.toEntity(widgetDto);
        // 自定义部件属于一个应用
        if (!StringUtils.isEmpty(widgetDto.getApplicationId())) {
            // A non-empty application ID must resolve, and an unknown one aborts with
            // ApplicationException before anything is saved. An empty ID leaves the widget without
            // an application.
            Application application = applicationManager.findById(widgetDto.getApplicationId());
            if (application == null) {
                throw new ApplicationException("传入的应用ID参数无效");
            }
            customWidget.setApplication(application);
        }
        // Returns the DTO of what the manager saved, not the input DTO.
        return CustomWidgetBuilder.toDto(customWidgetManager.save(customWidget));
    }

    @Override
    public List<WidgetDto> findAll() {
        return CustomWidgetBuilder.toDtos(customWidgetManager.findAll());
    }

    @Override
    public void deleteById(String id) {
        customWidgetManager.delete(id);
    }

    @Override
    public WidgetDto findById(String id) {
        return CustomWidgetBuilder.toDto(customWidgetManager.findById(id));
    }

    @Override
    public WidgetDto update(String id, WidgetDto widgetDto) {
        // The path ID wins over any ID in the body, so copyProperties writes that same ID onto the
        // loaded widget.
        widgetDto.setId(id);
        // Copies onto the stored row, so its application stays linked.
        CustomWidget customWidget = customWidgetManager.findById(id);
        // Stored createAt and updateAt values are kept by excluding them from the copy, while
        // every other matching property comes from the DTO.
        BeanUtils.copyProperties(widgetDto, customWidget, "createAt", "updateAt");
        return CustomWidgetBuilder.toDto(customWidgetManager.save(customWidget));
    }
}
