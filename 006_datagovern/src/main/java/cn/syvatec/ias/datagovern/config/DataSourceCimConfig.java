/*
 * Sets up JPA for the cim database. Repositories in the package named by
 * spring.jpa.dataserver-cim.repositoryPackage use the entity manager factory and transaction
 * manager defined here, both built on the dataSourceCim bean. The factory merges the JPA and
 * Hibernate properties, sets the dialect class to PgDialect, and scans the configured entity
 * package under the configured persistence unit name. The shared entity manager and the
 * transaction manager each call entityManagerFactory, and @Configuration proxying makes those
 * calls return the one factory bean.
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
import org.springframework.orm.jpa.SharedEntityManagerCreator;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * cim数据源配置
 */
@Configuration
@EnableTransactionManagement
@EnableJpaRepositories(
        entityManagerFactoryRef = "entityManagerFactoryData1",
        transactionManagerRef = "transactionManagerData1",
        basePackages = {"${spring.jpa.dataserver-cim.repositoryPackage}"}
)
public class DataSourceCimConfig {
    @Autowired
    @Qualifier("dataSourceCim")
    private DataSource dataSource;

    @Autowired
    private JpaProperties jpaProperties;
    // Neither value has a default, so startup fails if either placeholder is missing from
    // configuration.
    @Value("${spring.jpa.dataserver-cim.entityPackage}")
    private String entityPackage;
    @Value("${spring.jpa.dataserver-cim.persistenceUnit}")
    private String persistenceUnit;

    @Autowired
    HibernateProperties hibernateProperties;

    @Bean(name = "entityManagerData1")
    public EntityManager entityManager(EntityManagerFactoryBuilder builder) {
        // Within @Configuration this call returns the same factory bean, not a new one. The
        // EntityManager is a shared proxy that binds to the current transaction of its EntityManagerFactory.
        return SharedEntityManagerCreator.createSharedEntityManager(entityManagerFactory(builder).getObject());
    }

    // As @Primary, this factory, together with the primary transaction manager, is used by JPA
    // code that names no other bean. One example is a repository whose @Transactional omits
    // transactionManager.
    @Primary
    @Bean(name = "entityManagerFactoryData1")
    public LocalContainerEntityManagerFactoryBean entityManagerFactory(EntityManagerFactoryBuilder builder) {
        return builder.dataSource(dataSource)
                .properties(getVendorProperties()) //设置自定义属性
                .packages(entityPackage) //设置实体类所在位置
                .persistenceUnit(persistenceUnit)
                .build();
    }

    @Bean(name = "transactionManagerData1")
    @Primary
    public PlatformTransactionManager transactionManager(EntityManagerFactoryBuilder builder) {
        // The manager wraps the same factory the repositories use, so transactions opened through
        // transactionManagerData1 cover the entity managers doing their work.
        return new JpaTransactionManager(entityManagerFactory(builder).getObject());
    }

    private Map<String, Object> getVendorProperties() {
        // JpaProperties returns its own mutable map, so the dialect put here stays in it and is
        // picked up by the second getProperties call below.
        Map<String, String> properties = jpaProperties.getProperties();
        properties.put("hibernate.dialect", "cn.syvatec.ias.datagovern.config.PgDialect");
        // Adds Hibernate defaults such as ddl-auto and the naming strategies to the JPA map,
        // producing the vendor property map the builder needs.
        return hibernateProperties.determineHibernateProperties(jpaProperties.getProperties(), new HibernateSettings());
    }
}
