package com.evdevan.comm.bean;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.ArrayList;

/**
 * Icons of the home menu from the server.
 */
public class ResponseHomeIconList extends BaseResponseBean {

    public DataBean data;

    public static class DataBean {
        public ArrayList<ListBean> list;

        public static class ListBean implements java.io.Serializable {
            public String IconNo;
            public String ResourceType;
            public String RedirectLink;
            /** The menu's name as shown under its icon. */
            public String IconName;
            public String MenuIconNew;
            public String RecommendIcon;
            /** The group the menu stands in on the all-menus page. */
            public String groupName;
            /** 1: one of the four top menus. */
            public int IsTop;
            /** Order among the top menus. */
            public int Sorting;
            /** A default menu, which the user cannot remove. */
            public boolean isDefault;
            /** "0": an H5 link opened as it is, without the app's parameters. */
            public String isJointParam;
            /** "1": open the link in the system browser. */
            public String BrowserWay;
            /** The menu's name in simplified Chinese, traditional Chinese and English. */
            public String ChsName;
            public String ChtName;
            public String EName;

            public ListBean() {
            }

            public ListBean(String iconName, String resourceType) {
                this.IconName = iconName;
                this.ResourceType = resourceType;
            }

            public String getEName() {
                return EName;
            }
        }
    }
}
