/*
 * Holds a single String word with a getter and setter.
 */
package com.alvatix.tangsw.bean;

public class HotWordBean {

    private String word;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

}
