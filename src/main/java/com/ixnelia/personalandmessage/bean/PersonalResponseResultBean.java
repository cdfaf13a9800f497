package com.ixnelia.personalandmessage.bean;

/** The outcome of an account-cancellation request: the cancellation applied, or an application withdrawn. */
public class PersonalResponseResultBean {
    public boolean isLogoutSuccess;
    public boolean isCancelLoutSuccess;
}
