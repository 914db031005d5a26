// Stand-in for PictureSelector 2's LocalMedia (com.luck.picture.lib.entity), not served: a picked image's file path and, once compressed, its compressed copy.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private String compressPath;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        // Read from whether a compressed path is set, while the library keeps a separate
        // compressed flag.
        return compressPath != null;
    }

    /** no cropping here */
    public boolean isCut() {
        return false;
    }
}
