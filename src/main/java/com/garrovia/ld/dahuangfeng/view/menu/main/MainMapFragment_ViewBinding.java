/*
 * Wires MainMapFragment to its inflated layout. The constructor looks up twenty views by resource
 * id, casts each to its declared widget type and stores it in the fragment's fields. It also
 * attaches a click listener to ten of those views that forwards to the fragment's onClick. The
 * binder keeps its own handles on the ten clickable views so that unbind can detach their
 * listeners. Construction is annotated for the UI thread and expects the layout to exist already;
 * unbind is its single teardown, and a second call throws.
 */
package com.garrovia.ld.dahuangfeng.view.menu.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.garrovia.ld.dahuangfeng.R;

/**
 * Generic over the fragment type so a subclass of MainMapFragment can reuse these bindings; every
 * field assigned below must be accessible from this package in that type.
 */
public class MainMapFragment_ViewBinding<T extends MainMapFragment> implements Unbinder {
  /**
   * The bound fragment, non-null from construction until unbind, which uses null here as its
   * already-cleared marker.
   */
  protected T target;

  /**
   * Clickable views are held only so unbind can clear their listeners; the other target fields are
   * bound without a listener and need no such handle.
   */
  private View imgListView;
  private View tvFaBuCheWeiView;
  private View layoutMianFeiCheWeiView;
  private View layoutShouFeiCheWeiView;
  private View radioQuanbuView;
  private View radioShoufeiView;
  private View radioMianfeiView;
  private View layoutBackAdView;
  private View layoutYindaoView;
  private View layoutDinWeiView;

  @UiThread
  public MainMapFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that names the field when the id is absent
    // from source, so a layout missing any of these views fails at bind time rather than leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.mapview_main, "field 'mapviewMain'");
    target.mapviewMain = Utils.castView(view, R.id.mapview_main, "field 'mapviewMain'", MapView.class);
    view = Utils.findRequiredView(source, R.id.img_list, "field 'imgList' and method 'onClick'");
    target.imgList = Utils.castView(view, R.id.img_list, "field 'imgList'", ImageView.class);
    imgListView = view;
    // Each listener forwards the clicked view to the fragment's onClick(View), which can tell the
    // views apart only by v.getId(); the debouncing base class drops a repeat click delivered
    // while the previous one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_faBuCheWei, "field 'tvFaBuCheWei' and method 'onClick'");
    target.tvFaBuCheWei = Utils.castView(view, R.id.tv_faBuCheWei, "field 'tvFaBuCheWei'", TextView.class);
    tvFaBuCheWeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step for views that need no
    // listener, so no local handle is kept.
    target.layoutFaBuCheWei = Utils.findRequiredViewAsType(source, R.id.layout_faBuCheWei, "field 'layoutFaBuCheWei'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_mianFeiCheWei, "field 'layoutMianFeiCheWei' and method 'onClick'");
    target.layoutMianFeiCheWei = Utils.castView(view, R.id.layout_mianFeiCheWei, "field 'layoutMianFeiCheWei'", LinearLayout.class);
    layoutMianFeiCheWeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shouFeiCheWei, "field 'layoutShouFeiCheWei' and method 'onClick'");
    target.layoutShouFeiCheWei = Utils.castView(view, R.id.layout_shouFeiCheWei, "field 'layoutShouFeiCheWei'", LinearLayout.class);
    layoutShouFeiCheWeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutCheWeiType = Utils.findRequiredViewAsType(source, R.id.layout_cheWeiType, "field 'layoutCheWeiType'", FrameLayout.class);
    target.layoutCheWeiXiangQing = Utils.findRequiredViewAsType(source, R.id.layout_cheWeiXiangQing, "field 'layoutCheWeiXiangQing'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.radio_quanbu, "field 'radioQuanbu' and method 'onClick'");
    target.radioQuanbu = Utils.castView(view, R.id.radio_quanbu, "field 'radioQuanbu'", RadioButton.class);
    radioQuanbuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_shoufei, "field 'radioShoufei' and method 'onClick'");
    target.radioShoufei = Utils.castView(view, R.id.radio_shoufei, "field 'radioShoufei'", RadioButton.class);
    radioShoufeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_mianfei, "field 'radioMianfei' and method 'onClick'");
    target.radioMianfei = Utils.castView(view, R.id.radio_mianfei, "field 'radioMianfei'", RadioButton.class);
    radioMianfeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvCheweixiangqin = Utils.findRequiredViewAsType(source, R.id.rv_cheweixiangqin, "field 'rvCheweixiangqin'", RecyclerView.class);
    target.layoutShaiXuan = Utils.findRequiredViewAsType(source, R.id.layout_shaiXuan, "field 'layoutShaiXuan'", FrameLayout.class);
    target.progressBarLoading = Utils.findRequiredViewAsType(source, R.id.progressBar_loading, "field 'progressBarLoading'", ImageView.class);
    target.layoutDown = Utils.findRequiredViewAsType(source, R.id.layout_down, "field 'layoutDown'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_back_ad, "field 'layoutBackAd' and method 'onClick'");
    target.layoutBackAd = Utils.castView(view, R.id.layout_back_ad, "field 'layoutBackAd'", FrameLayout.class);
    layoutBackAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other nine listeners, this one calls the fragment's no-argument onClick(), so
        // that handler receives no view and cannot read which id fired it.
        target.onClick();
      }
    });
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layoutAd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_yindao, "field 'layoutYindao' and method 'onClick'");
    target.layoutYindao = Utils.castView(view, R.id.layout_yindao, "field 'layoutYindao'", FrameLayout.class);
    layoutYindaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvXianxin = Utils.findRequiredViewAsType(source, R.id.tv_xianxin, "field 'tvXianxin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_dinwei, "field 'layoutDinWei' and method 'onClick'");
    target.layoutDinWei = Utils.castView(view, R.id.layout_dinwei, "field 'layoutDinWei'", FrameLayout.class);
    layoutDinWeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reverses the constructor: it nulls every bound field on the fragment, removes the ten click
   * listeners, then drops the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call throws here instead of reaching the
    // listener handles, which are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapviewMain = null;
    target.imgList = null;
    target.tvFaBuCheWei = null;
    target.layoutFaBuCheWei = null;
    target.layoutMianFeiCheWei = null;
    target.layoutShouFeiCheWei = null;
    target.layoutCheWeiType = null;
    target.layoutCheWeiXiangQing = null;
    target.radioQuanbu = null;
    target.radioShoufei = null;
    target.radioMianfei = null;
    target.rvCheweixiangqin = null;
    target.layoutShaiXuan = null;
    target.progressBarLoading = null;
    target.layoutDown = null;
    target.layoutBackAd = null;
    target.layoutAd = null;
    target.layoutYindao = null;
    target.tvXianxin = null;
    target.layoutDinWei = null;

    // The listener is detached before the handle is dropped because each anonymous listener
    // captures target; a view that outlives the fragment would otherwise keep it reachable.
    imgListView.setOnClickListener(null);
    imgListView = null;
    tvFaBuCheWeiView.setOnClickListener(null);
    tvFaBuCheWeiView = null;
    layoutMianFeiCheWeiView.setOnClickListener(null);
    layoutMianFeiCheWeiView = null;
    layoutShouFeiCheWeiView.setOnClickListener(null);
    layoutShouFeiCheWeiView = null;
    radioQuanbuView.setOnClickListener(null);
    radioQuanbuView = null;
    radioShoufeiView.setOnClickListener(null);
    radioShoufeiView = null;
    radioMianfeiView.setOnClickListener(null);
    radioMianfeiView = null;
    layoutBackAdView.setOnClickListener(null);
    layoutBackAdView = null;
    layoutYindaoView.setOnClickListener(null);
    layoutYindaoView = null;
    layoutDinWeiView.setOnClickListener(null);
    layoutDinWeiView = null;

    // Cleared last so the guard above fires on any later call.
    this.target = null;
  }
}
