/*
 * Keeps one JSON file as the backing store of a repository. Subclasses supply load and save over
 * streams, and initialize decides which of them runs at startup. A missing file is created, and
 * both a new file and a zero-length file go to the emptyFile hook instead of load, so load never
 * gets an empty stream. save() opens the file again on each call and rethrows IOException as
 * RuntimeException.
 */
package ru.telberel.benioapi.jackson.util;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

public abstract class JsonFileRepository {

    protected final Path path;
    protected final ObjectMapper objectMapper;

    protected JsonFileRepository(Path filePath, ObjectMapper objectMapper) {
        this.path = filePath;
        this.objectMapper = objectMapper;
    }

    protected abstract void load(InputStream inputStream) throws IOException;

    protected abstract void save(OutputStream outputStream) throws IOException;

    /**
     * No-op by default; subclasses override it to set up their state when there is nothing to
     * read.
     */
    protected void emptyFile() {
    }

    public void save() {
        try {
            save(Files.newOutputStream(path));
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * The constructor does not call this, so a subclass must call it itself before the data is
     * used; it is final, so subclasses cannot change the choice between missing, empty and filled
     * files.
     */
    protected final void initialize() {
        try {
            if (Files.notExists(path)) {
                Files.createFile(path);
                emptyFile();
            } else if (Files.size(path) == 0) {
                emptyFile();
            } else {
                load(Files.newInputStream(path));
            }
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

}
