/*
 * Holds one banner image address, read only after parsing.
 */
package com.norrozo.shoppingguide.model;

/**
 * 双十一 banner
 */
public class CommonDoubleElevenBean {

    private String image;

    public String getImage() {
        return image;
    }
}
