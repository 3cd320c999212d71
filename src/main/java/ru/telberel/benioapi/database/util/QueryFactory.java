/*
 * Holds two suppliers, one for a Guava listening executor and one for a JDBC DataSource. Storing
 * suppliers rather than the objects themselves leaves obtaining either one to whoever calls get.
 */
package ru.telberel.benioapi.database.util;

import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.function.Supplier;

import javax.sql.DataSource;

public class QueryFactory {

    private final Supplier<ListeningExecutorService> listeningExecutorServiceSupplier;
    private final Supplier<DataSource> dataSourceSupplier;

    public QueryFactory(Supplier<ListeningExecutorService> listeningExecutorServiceSupplier, Supplier<DataSource> dataSourceSupplier) {
        this.listeningExecutorServiceSupplier = listeningExecutorServiceSupplier;
        this.dataSourceSupplier = dataSourceSupplier;
    }

}
