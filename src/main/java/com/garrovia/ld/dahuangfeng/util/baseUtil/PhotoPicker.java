/*
 * Drives a grid of picked photos. setup attaches a RecyclerView grid whose items are the selected
 * media followed by an add tile. Tapping the add tile opens a source dialog, whose callbacks
 * launch PictureSelector for the camera or the gallery with request code 188. The host Activity
 * forwards the result, which replaces the selection and redraws the grid. selectedMedia is the one
 * list behind the grid, deletion, preview and the picker's preselection. setup or setupDefault
 * must run before the grid shows anything, while onActivityResult tolerates its absence.
 */
package com.garrovia.ld.dahuangfeng.util.baseUtil;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.view.dialog.PhotoPickDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择照片, 在 Activity.onActivityResult 调用 onActivityResult 方法
 */
public class PhotoPicker implements PhotoPickDialog.PhotoPickCallback {

    private RecyclerView recyclerView;
    private Activity activity;
    private PhotoPickDialog sourceDialog;

    /**
     * Items are selectedMedia plus, while room is left, a trailing placeholder whose path is the
     * literal "0". convert uses that path to tell the add tile from a real photo.
     */
    private BaseQuickAdapter<LocalMedia, BaseViewHolder> adapter;
    private int spanCount;
    private List<LocalMedia> selectedMedia;
    //默认从选择Dialog中选则
    private boolean useDialog = true;
    private boolean compressImage = true;
    /**
     * Caps both the picker's selection and the grid: the add tile disappears once this many items
     * are selected.
     */
    private int maxSelectNum = 8;

    /**
     * The dialog reports back through this object's PhotoPickCallback methods, so it is wired here
     * before any pickPhoto call.
     */
    private PhotoPicker(Activity activity) {
        this.activity = activity;
        selectedMedia = new ArrayList<>();
        sourceDialog = new PhotoPickDialog(activity);
        sourceDialog.setCallback(this);
    }

    public static PhotoPicker create(Activity activity) {
        return new PhotoPicker(activity);
    }

    public void setup(RecyclerView recyclerView, int spanCount) {
        this.recyclerView = recyclerView;
        this.spanCount = spanCount;
        recyclerView.setLayoutManager(new GridLayoutManager(activity, spanCount));
        // Turning off focus and nested scrolling keeps the grid from taking focus or scrolling on
        // its own when it sits inside another scrolling container.
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        initAdapter();
        recyclerView.setAdapter(adapter);

        refreshAdapterData();
    }

    /**
     * Builds a new list so the placeholder never enters selectedMedia. With the default cap of 8,
     * three photos give four items ending in the add tile, and eight photos give eight items with
     * no tile.
     */
    private void refreshAdapterData() {
        List<LocalMedia> items = new ArrayList<>();
        items.addAll(selectedMedia);
        if(selectedMedia.size()==0||selectedMedia.size()!=maxSelectNum){
            LocalMedia localMedia=new LocalMedia();
            localMedia.setPath("0");
            items.add(localMedia);
        }
        adapter.setNewData(items);
    }

    public PhotoPicker setupDefault(RecyclerView recyclerView) {
        setup(recyclerView, 4);
        return this;
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.rv_photo, null) {
            @Override
            protected void convert(BaseViewHolder helper, LocalMedia item) {
                ImageView photoView = helper.getView(R.id.img_photo);
                FrameLayout layout_finsh = helper.getView(R.id.layout_finsh);

                if (item.getPath().equals("0")) {
                    photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    ImageLoader.loadImage(R.drawable.img_19, photoView);
                    layout_finsh.setVisibility(View.GONE);
                } else {
                    photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.loadImage(item.getPath(), photoView);
                    layout_finsh.setVisibility(View.VISIBLE);
                }

                layout_finsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Adapter positions line up with selectedMedia because the placeholder is
                        // always last and hides its delete overlay, so the tapped position is the
                        // index to remove.
                        selectedMedia.remove(helper.getLayoutPosition());
                        refreshAdapterData();
                    }
                });

                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getPath().equals("0")) {
                            pickPhoto();
                        } else {
                            // The same position indexes selectedMedia for the preview; only real
                            // photos reach this branch.
                            PictureSelector.create(activity).externalPicturePreview(helper.getLayoutPosition(), selectedMedia);
                        }
                    }
                });
            }
        };
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 188: 选择照片的请求码
                case 188:
                    // Replaces the list rather than merging into it. The launches pass the current
                    // selection as preselection through selectionMedia.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    Log.e("11", "onActivityResult: "+selectedMedia.toString() );
                    // The adapter is null until setup has run; in that case only the list is
                    // stored.
                    if (adapter != null) {
                        refreshAdapterData();
                    }
                    break;
            }
        }
    }

    /**
     * Both launches use the same options and request code 188, the only code onActivityResult
     * handles.
     */
    private void openGallery() {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .compressGrade(4)
                .maxSelectNum(maxSelectNum)
                .compress(compressImage)//是否压缩
                .compressMode(1)
                .selectionMedia(selectedMedia)
                .forResult(188);
    }

    private void openCamera() {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .compressGrade(4)
                .maxSelectNum(maxSelectNum)
                .compress(compressImage)//是否压缩
                .compressMode(1)
                .selectionMedia(selectedMedia)
                .forResult(188);
    }

    /**
     * useDialog chooses between asking for camera or album first and going straight to the album.
     */
    public void pickPhoto() {
        if (useDialog) {
            sourceDialog.show();
        } else {
            onPickFromAlbum();
        }
    }

    @Override
    public void onTakePhoto() {
        openCamera();
    }

    @Override
    public void onPickFromAlbum() {
        openGallery();
    }

    /**
     * Returns this for chaining. The grid is not refreshed here, so a new cap shows only on the
     * next refresh.
     */
    public PhotoPicker setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum=maxSelectNum;
        return this;
    }

    /**
     * Returns the live list, not a copy. It is replaced on each pick result, so an older reference
     * does not see later picks.
     */
    public List<LocalMedia> getSelectedMedia() {
        return selectedMedia;
    }

}
