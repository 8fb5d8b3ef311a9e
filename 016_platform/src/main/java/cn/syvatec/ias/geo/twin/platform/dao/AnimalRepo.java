/*
 * Spring Data JPA repository for Animal entities with String keys; it offers only inherited CRUD,
 * paging and Specification queries.
 */
package cn.syvatec.ias.geo.twin.platform.dao;

import cn.syvatec.ias.geo.twin.platform.model.entity.Animal;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface AnimalRepo extends JpaRepository<Animal, String>, JpaSpecificationExecutor<Animal> {
}
