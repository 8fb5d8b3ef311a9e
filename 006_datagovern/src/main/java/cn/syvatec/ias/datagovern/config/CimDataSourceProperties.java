/*
 * Defines the primary DataSource for the cim database from properties bound under the
 * spring.ds-visual prefix. dataSourceCim calls dataSourceCimProperties, and because this is a
 * @Configuration class the call returns the single properties bean rather than a fresh, unbound
 * object.
 */
package cn.syvatec.ias.datagovern.config;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.autoconfigure.jdbc.DataSourceProperties;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;

/**
 * cim数据库配置
 */
@Configuration
public class CimDataSourceProperties {

    /**
     * cim数据源
     */
    @Primary
    @Bean(name = "dataSourceCim")
    @Qualifier("dataSourceCim")
    public DataSource dataSourceCim() {
        // The builder takes url, username, password and driver from the bound properties; both
        // beans are @Primary, so any unqualified DataSource injection receives this one.
        return dataSourceCimProperties().initializeDataSourceBuilder().build();
    }

    /**
     * dataSourceCim属性加载
     */
    @Primary
    @Bean(name = "dataSourceCimProperties")
    @Qualifier("dataSourceCimProperties")
    @ConfigurationProperties(prefix = "spring.ds-visual")
    public DataSourceProperties dataSourceCimProperties() {
        return new DataSourceProperties();
    }
}
