/*
 * Extends the PostgreSQL 9.4 Hibernate dialect so that OTHER, CLOB and BLOB columns are handled as
 * strings.
 */
package cn.syvatec.ias.datagovern.config;

import java.sql.Types;

import org.hibernate.dialect.PostgreSQL94Dialect;
import org.hibernate.type.descriptor.sql.SqlTypeDescriptor;
import org.hibernate.type.descriptor.sql.VarcharTypeDescriptor;

public class PgDialect extends PostgreSQL94Dialect {
  @Override
  public SqlTypeDescriptor remapSqlTypeDescriptor(SqlTypeDescriptor sqlTypeDescriptor) {

    // Each of the three codes binds and reads through the varchar descriptor, while any other code
    // keeps the parent mapping.
    switch (sqlTypeDescriptor.getSqlType()) {
      case Types.OTHER:
        return VarcharTypeDescriptor.INSTANCE;
      case Types.CLOB:
        return VarcharTypeDescriptor.INSTANCE;
      case Types.BLOB:
        return VarcharTypeDescriptor.INSTANCE;
      default:
        return super.remapSqlTypeDescriptor(sqlTypeDescriptor);
    }

  }

  /**
   * This registration lets native queries return columns of that code as String values instead of
   * failing for lack of a mapping.
   */
  public PgDialect() {
    super();
    //自定义类型映射：类型码 1111（OTHER）映射为 string
    this.registerHibernateType(1111,
      org.hibernate.type.StringType.INSTANCE.getName());
  }
}
