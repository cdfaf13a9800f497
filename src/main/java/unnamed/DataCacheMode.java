/*
 * Lists the cache choices (none, memory only, disk only, or both); allModes returns a new array of
 * all four in declaration order.
 */
package unnamed;

public enum DataCacheMode {

    /**
     * 不使用缓存
     */
    NONE,

    /**
     * 只使用内存缓存
     */
    ONLY_MEMORY,

    /**
     * 只使用文件缓存
     */
    ONLY_DISK,

    /**
     * 内存和文件缓存都使用
     */
    BOTH;


    public static DataCacheMode[] allModes() {
        return new DataCacheMode[]{
                NONE,
                ONLY_MEMORY,
                ONLY_DISK,
                BOTH,
                };
    }
}
