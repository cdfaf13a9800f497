/*
 * Request payload of an orgcode plus a list of reminder beans.
 */
package com.velverio.market.service.stockSocket.request

/**
 * Only list lacks a default, so every caller must supply it.
 */
class RequestMySearReminder(var orgcode: String = "jyb", var list: List<RequestMySearReminderBean>)
