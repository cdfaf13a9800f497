/*
 * Carries the first-time promotion activities: data holds a DataBean whose list has one ListBean
 * per activity, giving its title, button text, dates, day counts, type, package, resource and page
 * links. Every field is public and also has a getter and setter over that same field, so direct
 * access and the accessors always agree.
 */
package com.velverio.market.service.market.response;

import com.evdevan.comm.http.BaseResponseBean;
import java.util.ArrayList;
import java.util.List;

/**
 * 首次推广活动
 */
public class ResponseFirstPromotion extends BaseResponseBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean; the list and its activities go with it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Typed as ArrayList, not List, so setList accepts only an ArrayList and callers get that
         * concrete type back.
         */
        public ArrayList<ListBean> list;

        /**
         * The explicit empty constructor lets the bean be created blank and filled afterwards
         * through setList.
         */
        public DataBean() {
        }

        public ArrayList<ListBean> getList() {
            return list;
        }

        /**
         * Stores the caller's list itself, so later changes to that list show here too.
         */
        public void setList(ArrayList<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            public String activityButton;
            /**
             * Field names mix cases (ActivityDate beside activityTitle) while the accessors are
             * all camel case, so keep each field's exact spelling when editing; the accessor name
             * does not reveal it.
             */
            public String ActivityDate;
            /**
             * The int counts and ActivityType read 0 until set, so 0 cannot be told apart from a
             * value that was never filled.
             */
            public int ActivityDays;
            public int ActivityExpiryDays;
            public String activityTitle;
            public int ActivityType;
            /**
             * chinaUser is text, not a boolean: compare it as a string.
             */
            public String chinaUser;
            public String ExpiryDate;
            public String PackageCode;
            public String packageName;
            public String resourcetype;
            /**
             * resourceurl and url are separate fields; setting one leaves the other unchanged.
             */
            public String resourceurl;
            public String TimeExpiry;
            public String TimeStart;
            public String url;

            /**
             * Empty constructor, as in DataBean: each activity starts with null strings and zero
             * ints.
             */
            public ListBean() {
            }

            public String getActivityButton() {
                return activityButton;
            }

            public void setActivityButton(String activityButton) {
                this.activityButton = activityButton;
            }

            public String getActivityDate() {
                return ActivityDate;
            }

            public void setActivityDate(String ActivityDate) {
                this.ActivityDate = ActivityDate;
            }

            public int getActivityDays() {
                return ActivityDays;
            }

            public void setActivityDays(int ActivityDays) {
                this.ActivityDays = ActivityDays;
            }

            public int getActivityExpiryDays() {
                return ActivityExpiryDays;
            }

            public void setActivityExpiryDays(int ActivityExpiryDays) {
                this.ActivityExpiryDays = ActivityExpiryDays;
            }

            public String getActivityTitle() {
                return activityTitle;
            }

            public void setActivityTitle(String activityTitle) {
                this.activityTitle = activityTitle;
            }

            public int getActivityType() {
                return ActivityType;
            }

            public void setActivityType(int ActivityType) {
                this.ActivityType = ActivityType;
            }

            public String getChinaUser() {
                return chinaUser;
            }

            public void setChinaUser(String chinaUser) {
                this.chinaUser = chinaUser;
            }

            public String getExpiryDate() {
                return ExpiryDate;
            }

            public void setExpiryDate(String ExpiryDate) {
                this.ExpiryDate = ExpiryDate;
            }

            public String getPackageCode() {
                return PackageCode;
            }

            public void setPackageCode(String PackageCode) {
                this.PackageCode = PackageCode;
            }

            public String getPackageName() {
                return packageName;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public String getResourcetype() {
                return resourcetype;
            }

            public void setResourcetype(String resourcetype) {
                this.resourcetype = resourcetype;
            }

            public String getResourceurl() {
                return resourceurl;
            }

            public void setResourceurl(String resourceurl) {
                this.resourceurl = resourceurl;
            }

            public String getTimeExpiry() {
                return TimeExpiry;
            }

            public void setTimeExpiry(String TimeExpiry) {
                this.TimeExpiry = TimeExpiry;
            }

            public String getTimeStart() {
                return TimeStart;
            }

            public void setTimeStart(String TimeStart) {
                this.TimeStart = TimeStart;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
