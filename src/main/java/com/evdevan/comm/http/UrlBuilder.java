/*
 * Collects a host, a path and an ordered set of query pairs, then joins them into one encoded GET
 * url in build. Pairs come in through append(key, value) or append(request), which reads a
 * request's public fields by reflection. The LinkedHashMap keeps insertion order, so the query
 * lists parameters in the order they were first added. Each setter and append returns the builder
 * for chaining, and build leaves the state as it is.
 */
package com.evdevan.comm.http;

import android.net.Uri;
import android.text.TextUtils;

import com.evdevan.comm.service.base.Request;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Builds a GET url: host + path + query. Query values come one by one or from the public
 * fields of a request object.
 */
public class UrlBuilder {

    private String host = "";
    private String path = "";
    private final Map<String, String> params = new LinkedHashMap<>();

    public UrlBuilder setHost(String host) {
        // A null host becomes empty, so build never writes the text "null" into the url.
        this.host = host == null ? "" : host;
        return this;
    }

    public UrlBuilder setPath(String path) {
        this.path = path == null ? "" : path;
        return this;
    }

    public UrlBuilder append(String key, Object value) {
        if (key != null && value != null) {
            // A repeated key replaces the earlier value but keeps its first position in the query.
            params.put(key, String.valueOf(value));
        }
        return this;
    }

    /**
     * Adds the request's query parameters: for a Request its session parameters (toUrlParams),
     * then every other non-null public instance field, named without the "m_" prefix.
     */
    public UrlBuilder append(Object request) {
        if (request == null) {
            return this;
        }
        Set<String> sessionFields = new HashSet<>();
        if (request instanceof Request) {
            for (Map.Entry<String, String> e : ((Request) request).toUrlParams().entrySet()) {
                append(e.getKey(), e.getValue());
            }
            // Names declared on Request are collected so that the field walk below skips them; the
            // session values come only from toUrlParams.
            for (Field field : Request.class.getDeclaredFields()) {
                sessionFields.add(field.getName());
            }
        }
        // Walks from the subclass up to its superclasses, so on a name clash the subclass field is
        // added first and kept.
        for (Class<?> c = request.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || !Modifier.isPublic(mod) || field.isSynthetic()
                        || sessionFields.contains(field.getName())) {
                    continue;
                }
                // For example, a field m_price is sent as "price".
                String name = field.getName().startsWith("m_") ? field.getName().substring(2) : field.getName();
                try {
                    Object value = field.get(request);
                    // A name already present, from toUrlParams, an earlier append or a subclass
                    // field, is not overwritten here.
                    if (value != null && !params.containsKey(name)) {
                        params.put(name, String.valueOf(value));
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return this;
    }

    public String build() {
        StringBuilder url = new StringBuilder(host);
        if (!TextUtils.isEmpty(path)) {
            if (url.length() > 0 && url.charAt(url.length() - 1) == '/' && path.startsWith("/")) {
                url.append(path.substring(1));
            } else {
                url.append(path);
            }
        }
        if (!params.isEmpty()) {
            // If the host or path already holds a '?', the query continues with '&'.
            url.append(url.indexOf("?") >= 0 ? '&' : '?');
            boolean first = true;
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (!first) {
                    url.append('&');
                }
                first = false;
                url.append(Uri.encode(e.getKey())).append('=').append(Uri.encode(e.getValue()));
            }
        }
        return url.toString();
    }
}
