/*
 * Defines the primary DataSource named dataSourceCim, built from connection settings bound under
 * spring.datasource.ds-visual.
 */
package cn.syvatec.ias.datagovern.config;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.autoconfigure.jdbc.DataSourceProperties;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;

@Configuration
public class MultiDataSourceConfig {
    @Primary
    @Bean(name = "dataSourceCim")
    @Qualifier("dataSourceCim")
    public DataSource dataSourceCim(){
        // Calling the properties method through the configuration proxy reuses the bound
        // singleton, and initializeDataSourceBuilder takes the URL, user and password from it.
        return dataSourceCimProperties().initializeDataSourceBuilder().build();
    }

    @Primary
    @Bean(name = "dataSourceCimProperties")
    @Qualifier("dataSourceCimProperties")
    @ConfigurationProperties(prefix = "spring.datasource.ds-visual")
    public DataSourceProperties dataSourceCimProperties(){
        return new DataSourceProperties();
    }
}
