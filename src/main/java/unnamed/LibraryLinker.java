package unnamed;

/**
 * Loading of the app's native libraries (the ELF reader's side): how a library is loaded and how
 * its file is named.
 */
public abstract class LibraryLinker {

    /** Loads native libraries by name or by path, and maps names to file names for the ABIs. */
    public interface NativeLibraryLoader {
        void loadLibrary(String library);

        void load(String filePath);

        String mapLibraryName(String name);

        String unmapLibraryName(String filename);

        String[] getSupportedAbis();
    }
}
