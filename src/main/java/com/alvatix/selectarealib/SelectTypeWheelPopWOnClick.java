/*
 * Callback for the popup's cancel button, or its confirmed index and name.
 */
package com.alvatix.selectarealib;

public interface SelectTypeWheelPopWOnClick {
    void cancleOnClick();

    void sureOnClick(int id, String name);
}
