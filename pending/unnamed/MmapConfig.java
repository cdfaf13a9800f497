package unnamed;

public @interface MmapConfig {
    String mmapID();
    int mode() default 1;
    String cryptKey() default "";
}
