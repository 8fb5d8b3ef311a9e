/*
 * Manages application records and their links to a template, public widgets and custom widgets.
 * update, relateTemplate and relatePublicWidget resolve the application through
 * validateApplicationID, which turns a missing record into ApplicationException.
 * relateCustomWidget does the same only when an application ID is given. The relate methods then
 * check the target template or widget the same way before changing anything. Reads share the
 * class's read-only transaction, and each writing method is marked @Transactional so it runs in a
 * writable one. Conversion between entity and DTO is left to ApplicationBuilder.
 */
package cn.syvatec.ias.geo.twin.platform.service.impl;

import cn.syvatec.ias.geo.twin.domain.dto.ApplicationDto;
import cn.syvatec.ias.geo.twin.domain.dto.ApplicationToPublicWidgetDto;
import cn.syvatec.ias.geo.twin.domain.dto.WidgetDto;
import cn.syvatec.ias.geo.twin.platform.exception.ApplicationException;
import cn.syvatec.ias.geo.twin.platform.exception.CustomWidgetException;
import cn.syvatec.ias.geo.twin.platform.exception.PublicWidgetException;
import cn.syvatec.ias.geo.twin.platform.manager.ApplicationManager;
import cn.syvatec.ias.geo.twin.platform.manager.ApplicationToPublicWidgetManager;
import cn.syvatec.ias.geo.twin.platform.manager.CustomWidgetManager;
import cn.syvatec.ias.geo.twin.platform.manager.PublicWidgetManager;
import cn.syvatec.ias.geo.twin.platform.manager.TemplateManager;
import cn.syvatec.ias.geo.twin.platform.model.builder.ApplicationBuilder;
import cn.syvatec.ias.geo.twin.platform.model.entity.Application;
import cn.syvatec.ias.geo.twin.platform.model.entity.ApplicationToPublicWidget;
import cn.syvatec.ias.geo.twin.platform.model.entity.CustomWidget;
import cn.syvatec.ias.geo.twin.platform.model.entity.PublicWidget;
import cn.syvatec.ias.geo.twin.platform.model.entity.Template;
import cn.syvatec.ias.geo.twin.platform.service.ApplicationService;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

/**
 * 应用config服务实现类
 */
@Service
@Transactional(readOnly = true)
public class ApplicationServiceImpl implements ApplicationService {
    
    @Autowired
    private ApplicationManager applicationManager;

    @Autowired
    private TemplateManager templateManager;

    @Autowired
    private ApplicationToPublicWidgetManager applicationToPublicWidgetManager;

    @Autowired
    private PublicWidgetManager publicWidgetManager;

    @Autowired
    private CustomWidgetManager customWidgetManager;


    @Override
    @Transactional
    public ApplicationDto save(ApplicationDto applicationDto) {
        // Returns the DTO built from what the manager saved rather than echoing the input.
        return ApplicationBuilder.toDto(applicationManager.save(ApplicationBuilder.toEntity(applicationDto)));
    }

    @Override
    public ApplicationDto findById(String id) {
        return ApplicationBuilder.toDto(applicationManager.findById(id));
    }

    @Override
    @Transactional
    public void delete(String id) {
        applicationManager.delete(id);
    }

    @Override
    @Transactional
    public ApplicationDto update(String id, ApplicationDto dto) {
        // The path ID overrides any ID in the body, so the properties copied next carry the same
        // ID as the stored row.
        dto.setId(id);
        // Copies onto the stored row, so its template and widgets stay linked.
        Application application = validateApplicationID(id);
        // createAt and updateAt are excluded from the copy so the stored timestamps are not
        // replaced by the request's values.
        BeanUtils.copyProperties(dto, application, "createAt", "updateAt");
        return ApplicationBuilder.toDto(applicationManager.save(application));
    }

    @Override
    @Transactional
    public ApplicationDto relateTemplate(String id, ApplicationDto dto) {
        // Looked up first, so an unknown application fails with ApplicationException before the
        // template input is even checked.
        Application application = validateApplicationID(id);

        // A missing body, a missing template object and an empty template ID all fail with the
        // same message as a template that is not found.
        if(dto==null||dto.getTemplateDto()==null||StringUtils.isEmpty(dto.getTemplateDto().getId())){
            throw new ApplicationException("传入的模板ID参数无效");
        }

        // 模板
        String templateID = dto.getTemplateDto().getId();
        Template template = templateManager.findById(templateID);
        if(template==null){
            throw new ApplicationException("传入的模板ID参数无效");
        }

        // 设置模板组件
        application.setTemplate(template);

        // No save call follows: the template is set on the object the manager returned inside this
        // write transaction, and the DTO is built from that object.
        return ApplicationBuilder.toDto(application);
    }

    @Override
    @Transactional
    public void relatePublicWidget(String id, ApplicationToPublicWidgetDto dto) {
        Application application = validateApplicationID(id);

        WidgetDto publicWidgetDto = dto.getPublicWidget();
        if(publicWidgetDto==null|| StringUtils.isEmpty(publicWidgetDto.getId())){
            throw new PublicWidgetException("传入的公共组件ID参数无效");
        }

        // A null lookup means the widget no longer exists, and it is reported as
        // PublicWidgetException rather than ApplicationException.
        PublicWidget publicWidget = publicWidgetManager.findById(publicWidgetDto.getId());
        if(publicWidget==null){
            throw new PublicWidgetException("公共组件被删除");
        }

        // saveOrUpdate
        ApplicationToPublicWidget publicRelate = applicationToPublicWidgetManager.findFirstByApplicationAndPublicWidget(application, publicWidget);
        // Only the first link for this application and widget pair is considered. With none, a new
        // link is created and saved. Otherwise the found link's display, section and weight are
        // overwritten in place without a save call.
        if(publicRelate==null){
            // 新增
            publicRelate = new ApplicationToPublicWidget();
            publicRelate.setApplication(application);
            publicRelate.setPublicWidget(publicWidget);

            // 可视状况
            publicRelate.setDisplay(dto.isDisplay());
            // 区域
            publicRelate.setSection(dto.getSection());
            // 权重
            publicRelate.setWeight(dto.getWeight());

            applicationToPublicWidgetManager.save(publicRelate);

            // Appends the saved link to the application's in-memory list, so the application
            // object shows the new link within this transaction.
            List<ApplicationToPublicWidget> publicRelates = application.getApplicationToPublicWidgets();
            publicRelates.add(publicRelate);
            application.setApplicationToPublicWidgets(publicRelates);
        }else {
            // 修改
            // 可视状况
            publicRelate.setDisplay(dto.isDisplay());
            // 区域
            publicRelate.setSection(dto.getSection());
            // 权重
            publicRelate.setWeight(dto.getWeight());
        }

    }

    @Override
    @Transactional
    public void relateCustomWidget(WidgetDto dto) {
        // Checks the widget ID before any lookup, and an empty ID and an unknown widget give the
        // same message.
        if(dto == null || StringUtils.isEmpty(dto.getId())){
            throw new CustomWidgetException("传入的自定义组件ID参数无效");
        }

        CustomWidget customWidget = customWidgetManager.findById(dto.getId());
        if (customWidget == null) {
            throw new CustomWidgetException("传入的自定义组件ID参数无效");
        }

        // An empty application ID leaves the widget's current application unchanged. A non-empty
        // one must resolve, or ApplicationException is thrown before display is touched.
        if (!StringUtils.isEmpty(dto.getApplicationId())) {
            customWidget.setApplication(validateApplicationID(dto.getApplicationId()));
        }
        // Display is always taken from the DTO, whether or not the application changed.
        customWidget.setDisplay(dto.isDisplay());
    }

    /**
     * 验证ID有效性
     * @param id 应用ID
     * @return 对应的应用
     */
    private Application validateApplicationID(String id){
        // Shared by update and the relate methods, so they all fail with the same
        // ApplicationException on an unknown ID.
        Application application = applicationManager.findById(id);
        if(application==null){
            throw new ApplicationException("传入的应用ID参数无效");
        }
        return application;
    }

    @Override
    public List<ApplicationDto> query(String name) {
        List<Application> applications = null;

        // A null or empty name lists every application; otherwise the name-containing query is
        // used. Both order by createAt, newest first, so name "park" returns applications whose
        // name contains "park", newest first.
        if (StringUtils.isEmpty(name)) {
            applications = applicationManager.findByOrderByCreateAtDesc();
        } else{
            applications = applicationManager.findByNameContainingOrderByCreateAtDesc(name);
        }
        return ApplicationBuilder.toDtos(applications);
    }
}
