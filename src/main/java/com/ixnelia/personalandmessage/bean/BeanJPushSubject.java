package com.ixnelia.personalandmessage.bean;

import java.io.Serializable;

/**
 * One theme alert push, as the theme alert page (SubjectAlertActivity) reads the cached list of
 * them (ACache "beanJPushSubjectArrayList", oldest first): the theme's serial number, its title,
 * the time it came and the alert's text. No file of the first commit holds it.
 */
public class BeanJPushSubject implements Serializable {
    public String id;
    public String title;
    public String time;
    public String content;
}
