/*
 * Builder-style wrapper around a platform AlertDialog. The setters store values and return this so
 * they can chain, and show() reads the stored values to build and display a new dialog. The left
 * text becomes the negative button and the right text the positive one. Each button's handler
 * passes the stored data object to its listener when one is set.
 */
package com.garrovia.ld.dahuangfeng.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Title, message and up to two buttons. A button without text is not shown. Either button closes
 * the dialog and hands the object given to setData to its listener.
 */
public class ConfirmDialog {

    private Activity activity;
    private String title;
    private String message;
    private String leftText;
    private String rightText;
    private Object data;
    private OnDialogLeftClickListener leftClickListener;
    private OnDialogRightClickListener rightClickListener;

    public ConfirmDialog(Activity activity) {
        this.activity = activity;
    }

    public ConfirmDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public ConfirmDialog setLeftText(String leftText) {
        this.leftText = leftText;
        return this;
    }

    public ConfirmDialog setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

    public ConfirmDialog setData(Object data) {
        this.data = data;
        return this;
    }

    /**
     * Returns void, unlike the text setters, so it ends a chain and is called on the dialog object
     * as a separate statement.
     */
    public void setOnLeftClickListener(OnDialogLeftClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    public void setOnRightClickListener(OnDialogRightClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }

    /**
     * Each call builds a fresh AlertDialog from the current texts, so texts changed after one
     * show() apply only to the next one. The data field, like the listeners, is read at click
     * time, so setData after show() still reaches the listener.
     */
    public void show() {
        // Listeners are read at click time, so they may be set after show().
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setNegativeButton(leftText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no listener set, the button only closes the dialog.
                        if (leftClickListener != null) leftClickListener.onLeftClick(data);
                    }
                })
                .setPositiveButton(rightText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (rightClickListener != null) rightClickListener.onRightClick(data);
                    }
                })
                .show();
    }

    public interface OnDialogLeftClickListener {
        void onLeftClick(Object data);
    }

    public interface OnDialogRightClickListener {
        void onRightClick(Object data);
    }
}
