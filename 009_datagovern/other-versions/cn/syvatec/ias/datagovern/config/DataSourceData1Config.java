/*
 * Sets up a separate JPA stack (entity manager factory, entity manager and transaction manager) on
 * the DataSource bean named dataSourceData1. It also binds the Spring Data repositories in the
 * configured repository package to that factory and transaction manager. The factory scans the
 * configured entity package under the configured persistence unit name and uses Hibernate
 * properties taken from JpaProperties, with the dialect forced. The EntityManager and transaction
 * manager beans both get the factory by calling entityManagerFactory(builder), which Spring's
 * @Configuration proxying resolves to the one container-managed factory bean.
 */
package cn.syvatec.ias.datagovern.config;

import java.util.Map;

import javax.persistence.EntityManager;
import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.orm.jpa.HibernateProperties;
import org.springframework.boot.autoconfigure.orm.jpa.HibernateSettings;
import org.springframework.boot.autoconfigure.orm.jpa.JpaProperties;
import org.springframework.boot.orm.jpa.EntityManagerFactoryBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.orm.jpa.JpaTransactionManager;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * 数据源 dataSourceData1 的 JPA 配置
 */
@Configuration
@EnableTransactionManagement
@EnableJpaRepositories(entityManagerFactoryRef = "entityManagerFactoryData1",
        transactionManagerRef = "transactionManagerData1",
        basePackages = {"${spring.jpa.dataserver-basic.repositoryPackage}"}) //设置Repository所在位置
public class DataSourceData1Config {
    // The qualifier ties this stack to the dataSourceData1 bean rather than whatever DataSource is
    // primary.
    @Autowired
    @Qualifier("dataSourceData1")
    private DataSource dataSource;
    @Autowired
    private JpaProperties jpaProperties;
    // Neither placeholder has a default, so startup fails if either property key is missing.
    @Value("${spring.jpa.dataserver-basic.entityPackage}")
    private String entityPackage;
    @Value("${spring.jpa.dataserver-basic.persistenceUnit}")
    private String persistenceUnit;
    @Autowired
    HibernateProperties hibernateProperties;

    @Bean(name = "entityManagerData1")
    public EntityManager entityManager(EntityManagerFactoryBuilder builder) {
        return entityManagerFactory(builder).getObject().createEntityManager();
    }

    // @Primary makes this the factory injected wherever an EntityManagerFactory is requested
    // without a qualifier.
    @Primary
    @Bean(name = "entityManagerFactoryData1")
    public LocalContainerEntityManagerFactoryBean entityManagerFactory(EntityManagerFactoryBuilder builder) {
        return builder
                .dataSource(dataSource)
                .properties(getVendorProperties())
                .packages(entityPackage) //设置实体类所在位置.扫描所有带有 @Entity 注解的类
                .persistenceUnit(persistenceUnit)
                .build();
    }

    @Bean(name = "transactionManagerData1")
    public PlatformTransactionManager transactionManager(EntityManagerFactoryBuilder builder) {
        return new JpaTransactionManager(entityManagerFactory(builder).getObject());
    }

    /**
     * 添加PgSql方言
     */
    private Map<String, Object> getVendorProperties() {
        Map<String, String> properties = jpaProperties.getProperties();
        // The put changes the map held by the shared JpaProperties, which is why the second
        // getProperties call below already contains the dialect.
        properties.put("hibernate.dialect", "cn.syvatec.ias.datagovern.config.PgDialect");
        // Merges those raw properties with Spring Boot's Hibernate defaults; the empty
        // HibernateSettings supplies no ddl-auto fallback.
        return hibernateProperties.determineHibernateProperties(jpaProperties.getProperties(), new HibernateSettings());
    }

}
