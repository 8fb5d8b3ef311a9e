/*
 * Manages applications: create, read, update and delete by id, and query by name. It also links an
 * application to a template or to public widgets, and sets the display state of custom widgets.
 */
package cn.syvatec.ias.geo.twin.platform.service;

import cn.syvatec.ias.geo.twin.domain.dto.ApplicationDto;
import cn.syvatec.ias.geo.twin.domain.dto.ApplicationToPublicWidgetDto;
import cn.syvatec.ias.geo.twin.domain.dto.WidgetDto;

import java.util.List;

public interface ApplicationService {

    ApplicationDto save(ApplicationDto applicationDto);

    ApplicationDto findById(String id);

    void delete(String id);

    ApplicationDto update(String id, ApplicationDto dto);

    /**
     * 关联模板
     */
    ApplicationDto relateTemplate(String id, ApplicationDto dto);

    /**
     * 关联（或修改）公共部件
     */
    void relatePublicWidget(String id, ApplicationToPublicWidgetDto dto);

    /**
     * 修改自定义部件的显示状态
     */
    void relateCustomWidget(WidgetDto dto);

    /**
     * The name is the only filter, and the result is a plain list, not a page.
     */
    List<ApplicationDto> query(String name);
}
