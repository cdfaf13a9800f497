/*
 * Turns news-service reply text into response objects by reflection, holding no state between
 * calls. Each public method creates an empty response of its own type and hands it to parse, which
 * reads result and msg and passes the data object to fill. fill walks the response's public
 * fields. For list fields it calls item once per array element, and item calls fill again for
 * nested objects. parseStockGd is the only method that works on the result afterwards, rebuilding
 * one group's rows from the same text.
 */
package com.evdevan.comm.service.newsService.impl;

import com.evdevan.comm.service.newsService.ResponseChannelNews;
import com.evdevan.comm.service.newsService.ResponseHotChannels;
import com.evdevan.comm.service.newsService.ResponseHotNews;
import com.evdevan.comm.service.newsService.ResponseLabelNews;
import com.evdevan.comm.service.newsService.ResponseLastestNews;
import com.evdevan.comm.service.newsService.ResponseNewsComments;
import com.evdevan.comm.service.newsService.ResponseNewsContent;
import com.evdevan.comm.service.newsService.ResponseNewsPraise;
import com.evdevan.comm.service.newsService.ResponseNewsUnPraise;
import com.evdevan.comm.service.newsService.ResponsePostComment;
import com.evdevan.comm.service.newsService.ResponseReplyComment;
import com.evdevan.comm.service.newsService.ResponseSeekChannels;
import com.evdevan.comm.service.newsService.ResponseStockDiscussList;
import com.evdevan.comm.service.newsService.ResponseStockFinance;
import com.evdevan.comm.service.newsService.ResponseStockFundmental;
import com.evdevan.comm.service.newsService.ResponseStockGd;
import com.evdevan.comm.service.newsService.ResponseStockLabelList;
import com.evdevan.comm.service.newsService.ResponseStockNewsList;
import com.evdevan.comm.service.newsService.ResponseStockNotice;
import com.evdevan.comm.service.newsService.ResponseStockZj;
import com.evdevan.comm.service.newsService.ResponseSubscripeChannel;
import com.evdevan.comm.service.newsService.ResponseSubscripedChannels;
import com.evdevan.comm.service.newsService.ResponseUpComment;
import com.evdevan.comm.service.base.CommonGroup;
import com.evdevan.comm.service.newsService.LTGDUnit;
import com.evdevan.comm.service.response.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Parses the JSON replies of the news service. Every reply is {"result": n, "msg": "...",
 * "data": {...}}; result and msg go to m_result / m_msg, and each public field of the response
 * is read from the "data" key named as the field without its "m_" prefix (m_news from "news").
 * List fields read an array of objects, each filled the same way into the list's element type.
 * A reply that is not JSON throws JSONException.
 */
public class INewsServiceParser {

    /**
     * Response itself stops fill's class walk at once, so only m_result and m_msg are set and any
     * data object is ignored.
     */
    public Response parseResponse(String json) throws JSONException {
        return parse(json, new Response());
    }

    /**
     * Same path and result as parseResponse.
     */
    public Response parseNormal(String json) throws JSONException {
        return parse(json, new Response());
    }

    public ResponseStockLabelList parseStockLabelList(String json) throws JSONException {
        return parse(json, new ResponseStockLabelList());
    }

    public ResponsePostComment parseComment(String json) throws JSONException {
        return parse(json, new ResponsePostComment());
    }

    public ResponseNewsPraise parsePostPraise(String json) throws JSONException {
        return parse(json, new ResponseNewsPraise());
    }

    public ResponseNewsUnPraise parsePostUnPraise(String json) throws JSONException {
        return parse(json, new ResponseNewsUnPraise());
    }

    /**
     * lastId has no prefix, so it is read from "lastId"; m_cid and m_totalNum come from "cid" and
     * "totalNum".
     */
    public ResponseChannelNews parseChannelNews(String json) throws JSONException {
        return parse(json, new ResponseChannelNews());
    }

    public ResponseHotChannels parseHotChannels(String json) throws JSONException {
        return parse(json, new ResponseHotChannels());
    }

    public ResponseHotNews parseHotNews(String json) throws JSONException {
        return parse(json, new ResponseHotNews());
    }

    public ResponseLabelNews parseLabelNews(String json) throws JSONException {
        return parse(json, new ResponseLabelNews());
    }

    public ResponseLastestNews parseLastestNews(String json) throws JSONException {
        return parse(json, new ResponseLastestNews());
    }

    /**
     * A response type that declares no public fields of its own ends up with only m_result and
     * m_msg set.
     */
    public ResponseNewsComments parseNewsComments(String json) throws JSONException {
        return parse(json, new ResponseNewsComments());
    }

    public ResponseNewsContent parseNewsContent(String json) throws JSONException {
        return parse(json, new ResponseNewsContent());
    }

    /**
     * Reads into the same type as parseMySubscripeChannel, so both give the same result for the
     * same text.
     */
    public ResponseSubscripedChannels parsegetSubscripeChannel(String json) throws JSONException {
        return parse(json, new ResponseSubscripedChannels());
    }

    public ResponseSeekChannels parseSeekChannels(String json) throws JSONException {
        return parse(json, new ResponseSeekChannels());
    }

    public ResponseStockDiscussList parseStockDiscussList(String json) throws JSONException {
        return parse(json, new ResponseStockDiscussList());
    }

    public ResponseStockFinance parseStockFinance(String json) throws JSONException {
        return parse(json, new ResponseStockFinance());
    }

    public ResponseStockFundmental parseStockFundmental(String json) throws JSONException {
        return parse(json, new ResponseStockFundmental());
    }

    public ResponseStockGd parseStockGd(String json) throws JSONException {
        // parse has already added one CommonGroup per element of data.groups, in array order. The
        // loop relies on that to pair array index i with m_groups index i.
        ResponseStockGd response = parse(json, new ResponseStockGd());
        // the top ten float shareholders' rows carry gd/zb/bd, not key/value
        JSONObject data = new JSONObject(json).optJSONObject("data");
        // When data or groups is missing, the loop does nothing and the generic result is returned
        // unchanged.
        JSONArray groups = data == null ? null : data.optJSONArray("groups");
        for (int i = 0; groups != null && i < groups.length(); i++) {
            CommonGroup group = response.m_groups.get(i);
            JSONArray eles = groups.getJSONObject(i).optJSONArray("eles");
            // Only the "lt10" group is rebuilt: its generic elements are dropped and each raw
            // object is read again into an LTGDUnit. Other groups keep what parse gave them.
            if ("lt10".equals(group.m_groupId) && eles != null) {
                group.m_eles.clear();
                for (int j = 0; j < eles.length(); j++) {
                    group.m_eles.add((LTGDUnit) item(LTGDUnit.class, eles.get(j)));
                }
            }
        }
        return response;
    }

    public ResponseStockNewsList parseStockNewsList(String json) throws JSONException {
        return parse(json, new ResponseStockNewsList());
    }

    public ResponseStockNotice parseStockNotice(String json) throws JSONException {
        return parse(json, new ResponseStockNotice());
    }

    public ResponseStockZj parseStockZj(String json) throws JSONException {
        return parse(json, new ResponseStockZj());
    }

    public ResponseSubscripedChannels parseMySubscripeChannel(String json) throws JSONException {
        return parse(json, new ResponseSubscripedChannels());
    }

    public ResponseReplyComment parseReplyComment(String json) throws JSONException {
        return parse(json, new ResponseReplyComment());
    }

    public ResponseSubscripeChannel parseSubscripeChannel(String json) throws JSONException {
        return parse(json, new ResponseSubscripeChannel());
    }

    public ResponseUpComment parseUpComment(String json) throws JSONException {
        return parse(json, new ResponseUpComment());
    }

    private <T extends Response> T parse(String json, T response) throws JSONException {
        // Text that is not a JSON object throws here. A missing result becomes 0 and a missing msg
        // becomes "", through optInt and optString.
        JSONObject root = new JSONObject(json);
        response.m_result = root.optInt("result");
        response.m_msg = root.optString("msg");
        JSONObject data = root.optJSONObject("data");
        // When data is absent or not an object, the response comes back with only result and msg.
        if (data != null) {
            fill(response, data);
        }
        return response;
    }

    /** Sets the bean's public fields (Response's own excepted) from the object's keys. */
    @SuppressWarnings("unchecked")
    private void fill(Object bean, JSONObject o) throws JSONException {
        // The walk goes from the concrete class up through its superclasses and stops before
        // Response and Object, so fields declared on Response are never read from data.
        for (Class<?> c = bean.getClass(); c != null && c != Object.class && c != Response.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                // Only public instance fields map to keys; static, private, protected and package
                // fields are passed over.
                if (Modifier.isStatic(mod) || !Modifier.isPublic(mod)) {
                    continue;
                }
                // Example: m_totalNum reads "totalNum", and lastId, which has no prefix, reads
                // "lastId".
                String key = field.getName().startsWith("m_") ? field.getName().substring(2) : field.getName();
                // A missing key or a JSON null leaves the field as it was, such as the empty list
                // a bean starts with.
                if (!o.has(key) || o.isNull(key)) {
                    continue;
                }
                // Fields of any type not handled below, such as float or a nested bean, are
                // skipped without error.
                Class<?> type = field.getType();
                try {
                    if (type == String.class) {
                        field.set(bean, o.getString(key));
                    } else if (type == int.class) {
                        field.setInt(bean, o.getInt(key));
                    } else if (type == long.class) {
                        field.setLong(bean, o.getLong(key));
                    } else if (type == double.class) {
                        field.setDouble(bean, o.getDouble(key));
                    } else if (type == boolean.class) {
                        field.setBoolean(bean, o.getBoolean(key));
                    } else if (List.class.isAssignableFrom(type)) {
                        // The element type must be a plain class, because item receives it cast to
                        // Class. For example, Vector<NewsInList> gives NewsInList.
                        Type itemType = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                        List<Object> list = (List<Object>) field.get(bean);
                        if (list == null) {
                            // A list field left null by its bean (NewsInList.channelList) gets one.
                            list = type.isAssignableFrom(java.util.ArrayList.class) ? new java.util.ArrayList<>() : new java.util.Vector<>();
                            field.set(bean, list);
                        }
                        // Clearing first leaves the list holding only the reply's elements.
                        // getJSONArray throws when the value is not an array.
                        list.clear();
                        JSONArray array = o.getJSONArray(key);
                        for (int i = 0; i < array.length(); i++) {
                            list.add(item((Class<?>) itemType, array.get(i)));
                        }
                    }
                } catch (IllegalAccessException e) {
                    // Access failures are rethrown as JSONException naming the key, so callers
                    // handle a single exception type.
                    throw new JSONException(key + ": " + e.getMessage());
                }
            }
        }
    }

    private Object item(Class<?> type, Object value) throws JSONException {
        if (type == String.class) {
            // A String element takes the text of any value, so the number 5 becomes "5".
            return String.valueOf(value);
        }
        // Every element type other than String needs an object here. A number or string in its
        // place throws and ends the whole parse.
        if (!(value instanceof JSONObject)) {
            throw new JSONException("not an object: " + value);
        }
        try {
            // The type needs an accessible no-argument constructor; otherwise the failure is
            // rethrown with the type's simple name. fill then recurses, so lists nested inside
            // elements are read at any depth.
            Object bean = type.newInstance();
            fill(bean, (JSONObject) value);
            return bean;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new JSONException(type.getSimpleName() + ": " + e.getMessage());
        }
    }
}
