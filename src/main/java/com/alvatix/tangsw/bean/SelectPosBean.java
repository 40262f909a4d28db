/*
 * Pairs an item id with its selected state.
 */
package com.alvatix.tangsw.bean;

public class SelectPosBean {

    private String selectId;//商品id
    private Boolean select;//选中状态

    public SelectPosBean(String selectId, Boolean select) {
        this.selectId = selectId;
        this.select = select;
    }

    public String getSelectId() {
        return selectId;
    }

    public void setSelectId(String selectId) {
        this.selectId = selectId;
    }

    /**
     * Returns the boxed Boolean as stored, so a null passed to the constructor or setter comes
     * back as null and throws NullPointerException if unboxed in a condition.
     */
    public Boolean getSelect() {
        return select;
    }

    public void setSelect(Boolean select) {
        this.select = select;
    }
}
