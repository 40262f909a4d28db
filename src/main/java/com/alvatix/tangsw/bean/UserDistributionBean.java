/*
 * Holds one entry's creation time, title and amount as Strings, each null until set.
 */
package com.alvatix.tangsw.bean;

public class UserDistributionBean {
    String CreateTime;
    String DistributionTitle;
    String DistributionAmount;



    public String getCreateTime() {
        return CreateTime;
    }

    /**
     * No this prefix is needed because the parameter name differs from the capitalised field in
     * case; the other two setters rely on the same distinction.
     */
    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getDistributionAmount() {
        return DistributionAmount;
    }

    public void setDistributionAmount(String distributionAmount) {
        DistributionAmount = distributionAmount;
    }

    public String getDistributionTitle() {
        return DistributionTitle;
    }

    public void setDistributionTitle(String distributionTitle) {
        DistributionTitle = distributionTitle;
    }
}
