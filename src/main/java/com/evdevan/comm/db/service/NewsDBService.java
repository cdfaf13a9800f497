/*
 * Records which news items have been read, keeping the list in AppKVConfig. addReadedMessage
 * builds a read entry, and insertPushMessagesReadState appends it to the stored list.
 */
package com.evdevan.comm.db.service;

import android.content.Context;

import com.evdevan.comm.db.bean.NewsReadStateEntity;
import com.evdevan.comm.db.database.AppKVConfig;

import java.util.ArrayList;
import java.util.List;

public class NewsDBService {

    private NewsDBService() {
    }

    public static NewsDBService getInstance() {
        return InstanceHolder.getInstance();
    }

    public void addReadedMessage(Context baseContext, String id, String newsid) {
        NewsReadStateEntity newsEntity = new NewsReadStateEntity();
        // The id argument is stored as the entry's time value.
        newsEntity.setTime(id);
        newsEntity.setIsReaded(true);
        newsEntity.setNewsid(newsid);
        insertPushMessagesReadState(newsEntity);
    }

    public List<NewsReadStateEntity> getAllReadedNewsByUID(Context context) {
        return AppKVConfig.INSTANCE.getNewsReadStateList();
    }

    /**
     * Copies the stored list, appends the entry and writes the whole list back. No duplicate check
     * is made, so marking the same news twice adds two entries. A null stored list means nothing
     * is saved.
     */
    public void insertPushMessagesReadState(NewsReadStateEntity pushMessagesReadStateEntity) {
        List<NewsReadStateEntity> messageList = getAllReadedNewsByUID(null);
        if (messageList != null) {
            List<NewsReadStateEntity> newList = new ArrayList<>(messageList);
            newList.add(pushMessagesReadStateEntity);
            AppKVConfig.INSTANCE.setNewsReadStateList(newList);
        }
    }

    public static class InstanceHolder {
        private static final NewsDBService instance = new NewsDBService();

        private InstanceHolder() {
        }

        public static NewsDBService getInstance() {
            return instance;
        }
    }
}
