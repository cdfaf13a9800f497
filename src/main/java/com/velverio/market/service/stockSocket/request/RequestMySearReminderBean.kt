package com.velverio.market.service.stockSocket.request

/**
 * One stock of the seat-reminder list sent back to the server: its code and the broker seats
 * watched on it (as ResponseMySearReminder's rows carry them).
 */
data class RequestMySearReminderBean(var code: String, var brokers: List<String>)
