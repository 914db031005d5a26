/*
 * Shows a titleless popup with two options, paizhao and xiangce, and reports the choice through a
 * PhotoPickCallback. Views are wired in onCreate, and both options share one listener class that
 * switches on the tapped view's id. The dialog closes before the callback runs.
 */
package com.garrovia.ld.dahuangfeng.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.garrovia.ld.dahuangfeng.R;

public class PhotoPickDialog extends Dialog{

	private LinearLayout xiangceLayout;
	private LinearLayout paizhaoLayout;
	private Context context;
	/**
	 * Must be set with setCallback before an option is tapped, since onClick calls it without a
	 * check.
	 */
	private PhotoPickCallback callback;

	public void setCallback(PhotoPickCallback callback) {
		this.callback = callback;
	}

	public PhotoPickDialog(Context context) {
		super(context);
		this.context = context;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_paizhao);
		
		initViews();
	}
	
	/**
	 * Each layout gets its own listener instance; both behave the same, switching on the tapped
	 * view's id.
	 */
	private void initViews(){
		paizhaoLayout =findViewById(R.id.paizhao_onClick);
		xiangceLayout =findViewById(R.id.xiangce_onClick);

		xiangceLayout.setOnClickListener(new PhotoOptionListener());
		paizhaoLayout.setOnClickListener(new PhotoOptionListener());
	}
	
	
    /** 
	 * 点击弹出框获取相应功能
	 */  
	private class PhotoOptionListener implements View.OnClickListener {  
	    @Override  
	    public void onClick(View view) {  
	        switch (view.getId()) {  
	        case R.id.paizhao_onClick:
	            // Dismissing first means the popup is already closed when the callback runs.
	            dismiss();
				callback.onTakePhoto();

	            break;  
	        case R.id.xiangce_onClick:
	            dismiss();
				callback.onPickFromAlbum();
	            break;  
	        default:  
	            break;  
	        }  
	    }


	}

	/**
	 * Implemented by the caller: onTakePhoto for the paizhao option, onPickFromAlbum for the
	 * xiangce option.
	 */
	public interface PhotoPickCallback{
		void onTakePhoto();
		void onPickFromAlbum();
	}
}
