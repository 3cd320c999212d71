/*
 * Exposes a JDBC DataSource to code that needs database connections.
 */
package ru.telberel.benioapi.database;

import javax.sql.DataSource;

public interface DataSourceOwner {

    DataSource getDataSource();

}
