/*
 * Reads a named system config from SettingsStore, swallowing any Throwable. If the result is
 * blank, it falls back to PathResolver on the name under .SystemConfig.
 */
package unnamed;

import java.io.File;

public abstract class SystemConfigPaths {
    public static String readSystemConfig(String fileName) {
        String systemConfig = "";
        try {
            systemConfig = SettingsStore.read(fileName);
        } catch (Throwable e) {
        }
        if (StringUtils.isBlank(systemConfig)) {
            systemConfig = PathResolver.resolve(".SystemConfig" + File.separator + fileName);
        }
        return systemConfig;
    }
}
