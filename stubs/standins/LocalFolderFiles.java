package standins;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;

import java.io.File;

/**
 * Stand-in for the phone's app-private storage: local files go to a folder of their own, apart
 * from the internal (packaged) assets, as on the phone. Everything else goes to the backend's
 * files.
 */
public class LocalFolderFiles implements Files {
    final Files files;
    final String folder;

    public LocalFolderFiles(Files files, File folder) {
        this.files = files;
        this.folder = folder.getAbsolutePath() + File.separator;
    }

    @Override
    public FileHandle getFileHandle(String path, FileType type) {
        return type == FileType.Local ? local(path) : files.getFileHandle(path, type);
    }

    @Override
    public FileHandle classpath(String path) {
        return files.classpath(path);
    }

    @Override
    public FileHandle internal(String path) {
        return files.internal(path);
    }

    @Override
    public FileHandle external(String path) {
        return files.external(path);
    }

    @Override
    public FileHandle absolute(String path) {
        return files.absolute(path);
    }

    @Override
    public FileHandle local(String path) {
        return files.absolute(folder + path);
    }

    @Override
    public String getExternalStoragePath() {
        return files.getExternalStoragePath();
    }

    @Override
    public boolean isExternalStorageAvailable() {
        return files.isExternalStorageAvailable();
    }

    @Override
    public String getLocalStoragePath() {
        return folder;
    }

    @Override
    public boolean isLocalStorageAvailable() {
        return true;
    }
}
