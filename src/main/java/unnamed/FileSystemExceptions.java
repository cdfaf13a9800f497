/*
 * Static factory that passes its three strings unchanged to the FileSystemException constructor.
 */
package unnamed;

import java.nio.file.FileSystemException;

public abstract class FileSystemExceptions {
    public static FileSystemException newFileSystemException(String file, String other, String reason) { return new FileSystemException(file, other, reason); }
}
