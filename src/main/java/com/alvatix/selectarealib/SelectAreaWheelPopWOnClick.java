package com.alvatix.selectarealib;

/**
 * Both methods run after the popup is dismissed. The ids are the area codes of the chosen
 * province, city and district.
 */
public interface SelectAreaWheelPopWOnClick {
    void sureOnClick(int provinceId, int cityId, int areaId, String province, String city, String area);

    void cancleOnClick();
}
