/*
 * Binds MainTabActivity's layout into the activity: the constructor looks up each required view in
 * the source hierarchy by resource id, casts it to the declared widget type and stores it in a
 * field of the target. For thirteen clickable layouts it also keeps the raw view in a private
 * field and attaches a debounced listener that forwards every tap to target.onClick. unbind
 * reverses this: it nulls the target's fields, removes each listener, drops the kept views and
 * finally clears target, so a second call throws. The constructor is marked @UiThread and must
 * finish before the activity reads these fields.
 */
package com.garrovia.ld.dahuangfeng.view.menu.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;

public class MainTabActivity_ViewBinding<T extends MainTabActivity> implements Unbinder {
  /**
   * Activity whose fields receive the views; it is set to null at the end of unbind, which is how
   * unbind detects a repeated call.
   */
  protected T target;

  /**
   * Clickable views are kept here because unbind nulls the target's fields first and still needs
   * these references to detach the listeners; each field pairs with one click binding in the
   * constructor.
   */
  private View topBarLeftView;
  private View topBarMessageView;
  private View zhaoCheWeiView;
  private View fabuCheWeiTabView;
  private View cheWeiQuanView;
  private View userView;
  private View chePaiView;
  private View jiLuView;
  private View qianBaoView;
  private View keFuView;
  private View sheZhiView;
  private View chuZuCheWeiView;
  private View yaoQinView;

  /**
   * findRequiredView throws if an id is absent from source, so a layout missing any of these ids
   * fails here instead of leaving a null field. The description strings name the field and method
   * in that failure message.
   */
  @UiThread
  public MainTabActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused scratch variable: each click binding needs the raw view both to cast into a field and
    // to attach a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.layout_topBar_left, "field 'layoutTopBarLeft' and method 'onClick'");
    target.layoutTopBarLeft = Utils.castView(view, R.id.layout_topBar_left, "field 'layoutTopBarLeft'", LinearLayout.class);
    topBarLeftView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once. Every listener calls the same
    // target.onClick, which must tell the views apart from v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvTitle is only a field binding with no listener and no kept view, so unbind just nulls it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_topBar_message, "field 'layoutTopBarMessage' and method 'onClick'");
    target.layoutTopBarMessage = Utils.castView(view, R.id.layout_topBar_message, "field 'layoutTopBarMessage'", LinearLayout.class);
    topBarMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_zhaochewei, "field 'layoutZhaochewei' and method 'onClick'");
    target.layoutZhaochewei = Utils.castView(view, R.id.layout_zhaochewei, "field 'layoutZhaochewei'", LinearLayout.class);
    zhaoCheWeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fabuchewei_tab, "field 'layoutFabucheweiTab' and method 'onClick'");
    target.layoutFabucheweiTab = Utils.castView(view, R.id.layout_fabuchewei_tab, "field 'layoutFabucheweiTab'", LinearLayout.class);
    fabuCheWeiTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cheweiquan, "field 'layoutCheweiquan' and method 'onClick'");
    target.layoutCheweiquan = Utils.castView(view, R.id.layout_cheweiquan, "field 'layoutCheweiquan'", LinearLayout.class);
    cheWeiQuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The avatar image and user name are display-only bindings; click handling is attached to
    // layoutUser on the next lines.
    target.imgTouxiang = Utils.findRequiredViewAsType(source, R.id.img_touxiang, "field 'imgTouxiang'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user, "field 'layoutUser' and method 'onClick'");
    target.layoutUser = Utils.castView(view, R.id.layout_user, "field 'layoutUser'", LinearLayout.class);
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_chePai, "field 'layoutChePai' and method 'onClick'");
    target.layoutChePai = Utils.castView(view, R.id.layout_chePai, "field 'layoutChePai'", LinearLayout.class);
    chePaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_jiLu, "field 'layoutJiLu' and method 'onClick'");
    target.layoutJiLu = Utils.castView(view, R.id.layout_jiLu, "field 'layoutJiLu'", LinearLayout.class);
    jiLuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_qianBao, "field 'layoutQianBao' and method 'onClick'");
    target.layoutQianBao = Utils.castView(view, R.id.layout_qianBao, "field 'layoutQianBao'", LinearLayout.class);
    qianBaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_keFu, "field 'layoutKeFu' and method 'onClick'");
    target.layoutKeFu = Utils.castView(view, R.id.layout_keFu, "field 'layoutKeFu'", LinearLayout.class);
    keFuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sheZhi, "field 'layoutSheZhi' and method 'onClick'");
    target.layoutSheZhi = Utils.castView(view, R.id.layout_sheZhi, "field 'layoutSheZhi'", LinearLayout.class);
    sheZhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.layoutDrawerLayout = Utils.findRequiredViewAsType(source, R.id.layout_drawerLayout, "field 'layoutDrawerLayout'", DrawerLayout.class);
    // Each id is looked up independently, so the order of these bindings only decides which
    // missing id is reported first.
    view = Utils.findRequiredView(source, R.id.layout_chuZuCheWei, "field 'layoutChuZuCheWei' and method 'onClick'");
    target.layoutChuZuCheWei = Utils.castView(view, R.id.layout_chuZuCheWei, "field 'layoutChuZuCheWei'", LinearLayout.class);
    chuZuCheWeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgXiaoxi = Utils.findRequiredViewAsType(source, R.id.img_xiaoxi, "field 'imgXiaoxi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_yaoqin, "field 'layoutYaoqin' and method 'onClick'");
    target.layoutYaoqin = Utils.castView(view, R.id.layout_yaoqin, "field 'layoutYaoqin'", LinearLayout.class);
    yaoQinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding widgets of the released layout.
    target.layoutTopBarLeft = null;
    target.tvTitle = null;
    target.layoutTopBarMessage = null;
    target.layoutZhaochewei = null;
    target.layoutFabucheweiTab = null;
    target.layoutCheweiquan = null;
    target.imgTouxiang = null;
    target.tvUserName = null;
    target.layoutUser = null;
    target.layoutChePai = null;
    target.layoutJiLu = null;
    target.layoutQianBao = null;
    target.layoutKeFu = null;
    target.layoutSheZhi = null;
    target.layoutRight = null;
    target.layoutDrawerLayout = null;
    target.layoutChuZuCheWei = null;
    target.imgXiaoxi = null;
    target.layoutYaoqin = null;

    // Each anonymous listener captures target, so clearing the listeners keeps the views from
    // holding the activity reachable.
    topBarLeftView.setOnClickListener(null);
    topBarLeftView = null;
    topBarMessageView.setOnClickListener(null);
    topBarMessageView = null;
    zhaoCheWeiView.setOnClickListener(null);
    zhaoCheWeiView = null;
    fabuCheWeiTabView.setOnClickListener(null);
    fabuCheWeiTabView = null;
    cheWeiQuanView.setOnClickListener(null);
    cheWeiQuanView = null;
    userView.setOnClickListener(null);
    userView = null;
    chePaiView.setOnClickListener(null);
    chePaiView = null;
    jiLuView.setOnClickListener(null);
    jiLuView = null;
    qianBaoView.setOnClickListener(null);
    qianBaoView = null;
    keFuView.setOnClickListener(null);
    keFuView = null;
    sheZhiView.setOnClickListener(null);
    sheZhiView = null;
    chuZuCheWeiView.setOnClickListener(null);
    chuZuCheWeiView = null;
    yaoQinView.setOnClickListener(null);
    yaoQinView = null;

    // Cleared last so the guard at the top rejects any later call.
    this.target = null;
  }
}
