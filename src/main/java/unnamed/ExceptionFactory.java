/*
 * Passes the file, the other file and the reason, in that order, straight to the
 * NoSuchFileException constructor.
 */
package unnamed;

import java.nio.file.NoSuchFileException;

/**
 * 创建 NoSuchFileException 的工厂类
 */
public abstract class ExceptionFactory {
    public static NoSuchFileException newNoSuchFileException(String file, String other, String reason) {
        return new NoSuchFileException(file, other, reason);
    }
}
