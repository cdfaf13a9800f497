package com.evdevan.comm.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Small file cache of serializable objects with a lifetime, in the app's cache directory.
 */
public class ACache {

    private static ACache instance;
    private static final Map<String, ACache> named = new HashMap<>();

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static synchronized ACache get(Context context) {
        if (instance == null) {
            instance = new ACache(new File(context.getCacheDir(), "ACache"));
        }
        return instance;
    }

    /** The cache kept in its own directory, cacheName, of the app's cache directory. */
    public static synchronized ACache get(Context context, String cacheName) {
        ACache cache = named.get(cacheName);
        if (cache == null) {
            cache = new ACache(new File(context.getCacheDir(), cacheName));
            named.put(cacheName, cache);
        }
        return cache;
    }

    private File fileOf(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    /** Saves the value (it must be Serializable, else nothing is kept) for saveTime seconds. */
    public void put(String key, Object value, int saveTime) {
        write(key, value, System.currentTimeMillis() + saveTime * 1000L);
    }

    /** Saves the value (it must be Serializable, else nothing is kept) with no expiry. */
    public void put(String key, Object value) {
        write(key, value, Long.MAX_VALUE);
    }

    private void write(String key, Object value, long expires) {
        File file = fileOf(key);
        if (value == null) {
            file.delete();
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeLong(expires);
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
        }
    }

    /** Drops the value saved under key; true if there was one. */
    /** Bytes the cache's files take. */
    public long getSize() {
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.length();
            }
        }
        return size;
    }

    public boolean remove(String key) {
        return fileOf(key).delete();
    }

    /** Drops every value of this cache. */
    public void clear() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /** The saved value, or null when missing or expired. */
    public Object getAsObject(String key) {
        File file = fileOf(key);
        if (!file.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            long expires = in.readLong();
            if (System.currentTimeMillis() > expires) {
                in.close();
                file.delete();
                return null;
            }
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
