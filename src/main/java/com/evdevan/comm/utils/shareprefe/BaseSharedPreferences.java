package com.evdevan.comm.utils.shareprefe;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Common store behind JPreferences, JYB_User, ServerManager and the other preference files:
 * plain values go straight into SharedPreferences, lists, maps and beans are kept as Gson JSON.
 */
public abstract class BaseSharedPreferences {

    /** Suffix of the key that remembers the element class of a stored list. */
    private static final String CLASS_SUFFIX = "__class";

    protected static final Gson gson = new Gson();

    protected final SharedPreferences sp;

    protected BaseSharedPreferences(Context context, String fileName) {
        sp = context.getApplicationContext() != null
                ? context.getApplicationContext().getSharedPreferences(fileName, Context.MODE_PRIVATE)
                : context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    /** The stored text, "" when none. */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    /** Value stored per user: the key is joined with the user id. */
    public String getString(String key, String userId, String defValue) {
        return sp.getString(key + userId, defValue);
    }

    public void setString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void setString(String key, String userId, String value) {
        sp.edit().putString(key + userId, value).apply();
    }

    public void putString(String key, String value) {
        setString(key, value);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    /** Stores the value and gives it back. */
    public int setInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
        return value;
    }

    public void putInt(String key, int value) {
        setInt(key, value);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        setBoolean(key, value);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public void setLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void putLong(String key, long value) {
        setLong(key, value);
    }

    /** A copy of the stored set (a HashSet), which the caller may change and store again. */
    public java.util.Set<String> getStringSet(String key, java.util.Set<String> defValue) {
        java.util.Set<String> stored = sp.getStringSet(key, defValue);
        return stored == null ? null : new java.util.HashSet<>(stored);
    }

    public void setStringSet(String key, java.util.Set<String> value) {
        sp.edit().putStringSet(key, new java.util.HashSet<>(value)).apply();
    }

    /** Stores the list as JSON together with its element class, so getDataList gives back the same types. */
    public <T> void setDataList(String key, List<T> list) {
        SharedPreferences.Editor editor = sp.edit();
        if (list == null) {
            editor.remove(key).remove(key + CLASS_SUFFIX);
        } else {
            editor.putString(key, gson.toJson(list));
            if (!list.isEmpty() && list.get(0) != null) {
                editor.putString(key + CLASS_SUFFIX, list.get(0).getClass().getName());
            }
        }
        editor.apply();
    }

    public <T> void setData(String key, List<T> list) {
        setDataList(key, list);
    }

    /** The stored list, or an empty list when nothing was stored. */
    @SuppressWarnings("unchecked")
    public <T> List<T> getDataList(String key) {
        String json = sp.getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        String className = sp.getString(key + CLASS_SUFFIX, null);
        if (className != null) {
            try {
                return (List<T>) getDataList(key, Class.forName(className));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        List<T> list = gson.fromJson(json, new TypeToken<List<Object>>() {
        }.getType());
        return list == null ? new ArrayList<T>() : list;
    }

    public <T> List<T> getDataList(String key, Class<T> clazz) {
        String json = sp.getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        Type type = TypeToken.getParameterized(List.class, clazz).getType();
        List<T> list = gson.fromJson(json, type);
        return list == null ? new ArrayList<T>() : list;
    }

    /** Saves any bean (or list) as JSON. */
    public void putJsonString(String key, Object bean) {
        sp.edit().putString(key, bean == null ? null : gson.toJson(bean)).apply();
    }

    public <T> T getJsonBean(String key, Class<T> clazz) {
        String json = sp.getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return gson.fromJson(json, clazz);
    }

    /** Reads the JSON into a new object of the bean's class. */
    public Object jsonToBean(String json, Object bean) {
        return gson.fromJson(json, bean.getClass());
    }

    public void setHashMap(String key, Map<String, ?> map) {
        putJsonString(key, map);
    }

    public void putHashMapData(String key, Map<String, ?> map) {
        putJsonString(key, map);
    }

    /** The stored map with values of the given class; empty when nothing was stored. */
    public <V> HashMap<String, V> getHashMapData(String key, Class<V> valueClass) {
        String json = sp.getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return new HashMap<>();
        }
        Type type = TypeToken.getParameterized(HashMap.class, String.class, valueClass).getType();
        HashMap<String, V> map = gson.fromJson(json, type);
        return map == null ? new HashMap<String, V>() : map;
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
