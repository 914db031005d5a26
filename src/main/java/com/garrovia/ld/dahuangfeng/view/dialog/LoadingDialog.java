/*
 * Shows a titleless loading popup whose message and cancelability are fixed at construction and
 * applied in onCreate; updateMessage changes the text afterwards.
 */
package com.garrovia.ld.dahuangfeng.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.garrovia.ld.dahuangfeng.R;

public class LoadingDialog extends Dialog {
    private TextView titleView;
    /**
     * Defaults to true; only the three-argument constructor sets it, and onCreate applies it.
     */
    private  boolean cancelable =true;
    private String message="";

    public LoadingDialog(Activity context,boolean cancel,String mes) {
        super(context);
        cancelable = cancel;
        message = mes;
    }

    /**
     * Uses the default 加载中... message and stays cancelable, through the two-argument constructor.
     */
    public LoadingDialog(Activity context) {
        this(context,"加载中...");
    }

    public LoadingDialog(Activity context,String mes){
        this(context,true,mes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loadine);

        // Applied here rather than in the constructor, together with the message text.
        setCancelable(cancelable);

        titleView = findViewById(R.id.tv_title);
        titleView.setText(message);
    }

    /**
     * Takes effect only after onCreate has found titleView; before that the call is ignored and
     * the constructor's message appears.
     */
    public void updateMessage(String newMessage){
        if(titleView!=null){
            titleView.setText(newMessage);
        }
    }

}
