/*
 * Holds one shared Data_IsReceiveOver tracker for each extra CSS response type, next to the
 * trackers of DataReceiveConfig. init resets the parent's state first and then clears each tracker
 * here. Any tracker added to this class must also be cleared in init, or it keeps its state across
 * resets.
 */
package com.fennoto.css.app.dataservice;

import com.fennoto.module.dataservice.socket.receive.DataReceiveConfig;

public class CSS_DataReceiveConfig extends DataReceiveConfig {
    //check the service data is receive over
    public static Data_IsReceiveOver BANK_CARD_OPERATE_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static Data_IsReceiveOver ESTMT_FILE_LIST_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static Data_IsReceiveOver ESTMT_FILE_CONTENT_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static Data_IsReceiveOver CASH_DESPOST_WITHDRAWAL_FEE_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static Data_IsReceiveOver CASH_INOUT_MODIFY_RESPONSE_RECEIVE_DATA_OVER = new Data_IsReceiveOver();
    public static Data_IsReceiveOver CASH_INOUT_CANCEL_RESPONSE_RECEIVE_DATA_OVER = new Data_IsReceiveOver();


    public static void init() {
        // A static method hides DataReceiveConfig.init rather than overriding it, so only a call
        // to CSS_DataReceiveConfig.init resets both the parent's trackers and the ones here.
        DataReceiveConfig.init();
        BANK_CARD_OPERATE_RECEIVE_DATA_OVER.clear();
        ESTMT_FILE_LIST_RECEIVE_DATA_OVER.clear();
        ESTMT_FILE_CONTENT_RECEIVE_DATA_OVER.clear();
        CASH_DESPOST_WITHDRAWAL_FEE_RECEIVE_DATA_OVER.clear();
        CASH_INOUT_MODIFY_RESPONSE_RECEIVE_DATA_OVER.clear();
        CASH_INOUT_CANCEL_RESPONSE_RECEIVE_DATA_OVER.clear();
    }
}
