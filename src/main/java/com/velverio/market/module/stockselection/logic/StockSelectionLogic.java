package com.velverio.market.module.stockselection.logic;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.evdevan.comm.base.BaseException;
import com.evdevan.comm.http.JHttp;
import com.evdevan.comm.http.UrlBuilder;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.base.Request;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.stockPickingService.RequestMarkSubject;
import com.evdevan.comm.service.stockPickingService.RequestPostReplyComment;
import com.evdevan.comm.service.stockPickingService.RequestPostSubjectComment;
import com.evdevan.comm.service.stockPickingService.RequestSubject;
import com.evdevan.comm.service.stockPickingService.RequestSubjectComments;
import com.evdevan.comm.service.stockPickingService.RequestSubjectsList;
import com.evdevan.comm.service.stockPickingService.RequestTag;
import com.evdevan.comm.service.stockPickingService.ResponsePostSubjectComment;
import com.evdevan.comm.service.stockPickingService.ResponseSubject;
import com.evdevan.comm.service.stockPickingService.ResponseSubjectComments;
import com.evdevan.comm.service.stockPickingService.ResponseSubjectsList;
import com.evdevan.comm.service.stockPickingService.ResponseTag;
import com.evdevan.comm.service.stockPickingService.StockTag;
import com.evdevan.comm.service.stockPickingService.CommentExtInList;
import com.evdevan.comm.service.stockPickingService.SubjectInList;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.velverio.market.service.home.HomeService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.TradeLogger;

/**
 * Requests of the stock-picking (subject) pages, sent on a background thread with results on
 * the main thread; plus the locally kept collected subjects and praised comments.
 */
public class StockSelectionLogic {
    private static final String TAG = "StockSelectionLogic";
    private static final String PREFS = "stock_selection";
    private static final String KEY_COLLECTIONS = "local_collections";
    private static final String KEY_PRAISED = "praised_";
    private static final String KEY_SUBJECTS_LIST = "subjects_list";

    private static StockSelectionLogic instance;

    private final Context context;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    /** Reads reply objects into the beans: JSON key "x" fills field m_x, as in the other parsers. */
    private final Gson replyGson = new GsonBuilder()
            .setFieldNamingStrategy(field -> field.getName().startsWith("m_") ? field.getName().substring(2) : field.getName())
            .create();

    private StockSelectionLogic(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized StockSelectionLogic getInstance(Context context) {
        if (instance == null) {
            instance = new StockSelectionLogic(context);
        }
        return instance;
    }

    /* ----------------------------- subject lists ----------------------------- */

    public void querySubjectsList(RequestSubjectsList request, final ReqCallBack<ResponseSubjectsList> callBack) {
        HomeService.getInstance().queryHomeSubjetctsList(request, new ReqCallBack<ResponseSubjectsList>() {
            @Override
            public void success(ResponseSubjectsList response) {
                prefs().edit().putString(KEY_SUBJECTS_LIST, gson.toJson(response)).apply();
                callBack.success(response);
            }

            @Override
            public void fail(Response response) {
                callBack.fail(response);
            }
        });
    }

    /** The last list querySubjectsList got, kept on the device; an empty list before the first. */
    public ResponseSubjectsList getSubjectsListFromCache() {
        String json = prefs().getString(KEY_SUBJECTS_LIST, null);
        ResponseSubjectsList cached = json == null ? null : gson.fromJson(json, ResponseSubjectsList.class);
        if (cached == null) {
            cached = new ResponseSubjectsList();
        }
        if (cached.m_subjects == null) {
            cached.m_subjects = new Vector<>();
        }
        return cached;
    }

    public void queryMySubjects(RequestSmart request, ReqCallBack<ResponseSubjectsList> callBack) {
        post("/jybapp/SubjectService/GetMySubjects", request, request.toParams(),
                data -> HomeService.getInstance().parseSubjectsList(data), ResponseSubjectsList::new, callBack);
    }

    /* ------------------------- subject, label, comments ------------------------- */

    public void querySubject(RequestSubject request, ReqCallBack<ResponseSubject> callBack) {
        post("/jybapp/SubjectService/GetStockSubject", request, request.toParams2(), data -> {
            ResponseSubject response = parseResult(data, new ResponseSubject());
            JSONObject subject = new JSONObject(data).optJSONObject("data");
            if (response.m_result == 1 && subject != null) {
                response.m_subject = replyGson.fromJson(subject.toString(), SubjectInList.class);
            }
            return response;
        }, ResponseSubject::new, callBack);
    }

    public void queryTag(RequestTag request, ReqCallBack<ResponseTag> callBack) {
        post("/jybapp/StockService/GetStockLabel", request, request.toParams2(), data -> {
            ResponseTag response = parseResult(data, new ResponseTag());
            JSONObject tag = new JSONObject(data).optJSONObject("data");
            if (response.m_result == 1 && tag != null) {
                response.m_tag = replyGson.fromJson(tag.toString(), StockTag.class);
            }
            return response;
        }, ResponseTag::new, callBack);
    }

    public void querySubjectComments(RequestSubjectComments request, ReqCallBack<ResponseSubjectComments> callBack) {
        post("/jybapp/SubjectService/QueryCommentList", request, request.toParams2(), data -> {
            ResponseSubjectComments response = parseResult(data, new ResponseSubjectComments());
            JSONObject obj = new JSONObject(data);
            response.m_comments = new Vector<>();
            if (response.m_result == 1) {
                response.m_total = obj.optString("total");
                JSONArray comments = obj.optJSONArray("data");
                if (comments != null) {
                    for (int i = 0; i < comments.length(); i++) {
                        JSONObject comment = comments.optJSONObject(i);
                        if (comment != null) {
                            response.m_comments.add(replyGson.fromJson(comment.toString(), CommentExtInList.class));
                        }
                    }
                }
            }
            return response;
        }, ResponseSubjectComments::new, callBack);
    }

    public void postComment(RequestPostSubjectComment request, ReqCallBack<ResponsePostSubjectComment> callBack) {
        post("/jybapp/SubjectService/PostComment", request, request.toParams2(),
                data -> parseResult(data, new ResponsePostSubjectComment()), ResponsePostSubjectComment::new, callBack);
    }

    public void ReplyComment(RequestPostReplyComment request, ReqCallBack<ResponsePostSubjectComment> callBack) {
        post("/jybapp/SubjectService/ReplyComment", request, request.toParams2(),
                data -> parseResult(data, new ResponsePostSubjectComment()), ResponsePostSubjectComment::new, callBack);
    }

    /** operType 1 collects the subject on the server, 0 removes it. */
    public void markSubject(Context context, RequestMarkSubject request, ReqCallBack<Response> callBack) {
        String path = request.m_operType == 1 ? "/jybapp/SubjectService/FavorSubject"
                : "/jybapp/SubjectService/UnFavorSubject";
        post(path, request, request.toParams2(), data -> parseResult(data, new Response()), Response::new, callBack);
    }

    /* ------------------------------ local state ------------------------------ */

    /** Subjects collected on this device, by serial number (value: name). */
    public HashMap<String, String> getLocalCollectionSubjects() {
        String json = prefs().getString(KEY_COLLECTIONS, null);
        HashMap<String, String> map = json == null ? null
                : gson.fromJson(json, new TypeToken<HashMap<String, String>>() {}.getType());
        return map == null ? new HashMap<String, String>() : map;
    }

    public void addOneLocalCollection(SubjectInList subject) {
        HashMap<String, String> map = getLocalCollectionSubjects();
        map.put(subject.m_serialno, subject.m_name);
        prefs().edit().putString(KEY_COLLECTIONS, gson.toJson(map)).apply();
    }

    public void removeOneLocalCollection(SubjectInList subject) {
        HashMap<String, String> map = getLocalCollectionSubjects();
        map.remove(subject.m_serialno);
        prefs().edit().putString(KEY_COLLECTIONS, gson.toJson(map)).apply();
    }

    /** Comments of the subject the current user has praised. */
    public HashSet<String> getUserPraised(String subjectSerialNo) {
        String uid = JYB_User.getInstance(context).getUid();
        return new HashSet<>(prefs().getStringSet(KEY_PRAISED + uid + "_" + subjectSerialNo, new HashSet<String>()));
    }

    public void saveUserPraised(String uid, String subjectSerialNo, HashSet<String> praised) {
        prefs().edit().putStringSet(KEY_PRAISED + uid + "_" + subjectSerialNo, new HashSet<>(praised)).apply();
    }

    /* -------------------------------- plumbing -------------------------------- */

    private interface Parser<T> {
        T parse(String data) throws JSONException;
    }

    private interface Factory<T> {
        T create();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Reads the result code and message every reply carries. */
    private static <T extends Response> T parseResult(String data, T response) throws JSONException {
        JSONObject obj = new JSONObject(data);
        response.m_result = obj.optInt("result");
        response.m_msg = obj.optString("msg");
        return response;
    }

    private <T extends Response> void post(final String path, final Request request, final String body,
                                           final Parser<T> parser, final Factory<T> factory,
                                           final ReqCallBack<T> callBack) {
        final String url = new UrlBuilder().setHost(ServerManager.getInstance().getSubjectServer())
                .setPath(path).append(request).build();
        executor.execute(() -> {
            T response;
            try {
                TradeLogger.getLogger(TAG).debug(path + " post", body);
                String result = JHttp.postString(url, body);
                TradeLogger.getLogger(TAG).debug(path + " result", result);
                response = parser.parse(result);
            } catch (BaseException e) {
                response = factory.create();
                response.m_result = e.mErrCode;
                response.m_msg = e.mErrMsg;
            } catch (JSONException e) {
                response = factory.create();
                response.m_result = -999;
                response.m_msg = "json error";
            }
            final T result = response;
            mainHandler.post(() -> {
                if (result.m_result == 1) {
                    callBack.success(result);
                } else {
                    callBack.fail(result);
                }
            });
        });
    }
}
