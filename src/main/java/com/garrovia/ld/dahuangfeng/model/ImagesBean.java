/*
 * Serializable holder of one image string, so lists of it fit in Intent extras.
 */
package com.garrovia.ld.dahuangfeng.model;

import java.io.Serializable;

public class ImagesBean implements Serializable {

    private String image;

    public String getImage() {
        return image;
    }
}
