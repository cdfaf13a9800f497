/*
 * Adapts the linker's native-library hooks to Android: it converts names to and from the lib…so
 * file form, passes loading to System, and reports the device ABIs from Build.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

public final class AndroidNativeLoader implements LibraryLinker.NativeLibraryLoader {
    @Override
    public String mapLibraryName(String name) {
        // Names already in file form are returned unchanged.
        if (name.startsWith("lib") && name.endsWith(".so")) {
            return name;
        }
        return System.mapLibraryName(name);
    }

    @Override
    public String unmapLibraryName(String filename) {
        // Cuts three characters from each end, so "libfoo.so" gives "foo"; inputs shorter than six
        // characters throw.
        return filename.substring(3, filename.length() - 3);
    }

    @Override
    public String[] getSupportedAbis() {
        String[] supportedAbis = Build.SUPPORTED_ABIS;
        if (supportedAbis.length > 0) {
            return supportedAbis;
        }
        String cpuAbi2 = Build.CPU_ABI2;
        return !TextUtils.isEmpty(cpuAbi2)
                ? new String[]{Build.CPU_ABI, cpuAbi2}
                : new String[]{Build.CPU_ABI};
    }

    @Override
    public void load(String filePath) {
        System.load(filePath);
    }

    @Override
    public void loadLibrary(String library) {
        System.loadLibrary(library);
    }
}
