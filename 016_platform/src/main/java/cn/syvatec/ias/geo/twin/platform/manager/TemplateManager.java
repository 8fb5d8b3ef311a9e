/*
 * Persistence contract for Template entities: save, delete by ID, find by ID and list all.
 */
package cn.syvatec.ias.geo.twin.platform.manager;

import cn.syvatec.ias.geo.twin.platform.model.entity.Template;

import java.util.List;

public interface TemplateManager {
    Template save(Template template);

    void delete(String id);

    Template findById(String id);

    List<Template> findAll();
}
