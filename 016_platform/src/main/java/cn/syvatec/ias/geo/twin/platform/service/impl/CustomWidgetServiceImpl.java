package cn.syvatec.ias.geo.twin.platform.service.impl;

import cn.syvatec.ias.geo.twin.domain.dto.WidgetDto;
import cn.syvatec.ias.geo.twin.platform.manager.CustomWidgetManager;
import cn.syvatec.ias.geo.twin.platform.model.builder.CustomWidgetBuilder;
import cn.syvatec.ias.geo.twin.platform.model.entity.CustomWidget;
import cn.syvatec.ias.geo.twin.platform.service.CustomWidgetService;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CustomWidgetServiceImpl implements CustomWidgetService {
    
    @Autowired
    private CustomWidgetManager customWidgetManager;
    
    @Override
    public WidgetDto save(WidgetDto widgetDto) {
        return CustomWidgetBuilder.toDto(customWidgetManager.save(CustomWidgetBuilder.toEntity(widgetDto)));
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
        widgetDto.setId(id);
        // Copies onto the stored row, so its application stays linked.
        CustomWidget customWidget = customWidgetManager.findById(id);
        BeanUtils.copyProperties(widgetDto, customWidget, "createAt", "updateAt");
        return CustomWidgetBuilder.toDto(customWidgetManager.save(customWidget));
    }
}
