// Stand-in for Android-PickerView's BasePickerView (com.bigkoo.pickerview.view), not served: a bottom dialog with cancel, title and submit over a row of NumberPicker columns.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class BasePickerView {
    private final Context context;
    private Dialog dialog;
    private final LinearLayout columns;

    protected BasePickerView(Context context, String submitText, String cancelText, String titleText) {
        this.context = context;
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(text(cancelText, Color.GRAY));
        bar.addView(text(titleText, Color.BLACK), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(text(submitText, Color.BLUE));
        bar.getChildAt(0).setOnClickListener(v -> dialog.dismiss());
        bar.getChildAt(2).setOnClickListener(v -> {
            dialog.dismiss();
            onSubmit(v);
        });
        columns = new LinearLayout(context);
        columns.setGravity(Gravity.CENTER);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        root.addView(columns);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView text(String s, int color) {
        TextView view = new TextView(context);
        view.setText(s);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(40, 30, 40, 30);
        return view;
    }

    /** Adds a column of min..max, with a label after it when the label is not empty */
    protected NumberPicker addColumn(int min, int max, String label) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        columns.addView(picker);
        if (label != null && !label.isEmpty()) columns.addView(text(label, Color.BLACK));
        return picker;
    }

    protected abstract void onSubmit(View v);

    public void show() {
        dialog.show();
    }
}
