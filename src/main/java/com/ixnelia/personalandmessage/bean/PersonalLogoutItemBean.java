package com.ixnelia.personalandmessage.bean;

/** One reason on the account-cancellation page: its text and whether the user ticked it. */
public class PersonalLogoutItemBean {
    public String name;
    public boolean isSelected;

    public PersonalLogoutItemBean(String name) {
        this.name = name;
    }
}
