/*
 * Main screen that hosts a map fragment and a CheWeiQuanFragment in one container and switches
 * between them with three bottom tabs, two of which share the map fragment in different
 * bottom-panel states. A right-hand drawer offers account and service links, and most of them send
 * a logged-out user to the login page instead. tabType records the active tab so that repeated
 * taps do nothing. pendingLogin defers opening login until the drawer has closed. On each resume,
 * refreshUserInfo repaints the drawer header and the message icon from the current login state.
 */
package com.garrovia.ld.dahuangfeng.view.menu.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.MyApplication;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseActivity;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.ShareUtil;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.FormatUtils;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ImageLoader;
import com.garrovia.ld.dahuangfeng.util.order.OrderStatusHelper;
import com.garrovia.ld.dahuangfeng.util.order.SoundPlayer;
import com.garrovia.ld.dahuangfeng.util.order.VersionChecker;
import com.garrovia.ld.dahuangfeng.view.menu.chepai.ChePaiListNewActivity;
import com.garrovia.ld.dahuangfeng.view.menu.jilu.JiLuActivity;
import com.garrovia.ld.dahuangfeng.view.menu.qianbao.WoDeQianBaoActivity;
import com.garrovia.ld.dahuangfeng.view.menu.shezhi.SheZhiActivity;
import com.garrovia.ld.dahuangfeng.view.menu.xiaoxi.XiaoXiMainListActivity;
import com.jaeger.library.StatusBarUtil;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 主页面
 */
public class MainTabActivity extends BaseActivity {

	@BindView(R.id.tv_title)
	public TextView tvTitle;
	@BindView(R.id.img_xiaoxi)
	public ImageView imgXiaoxi;
	@BindView(R.id.layout_chePai)
	LinearLayout layoutChePai;
	@BindView(R.id.layout_qianBao)
	LinearLayout layoutQianBao;
	@BindView(R.id.layout_chuZuCheWei)
	LinearLayout layoutChuZuCheWei;
	@BindView(R.id.layout_jiLu)
	LinearLayout layoutJiLu;
	@BindView(R.id.layout_keFu)
	LinearLayout layoutKeFu;
	@BindView(R.id.img_touxiang)
	ImageView imgTouxiang;
	@BindView(R.id.tv_userName)
	TextView tvUserName;
	@BindView(R.id.layout_user)
	LinearLayout layoutUser;
	@BindView(R.id.layout_drawerLayout)
	DrawerLayout layoutDrawerLayout;
	@BindView(R.id.layout_zhaochewei)
	LinearLayout layoutZhaochewei;
	@BindView(R.id.layout_fabuchewei_tab)
	LinearLayout layoutFabucheweiTab;
	@BindView(R.id.layout_cheweiquan)
	LinearLayout layoutCheweiquan;
	@BindView(R.id.layout_sheZhi)
	LinearLayout layoutSheZhi;
	@BindView(R.id.layout_topBar_left)
	LinearLayout layoutTopBarLeft;
	@BindView(R.id.layout_topBar_message)
	LinearLayout layoutTopBarMessage;
	@BindView(R.id.layout_right)
	LinearLayout layoutRight;
	@BindView(R.id.layout_yaoqin)
	LinearLayout layoutYaoqin;

	/**
	 * The currently selected bottom tab; each tab handler in onClick compares against it, so
	 * tapping the active tab repeats no work, and loadData starts it at TabZhaoCheWei.
	 */
	public ShareUtil.ParkingSpaceTab tabType;
	private VersionChecker versionChecker;
	private SoundPlayer soundPlayer;
	/**
	 * Set when a logged-out user taps the drawer header; the drawer-closed callback consumes it,
	 * so login opens after the close and only once per tap.
	 */
	private boolean pendingLogin;

	/**
	 * Index 0 holds the map fragment and index 1 the CheWeiQuanFragment, whether freshly created
	 * or recovered in initData; the tab handlers rely on that order.
	 */
	private SupportFragment[] fragments = new SupportFragment[2];

	@Override
	protected int getLayoutId() {
		return R.layout.activity_main_tab;
	}

	@Override
	protected void afterInitData() {
		// Tints the status bar for the drawer layout with primary_dark; the trailing 0 is the
		// status bar alpha argument.
		StatusBarUtil.setColorForDrawerLayout(activity, layoutDrawerLayout, ContextCompat.getColor(activity, R.color.primary_dark), 0);
	}

	/**
	 * Looks the fragment up on every call instead of caching it, so the result stays current after
	 * fragments are restored; it is null if none has been loaded.
	 */
	public MainMapFragment getMapFragment() {
		return findFragment(MainMapFragment.class);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// After a recreation the fragments come back on their own, and the code treats finding the
		// map fragment as meaning both were restored; loading them again would stack duplicates in
		// the container.
		SupportFragment mapFragment = findFragment(MainMapFragment.class);
		if (mapFragment == null) {
			fragments[0] = MainMapFragment.newInstance();
			fragments[1] = CheWeiQuanFragment.newInstance();
			// The 0 is the index of the fragment shown first, so the map is visible and
			// CheWeiQuanFragment starts hidden, matching the initial TabZhaoCheWei state set in
			// loadData.
			loadMultipleRootFragment(R.id.layout_fragemnt, 0, fragments[0], fragments[1]);
		} else {
			fragments[0] = mapFragment;
			fragments[1] = findFragment(CheWeiQuanFragment.class);
		}
	}

	@Override
	protected void loadData() {
		soundPlayer = new SoundPlayer();
		soundPlayer.playDiaoluoSound();

		versionChecker = new VersionChecker(activity);
		versionChecker.check();

		pendingLogin = false;

		tvTitle.setText("定位中...");
		tabType = ShareUtil.ParkingSpaceTab.TabZhaoCheWei;
		selectTab(layoutZhaochewei);

		layoutDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
			@Override
			public void onDrawerSlide(View drawerView, float slideOffset) {
			}

			@Override
			public void onDrawerOpened(View drawerView) {
			}

			@Override
			public void onDrawerClosed(View drawerView) {
				// open the login page once the drawer has finished closing
				if (pendingLogin) {
					// Reset before navigating so that a later close of the drawer, for example by
					// a logged-in user, does not open login again.
					pendingLogin = false;
					Navigator.openLogin();
				}
			}

			@Override
			public void onDrawerStateChanged(int newState) {

			}
		});
	}

	/**
	 * Every tab is reset to white before the chosen one gets the highlighted shape, so exactly one
	 * tab looks selected whichever tab was highlighted before.
	 */
	private void selectTab(LinearLayout tab) {
		layoutZhaochewei.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
		layoutFabucheweiTab.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
		layoutCheweiquan.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));

		tab.setBackground(ContextCompat.getDrawable(activity, R.drawable.primary_yuan_shape));
	}

	@OnClick({R.id.layout_topBar_left, R.id.layout_zhaochewei, R.id.layout_fabuchewei_tab, R.id.layout_cheweiquan, R.id.layout_chePai, R.id.layout_jiLu, R.id.layout_user, R.id.layout_keFu, R.id.layout_topBar_message, R.id.layout_chuZuCheWei, R.id.layout_qianBao, R.id.layout_sheZhi, R.id.layout_yaoqin})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.layout_topBar_left:
				// The drawer opens only for a logged-in user; a logged-out tap goes straight to
				// login.
				if (Navigator.isLoggedIn()) {
					layoutDrawerLayout.openDrawer(layoutRight);
				} else {
					Navigator.openLogin();
				}
				break;
			case R.id.layout_zhaochewei:
				if (tabType != ShareUtil.ParkingSpaceTab.TabZhaoCheWei) {
					tabType = ShareUtil.ParkingSpaceTab.TabZhaoCheWei;
					// The find and publish tabs both show fragments[0] and differ only in the
					// bottom panel state passed (5 here, 2 for publish) and in whether the filter
					// panel is shown.
					getMapFragment().bottomPanelSwitcher.setState(5);
					getMapFragment().showFilterPanel();
					// showHideFragment takes the fragment to show first and the one to hide
					// second.
					showHideFragment(fragments[0], fragments[1]);
					selectTab(layoutZhaochewei);
				}
				break;
			case R.id.layout_fabuchewei_tab:
				if (tabType != ShareUtil.ParkingSpaceTab.TabFaBuCheWei) {
					tabType = ShareUtil.ParkingSpaceTab.TabFaBuCheWei;
					getMapFragment().bottomPanelSwitcher.setState(2);
					showHideFragment(fragments[0], fragments[1]);
					getMapFragment().hideFilterPanel();
					selectTab(layoutFabucheweiTab);
				}
				break;
			case R.id.layout_cheweiquan:
				if (tabType != ShareUtil.ParkingSpaceTab.TabCheWeiQuan) {
					tabType = ShareUtil.ParkingSpaceTab.TabCheWeiQuan;
					// Only this tab shows fragments[1]; the map fragment's panel state is left
					// alone because the next map tab sets its own state.
					showHideFragment(fragments[1], fragments[0]);
					selectTab(layoutCheweiquan);
				}
				break;
			case R.id.layout_user:
				if (Navigator.isLoggedIn()) {
					Navigator.openPersonalCenter(activity);
				} else {
					// The header sits inside the open drawer, so login is deferred: the flag is
					// set, the drawer closes, and onDrawerClosed opens login.
					pendingLogin = true;
					layoutDrawerLayout.closeDrawer(layoutRight);
				}

				break;
			case R.id.layout_keFu:
				OrderStatusHelper.callPhone(activity);
				break;
			case R.id.layout_sheZhi:
				// Settings opens without a login check, unlike the ids handled in the default
				// branch.
				startActivity(new Intent(activity, SheZhiActivity.class));
				break;
			default:
				// Every id not matched above needs a signed-in user; a logged-out tap opens login
				// and returns before the inner switch.
				if (!Navigator.isLoggedIn()) {
					Navigator.openLogin();
					return;
				} else {
					switch (view.getId()) {
						case R.id.layout_topBar_message:
							startActivity(new Intent(activity, XiaoXiMainListActivity.class));
							break;
						case R.id.layout_chePai:
							startActivity(new Intent(activity, ChePaiListNewActivity.class));
							break;
						case R.id.layout_jiLu:
							startActivity(new Intent(activity, JiLuActivity.class));
							break;
						case R.id.layout_chuZuCheWei:
							Navigator.openWebPage(activity, UrlConstants.ownerListPageUrl, "出租车位");
							break;
						case R.id.layout_qianBao:
							startActivity(new Intent(activity, WoDeQianBaoActivity.class));
							break;
						case R.id.layout_yaoqin:
							Navigator.openWebPage(activity, UrlConstants.invitePageUrl, "邀请");
							break;
					}
				}

		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		refreshUserInfo();
	}

	/**
	 * Called from onResume, so a login or logout done on another screen shows up when the user
	 * comes back.
	 */
	protected void refreshUserInfo() {
		if (Navigator.isLoggedIn()) {
			tvUserName.setText(Navigator.getUser().getLogin());
			ImageLoader.loadImageWithPlaceholder(Navigator.getUser().getImageUrl(), imgTouxiang);
			// Any non-empty string stored under isMeassage selects img_m1 for the message icon; a
			// missing or empty value selects img_0, the same icon used when logged out.
			if (MyApplication.getPreferences().getString("isMeassage", "").isEmpty()) {
				imgXiaoxi.setImageDrawable(FormatUtils.getDrawable(R.drawable.img_0));
			} else {
				imgXiaoxi.setImageDrawable(FormatUtils.getDrawable(R.drawable.img_m1));
			}
		} else {
			tvUserName.setText("未登录");
			ImageLoader.loadImageWithPlaceholder(R.drawable.img_60, imgTouxiang);
			imgXiaoxi.setImageDrawable(FormatUtils.getDrawable(R.drawable.img_0));
		}
	}

	// back closes the drawer first; otherwise a second press within 2 seconds exits
	@Override
	protected void finishActivity() {
		// Checks only the drawer at the start edge.
		if (layoutDrawerLayout.isDrawerOpen(Gravity.START)) {
			layoutDrawerLayout.closeDrawer(Gravity.START);
		} else if (System.currentTimeMillis() - ShareUtil.lastClickTime < 2000) {
			finish();
		} else {
			ShareUtil.lastClickTime = System.currentTimeMillis();
			Toast.makeText(this, "再按一次退出App", Toast.LENGTH_SHORT).show();
		}
	}

}
