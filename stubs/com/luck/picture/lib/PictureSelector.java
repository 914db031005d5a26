// Stand-in for PictureSelector 2 (com.luck.picture.lib), not served: hands on to the platform's image pick and camera, copies the result to files and previews them.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PictureSelector {
    /** the pick whose result comes next; the platform's answer carries no options */
    static PictureSelectionModel pending;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        // The mime type is ignored and only images are offered, while PictureSelector can also
        // open video or audio.
        return new PictureSelectionModel(activity, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }

    /** The earlier selection followed by the picked images (or the camera's photo), at most maxSelectNum */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // The options come from the static pending pick, so only the most recent forResult is
        // read, while PictureSelector reads the list from the result Intent.
        PictureSelectionModel model = pending;
        List<LocalMedia> result = new ArrayList<>(model.selection);
        try {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) result.add(media(model, copy(model, clip.getItemAt(i).getUri(), null)));
            } else if (data.getData() != null) {
                result.add(media(model, copy(model, data.getData(), null)));
            } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                result.add(media(model, copy(model, null, (Bitmap) data.getExtras().get("data"))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result.size() > model.maxSelectNum ? new ArrayList<>(result.subList(0, model.maxSelectNum)) : result;
    }

    /** Writes the picked content (or the camera's bitmap) to a file of the app's cache */
    private static File copy(PictureSelectionModel model, Uri uri, Bitmap bitmap) throws Exception {
        // The path returned is a new copy in the cache directory, while PictureSelector gives the
        // picked file's own path.
        File file = new File(model.activity.getCacheDir(), "picture_" + System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } else {
                try (InputStream in = model.activity.getContentResolver().openInputStream(uri)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
            }
        }
        return file;
    }

    private static LocalMedia media(PictureSelectionModel model, File file) throws Exception {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        if (model.compress) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) options.inSampleSize *= 2;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
            if (bitmap != null) {
                File compressed = new File(file.getParent(), "compress_" + file.getName());
                try (OutputStream out = new FileOutputStream(compressed)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
                }
                media.setCompressPath(compressed.getAbsolutePath());
            }
        }
        return media;
    }

    /** Full-screen pages of the images from position; a tap closes them */
    public void externalPicturePreview(int position, final List<LocalMedia> medias) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return medias.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int i) {
                PhotoView view = new PhotoView(activity, null);
                Glide.with(activity).load(medias.get(i).getPath()).into(view);
                view.setOnViewTapListener((v, x, y) -> dialog.dismiss());
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int i, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position);
        dialog.setContentView(pager);
        dialog.show();
    }
}
