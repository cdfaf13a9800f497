package com.ixnelia.quotes.ark.bean;

import com.evdevan.comm.http.BaseResponseBean;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Answer of /member/subscribe/getUserSubscribe: the user's subscriptions of the type asked, by stock code.
 * The ARK section reads userSubscribe's answer with it too, where data is the flag 1 (what the
 * subscriptions page reads there as success): anything but a list is read as no list.
 */
public class GetUserSubscribe extends BaseResponseBean {
    @JsonAdapter(ListOrNone.class)
    public List<DataBean> data;

    public static class DataBean {
        public String stockCode;
    }

    /** Reads data as the list it is, or as null when the answer carries a flag in its place. */
    static final class ListOrNone implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            TypeAdapter<T> list = gson.getAdapter(type);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    list.write(out, value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    if (in.peek() != JsonToken.BEGIN_ARRAY) {
                        in.skipValue();
                        return null;
                    }
                    return list.read(in);
                }
            };
        }
    }
}
