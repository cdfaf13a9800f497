/*
 * Tracks a named entry with a url, a retry count and an absolute expiry time in epoch
 * milliseconds; the entry counts as valid only while that time is still ahead.
 */
package unnamed;

public class CacheRecord {
    public String url;
    public long expireTime;
    public String name;
    public int retryCount;

    public CacheRecord(String name) {
        this.name = name;
    }

    public void setRetryCount(int count) {
        retryCount = count;
    }

    public void setExpireTime(long time) {
        expireTime = time;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The comparison is strict, and expireTime starts at 0, so a new record is invalid until
     * setExpireTime gives it a future time.
     */
    public boolean isValid() {
        return (expireTime > System.currentTimeMillis());
    }

    public void expire() {
        // Zero always lies in the past, so isValid returns false from now on.
        expireTime = 0;
    }

}
