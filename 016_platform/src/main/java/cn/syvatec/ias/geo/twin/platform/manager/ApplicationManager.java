/*
 * Persistence contract for Application entities: save, delete and find by ID, plus listings sorted
 * newest first by creation time, optionally filtered by a name substring.
 */
package cn.syvatec.ias.geo.twin.platform.manager;

import cn.syvatec.ias.geo.twin.platform.model.entity.Application;

import java.util.List;

public interface ApplicationManager {
    Application save(Application Application);

    void delete(String id);

    Application findById( String id);

    List<Application> findAll();

    List<Application>findByOrderByCreateAtDesc();

    List<Application> findByNameContainingOrderByCreateAtDesc( String name);
}
