/*
 * Runtime-retained annotation giving an mmapID, a mode defaulting to 1, and an optional cryptKey.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface MmapConfig {
    String mmapID();
    int mode() default 1;
    String cryptKey() default "";
}
