/*
 * A single instance per process holds the application context, one single-thread executor, a
 * main-looper Handler and one Gson. Most service calls go through call(), which runs them one at a
 * time in the order sent and reports the result on the main thread. Subject lists go through
 * HomeService instead: a generation counter filters their answers, and the last accepted answer is
 * saved as JSON. Collected subjects and praised comments are read and rewritten whole in the same
 * "stock_selection" preferences file.
 */
package com.velverio.market.module.stockselection.logic;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.stockPickingService.IStockPickingService;
import com.evdevan.comm.service.stockPickingService.RequestMarkSubject;
import com.evdevan.comm.service.stockPickingService.impl.IStockPickingServiceImpl;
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
import com.evdevan.comm.service.stockPickingService.SubjectInList;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velverio.market.service.home.HomeService;


import java.util.HashMap;
import java.util.HashSet;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


/**
 * Requests of the stock-picking (subject) pages, sent on a background thread with results on
 * the main thread; plus the locally kept collected subjects and praised comments.
 */
public class StockSelectionLogic {
    private static final String PREFS = "stock_selection";
    private static final String KEY_COLLECTIONS = "local_collections";
    /**
     * Prefix of the praised keys; the full key is the prefix, then uid, "_" and the subject
     * serial, so uid 42 and subject S1 give "praised_42_S1".
     */
    private static final String KEY_PRAISED = "praised_";
    private static final String KEY_SUBJECTS_LIST = "subjects_list";

    private static StockSelectionLogic instance;

    private final Context context;
    /**
     * One thread only, so calls run one after another in the order sent; a slow call delays every
     * call behind it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private final IStockPickingService service = new IStockPickingServiceImpl();

    private StockSelectionLogic(Context context) {
        // The application context is kept, so the long-lived instance holds no activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so concurrent first calls make a single instance; the context passed on later
     * calls is ignored.
     */
    public static synchronized StockSelectionLogic getInstance(Context context) {
        if (instance == null) {
            instance = new StockSelectionLogic(context);
        }
        return instance;
    }

    /* ----------------------------- subject lists ----------------------------- */

    /** Bumped by SubjectsListTaskClear: the answers of subject-list requests sent before are dropped. */
    private int subjectsListGeneration;

    public void querySubjectsList(RequestSubjectsList request, final ReqCallBack<ResponseSubjectsList> callBack) {
        // The counter is captured when the request goes out. If it is 3 at send time and
        // SubjectsListTaskClear raises it to 4, both success and fail for that request are
        // dropped.
        final int generation = subjectsListGeneration;
        HomeService.getInstance().queryHomeSubjetctsList(request, new ReqCallBack<ResponseSubjectsList>() {
            @Override
            public void success(ResponseSubjectsList response) {
                if (generation != subjectsListGeneration) return;
                // Only an answer of the current generation is cached, and it is cached before the
                // caller hears of it.
                prefs().edit().putString(KEY_SUBJECTS_LIST, gson.toJson(response)).apply();
                callBack.success(response);
            }

            @Override
            public void fail(Response response) {
                if (generation != subjectsListGeneration) return;
                callBack.fail(response);
            }
        });
    }

    /** Drops the answers of the subject-list requests still under way (the page that sent them has left). */
    public void SubjectsListTaskClear() {
        subjectsListGeneration++;
    }

    /** The last list querySubjectsList got, kept on the device; an empty list before the first. */
    public ResponseSubjectsList getSubjectsListFromCache() {
        String json = prefs().getString(KEY_SUBJECTS_LIST, null);
        // With nothing stored, json is null and so is cached; the fallbacks below cover that case
        // and stored JSON without m_subjects.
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
        // This call goes through call(), not the generation counter, so SubjectsListTaskClear does
        // not drop its answer.
        call(() -> service.queryMySubjects(request), callBack);
    }

    /* ------------------------- subject, label, comments ------------------------- */

    public void querySubject(RequestSubject request, ReqCallBack<ResponseSubject> callBack) {
        call(() -> service.querySubject(request), callBack);
    }

    public void queryTag(RequestTag request, ReqCallBack<ResponseTag> callBack) {
        call(() -> service.queryTag(request), callBack);
    }

    public void querySubjectComments(RequestSubjectComments request, ReqCallBack<ResponseSubjectComments> callBack) {
        call(() -> service.querySubjectComments(request), callBack);
    }

    public void postComment(RequestPostSubjectComment request, ReqCallBack<ResponsePostSubjectComment> callBack) {
        call(() -> service.PostComment(request), callBack);
    }

    public void ReplyComment(RequestPostReplyComment request, ReqCallBack<ResponsePostSubjectComment> callBack) {
        call(() -> service.ReplyComment(request), callBack);
    }

    /** operType 1 collects the subject on the server, 0 removes it. */
    public void markSubject(Context context, RequestMarkSubject request, ReqCallBack<Response> callBack) {
        call(() -> service.markSubject(request), callBack);
    }

    /* ------------------------------ local state ------------------------------ */

    /** Subjects collected on this device, by serial number (value: name). */
    public HashMap<String, String> getLocalCollectionSubjects() {
        // A missing key gives null here and an empty map below, so callers never receive null.
        String json = prefs().getString(KEY_COLLECTIONS, null);
        HashMap<String, String> map = json == null ? null
                : gson.fromJson(json, new TypeToken<HashMap<String, String>>() {}.getType());
        return map == null ? new HashMap<String, String>() : map;
    }

    public void addOneLocalCollection(SubjectInList subject) {
        // The whole map is read, changed and written back; adding a serial already present
        // replaces its name.
        HashMap<String, String> map = getLocalCollectionSubjects();
        map.put(subject.m_serialno, subject.m_name);
        prefs().edit().putString(KEY_COLLECTIONS, gson.toJson(map)).apply();
    }

    public void removeOneLocalCollection(SubjectInList subject) {
        HashMap<String, String> map = getLocalCollectionSubjects();
        // Removing a serial that is not there changes nothing but still rewrites the map.
        map.remove(subject.m_serialno);
        prefs().edit().putString(KEY_COLLECTIONS, gson.toJson(map)).apply();
    }

    /** Comments of the subject the current user has praised. */
    public HashSet<String> getUserPraised(String subjectSerialNo) {
        // The reader takes the uid of the current user, while saveUserPraised takes it as an
        // argument; the two meet only when the same uid is passed.
        String uid = JYB_User.getInstance(context).getUid();
        // The stored set is copied, because a set returned by SharedPreferences must not be
        // modified, so callers can change the copy freely.
        return new HashSet<>(prefs().getStringSet(KEY_PRAISED + uid + "_" + subjectSerialNo, new HashSet<String>()));
    }

    public void saveUserPraised(String uid, String subjectSerialNo, HashSet<String> praised) {
        // A copy is stored, so later changes to the caller's set do not reach what is saved.
        prefs().edit().putStringSet(KEY_PRAISED + uid + "_" + subjectSerialNo, new HashSet<>(praised)).apply();
    }

    /* -------------------------------- plumbing -------------------------------- */

    private interface Call<T> {
        T run();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Runs the service call on the background thread and hands its response to the callback on the main thread. */
    private <T extends Response> void call(final Call<T> call, final ReqCallBack<T> callBack) {
        executor.execute(() -> {
            final T result = call.run();
            mainHandler.post(() -> {
                // An m_result of 1 means success; any other value goes to fail with the same
                // response object.
                if (result.m_result == 1) {
                    callBack.success(result);
                } else {
                    callBack.fail(result);
                }
            });
        });
    }
}
