package com.evdevan.comm.service.account;

import com.evdevan.comm.service.response.Response;

import java.util.ArrayList;

/** The user's collected news, newest first. */
public class ResponseFavoriteNews extends Response {
    public ArrayList<FavoriteNews> m_news = new ArrayList<>();
}
