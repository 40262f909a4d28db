/*
 * Holds one address record: an id, the contact's name and phone, province, city and region names,
 * the street address and a default marker. Each value is a String with a plain getter and setter,
 * there is no validation, and every field stays null until set.
 */
package com.alvatix.tangsw.bean;

public class AddressBean {

    /**
     * The id is a String, so lookups must compare ids with equals, not ==.
     */
    private String addressid;
    private String linkman;
    private String linkmanphone;
    private String provincename;
    private String cityname;
    private String regionname;
    private String address;
    /**
     * isdefault is text rather than a boolean. No value is checked or normalised here, so callers
     * compare the string themselves.
     */
    private String isdefault;

    public String getAddressid() {
        return addressid;
    }

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getLinkmanphone() {
        return linkmanphone;
    }

    public void setLinkmanphone(String linkmanphone) {
        this.linkmanphone = linkmanphone;
    }

    public String getProvincename() {
        return provincename;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getRegionname() {
        return regionname;
    }

    public void setRegionname(String regionname) {
        this.regionname = regionname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }

}
