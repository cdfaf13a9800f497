package com.evdevan.comm.event

/** The seat subscriptions were uploaded (the stock page's seat settings saved); isSuccess: the server took them. */
class BrokerSeatUploadEvent(val isSuccess: Boolean)
