// Stand-in for PictureSelector 2's PictureSelectionModel (com.luck.picture.lib), not served: the options of one pick, then the platform's gallery or camera intent.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    final Activity activity;
    final boolean camera;
    int maxSelectNum = 9;
    boolean compress;
    List<LocalMedia> selection = new ArrayList<>();

    PictureSelectionModel(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    /** Luban's grade in the original; here compressing always scales to at most 1280 px */
    public PictureSelectionModel compressGrade(int grade) {
        return this;
    }

    public PictureSelectionModel compressMode(int mode) {
        // The mode is ignored here, while PictureSelector uses it to choose between its system and
        // Luban compression.
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** Already picked media: the result keeps them ahead of the new ones */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selection) {
        this.selection = selection;
        return this;
    }

    public void forResult(int requestCode) {
        // The platform picker does not enforce maxSelectNum, so obtainMultipleResult trims the
        // extra picks afterwards.
        Intent intent = camera ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum - selection.size() > 1);
        PictureSelector.pending = this;
        activity.startActivityForResult(intent, requestCode);
    }
}
