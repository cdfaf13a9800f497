package unnamed;

import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads the text of a file under the external storage by its relative path (SystemConfigPaths'
 * second source); "" when there is no such file or it can't be read.
 */
public final class PathResolver {
    private PathResolver() {
    }

    public static String resolve(String relativePath) {
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        try {
            return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        } catch (Exception e) {
            return "";
        }
    }
}
