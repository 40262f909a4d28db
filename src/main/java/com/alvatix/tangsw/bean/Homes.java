/*
 * Groups the banner, model, nearl and activity lists with a message count. The four lists start as
 * empty ArrayLists, so their getters return a usable list before any setter runs.
 */
package com.alvatix.tangsw.bean;

import java.util.ArrayList;
import java.util.List;

public class Homes {

    private List<HBannerBean> bannerlist = new ArrayList<>();
    private List<HModelBean> modellist = new ArrayList<>();
    private List<HNearlBean> nearllist = new ArrayList<>();
    private List<HActivitylBean> activityllist = new ArrayList<>();
    /**
     * messagecount is text and stays null until set, unlike the lists.
     */
    private String messagecount;

    public List<HBannerBean> getBannerlist() {
        return bannerlist;
    }

    /**
     * Each setter stores the given list itself rather than a copy, so later changes by the caller
     * show here; passing null makes the matching getter return null.
     */
    public void setBannerlist(List<HBannerBean> bannerlist) {
        this.bannerlist = bannerlist;
    }

    public List<HModelBean> getModellist() {
        return modellist;
    }

    public void setModellist(List<HModelBean> modellist) {
        this.modellist = modellist;
    }

    public List<HNearlBean> getNearllist() {
        return nearllist;
    }

    public void setNearllist(List<HNearlBean> nearllist) {
        this.nearllist = nearllist;
    }

    public List<HActivitylBean> getActivityllist() {
        return activityllist;
    }

    public void setActivityllist(List<HActivitylBean> activityllist) {
        this.activityllist = activityllist;
    }

    public String getMessagecount() {
        return messagecount;
    }

    public void setMessagecount(String messagecount) {
        this.messagecount = messagecount;
    }
}
