/*
 * Tracks push messages and their read state for the current user. Unread counts and the
 * new-message flag come from the push-message list in AppKVConfig, filtered to entries not marked
 * read. addReadedMessage builds a read entry stamped with the user id and hands it to
 * insertPushMessage through an IO-thread task. One shared instance comes from a nested holder.
 */
package com.evdevan.comm.db.service;

import android.content.Context;
import android.os.Build;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.db.bean.PushMessageEntity;
import com.evdevan.comm.db.database.AppKVConfig;
import com.evdevan.comm.listener.IOTask;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.RxJavaUtils;

import java.util.List;
import java.util.stream.Collectors;

public class PushMessageDataService {

    private PushMessageDataService() {
    }

    public static PushMessageDataService getInstance() {
        return PushMessageDataServiceHolder.getInstance();
    }

    /**
     * Logs the entry, then wraps the insert in an IOTask, so it runs through
     * RxJavaUtils.doOnIOThread rather than directly on the calling thread.
     */
    private void insertPushMessageTask(PushMessageEntity messageBean) {
        LogUtils.d(messageBean);
        RxJavaUtils.doOnIOThread(new IOTask() {
            @Override
            public void doOnIOThread() {
                PushMessageDataService.getInstance().insertPushMessage(messageBean);
            }
        });
    }

    public void addReadedMessage(Context context, String tp, String pushID, String time) {
        PushMessageEntity messageEntity = new PushMessageEntity();
        messageEntity.setUid(AccountUtils.getUserId(context));
        messageEntity.setPushID(pushID);
        messageEntity.setTime(time);
        messageEntity.setTp(tp);
        messageEntity.setIsReaded(true);
        insertPushMessageTask(messageEntity);
    }

    public List<PushMessageEntity> getAllPushMessage() {

        return null;
    }

    public List<PushMessageEntity> getAllUnReadMessage() {
        List<PushMessageEntity> list = AppKVConfig.INSTANCE.getPushMessageList();
        // Returns null when nothing is stored or the device is below Android N (API 24), which the
        // stream filter requires. Otherwise it keeps the entries whose getIsReaded is false.
        if (list != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return list.stream().filter(entity -> !entity.getIsReaded()).collect(Collectors.toList());
        }
        return null;
    }

    public PushMessageEntity getPusMessageByPushId(String pushId) {

        return null;
    }

    /**
     * A null list from getAllUnReadMessage counts as zero.
     */
    public int getUnReadMessageCount() {
        List<PushMessageEntity> list = getAllUnReadMessage();
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public void insertPushMessage(PushMessageEntity pushMessageEntity) {
    }

    /**
     * A null list, as on devices below Android N, reads as no new messages.
     */
    public boolean isHasNewPushMessage() {
        List<PushMessageEntity> unreadPushMessageEntityList = getAllUnReadMessage();
        if (unreadPushMessageEntityList != null) {
            return !unreadPushMessageEntityList.isEmpty();
        }
        return false;
    }


    public static class PushMessageDataServiceHolder {
        private static final PushMessageDataService instance = new PushMessageDataService();

        private PushMessageDataServiceHolder() {
        }

        public static PushMessageDataService getInstance() {
            return instance;
        }
    }
}
