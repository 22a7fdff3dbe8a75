package app.crash.core;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

/**
 * One crash report being built: named values and files kept in memory, files kept in the report's
 * directory, and the strategy that decides which cached files stand for a crash.
 */
public interface CrashContext extends Serializable {

    enum CrashStrategy { REPORT, STACK, BOTH, ANY }

    interface MemoryStore extends Serializable {
        void putFile(String fileName, File file) throws FileNotFoundException;

        void putFile(String fileName, @NonNull InputStream is);

        void putFile(String fileName, String fileBody);

        void putValue(String fileName, String value);

        byte[] getFile(String fileName);
    }

    interface FileStorage extends Serializable {
        void putByCopy(@NonNull String fileName, @NonNull File file) throws IOException;

        File putByFile(@NonNull String fileName);
    }

    FileStorage getFileStore();

    MemoryStore getMemoryStore();

    void setFilterStrategy(String prefix, CrashStrategy strategy);
}
