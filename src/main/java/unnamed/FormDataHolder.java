package unnamed;

import java.io.File;

/**
 * The file parts of a form upload (FormRequest).
 */
public abstract class FormDataHolder {

    /** One file part: the form field's name, the file name sent and the file. */
    public static class MultipartEntry {
        public final String name;
        public final String fileName;
        public final File file;

        public MultipartEntry(String name, String fileName, File file) {
            this.name = name;
            this.fileName = fileName;
            this.file = file;
        }
    }
}
