/*
 * Holds four String values with getters and setters and no other logic; each stays null until set.
 */
package com.alvatix.tangsw.bean;

public class UserAccountBean {

    /**
     * Field names start with a capital letter while the setter parameters are lower-case; the
     * setters assign through this, and the accessor names follow the field names.
     */
    private String Id;
    private String AccountType;
    private String AccountBankName;
    private String AccountNunber;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getAccountType() {
        return AccountType;
    }

    public void setAccountType(String accountType) {
        this.AccountType = accountType;
    }

    public String getAccountBankName() {
        return AccountBankName;
    }

    public void setAccountBankName(String accountBankName) {
        this.AccountBankName = accountBankName;
    }

    public String getAccountNunber() {
        return AccountNunber;
    }

    public void setAccountNunber(String accountNunber) {
        this.AccountNunber = accountNunber;
    }

}
