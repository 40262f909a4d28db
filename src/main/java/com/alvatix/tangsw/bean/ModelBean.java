/*
 * Holds a modelid and modelname pair as Strings.
 */
package com.alvatix.tangsw.bean;

public class ModelBean {

    private String modelid;
    private String modelname;

    public String getModelid() {
        return modelid;
    }

    public void setModelid(String modelid) {
        this.modelid = modelid;
    }

    public String getModelname() {
        return modelname;
    }

    public void setModelname(String modelname) {
        this.modelname = modelname;
    }

}
