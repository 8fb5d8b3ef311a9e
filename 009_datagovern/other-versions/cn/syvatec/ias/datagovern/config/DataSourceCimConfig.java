/*
 * Sets up a separate JPA stack over the dataSourceCim pool. One entity manager factory scans the
 * configured entity package, and a JPA transaction manager and a standalone entity manager are
 * both built on it. Repositories in the configured package are wired to these beans by name.
 * Package names and the persistence unit come from spring.jpa.dataserver-cim properties, and
 * Hibernate settings come from the shared JPA properties with the dialect forced to PgDialect.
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
 * The repository references must match the bean names on the factory and transaction manager
 * below, or the repositories are left unbound.
 */
@Configuration
@EnableTransactionManagement
@EnableJpaRepositories(entityManagerFactoryRef = "entityManagerFactoryData1",
        transactionManagerRef = "transactionManagerData1",
        basePackages = {"${spring.jpa.dataserver-cim.repositoryPackage}"})

public class DataSourceCimConfig {

    @Autowired
    @Qualifier("dataSourceCim")
    private DataSource dataSource;

    @Autowired
    private JpaProperties jpaProperties;

    @Value("${spring.jpa.dataserver-cim.entityPackage}")
    private String entityPackage;
    @Value("${spring.jpa.dataserver-cim.persistenceUnit}")
    private String persistenceUnit;

    @Autowired
    HibernateProperties hibernateProperties;

    @Bean(name = "entityManagerData1")
    public EntityManager entityManager(EntityManagerFactoryBuilder builder) {
        // This call goes through the configuration proxy, so it returns the container's single
        // factory rather than building a second one.
        return entityManagerFactory(builder).getObject().createEntityManager();
    }

    // @Primary makes this the factory injected wherever an EntityManagerFactory is requested
    // without a qualifier.
    @Primary
    @Bean(name = "entityManagerFactoryData1")
    public LocalContainerEntityManagerFactoryBean entityManagerFactory(EntityManagerFactoryBuilder builder) {
        return builder.dataSource(dataSource)
                .properties(getVendorProperties())
                .packages(entityPackage)
                .persistenceUnit(persistenceUnit)
                .build();

    }

    @Bean(name = "transactionManagerData1")
    public PlatformTransactionManager transactionManager(EntityManagerFactoryBuilder builder) {
        return new JpaTransactionManager(entityManagerFactory(builder).getObject());
    }

    private Map<String, Object> getVendorProperties() {
        // The dialect is written into the JPA properties bean's own map, so the change is seen by
        // anything else that reads jpaProperties. HibernateProperties then merges those entries
        // with its defaults.
        Map<String, String> properties = jpaProperties.getProperties();
        properties.put("hibernate.dialect","cn.syvatec.ias.datagovern.config.PgDialect");
        return hibernateProperties.determineHibernateProperties(
                jpaProperties.getProperties(), new HibernateSettings());
    }

}
