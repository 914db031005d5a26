/*
 * Getter-only id and title pair; title is null when never filled.
 */
package com.garrovia.ld.dahuangfeng.model;

public class LableModel {

    private long id;
    private String title;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
