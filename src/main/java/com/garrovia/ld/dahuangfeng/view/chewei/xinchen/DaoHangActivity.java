/*
 * Drives turn-by-turn navigation for a parking order read from the "Model" intent extra. It fills
 * the driver panel and starts two countdowns, then sets up AMap navigation; the broadcaster's
 * callback calculates a route once navigation is ready, then starts GPS guidance and sends the
 * route points to the publisher. Chat messages are passed through a Handler, filtered by order id
 * and mapped to actions by their type code. Dragging the bar to its end reports arrival to the
 * server. initViews reads the bound view fields, so initData must have bound the layout first.
 */
package com.garrovia.ld.dahuangfeng.view.chewei.xinchen;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.NextTurnTipView;
import com.blankj.utilcode.util.PhoneUtils;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.ConfirmDialog;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseSbGaoDeActivity;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.ChangeLocation;
import com.garrovia.ld.dahuangfeng.model.DrivingOrderVMModel;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.util.ChatMessageListener;
import com.garrovia.ld.dahuangfeng.util.LoadingDialogManager;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.FormatUtils;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ImageLoader;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ToastHelper;
import com.garrovia.ld.dahuangfeng.util.navi.MapLockListener;
import com.garrovia.ld.dahuangfeng.util.navi.NaviVoiceBroadcaster;
import com.garrovia.ld.dahuangfeng.util.order.PanelAnimator;
import com.garrovia.ld.dahuangfeng.util.ShareUtil.OrderOperation;
import com.garrovia.ld.dahuangfeng.widget.DragSeekBarView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DaoHangActivity extends BaseSbGaoDeActivity implements ChatMessageListener.MessageCallback, DragSeekBarView.OnMaxProgressListener {

    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.tv_juli)
    TextView tvJuli;
    @BindView(R.id.tv_lukou)
    TextView tvLukou;
    @BindView(R.id.navi_view)
    AMapNaviView naviView;
    @BindView(R.id.layout_shijian1)
    FrameLayout layoutShijian1;
    @BindView(R.id.tv_dianhua)
    TextView tvDianhua;
    @BindView(R.id.img_dianhua)
    ImageView imgDianhua;
    @BindView(R.id.layout_userData)
    LinearLayout layoutUserData;
    @BindView(R.id.img_jiantou)
    ImageView imgJiantou;
    @BindView(R.id.layout_jiantou)
    FrameLayout layoutJiantou;
    @BindView(R.id.time_daojishi1)
    CountdownView timeDaojishi1;
    @BindView(R.id.time_daojishi2)
    CountdownView timeDaojishi2;
    @BindView(R.id.layout_time)
    FrameLayout layoutTime;
    @BindView(R.id.img_touxiang)
    ImageView imgTouxiang;
    @BindView(R.id.tv_pingfen)
    TextView tvPingfen;
    @BindView(R.id.rating_pingfen)
    SimpleRatingBar ratingPingfen;
    @BindView(R.id.tv_quxiaoOrBangZhu)
    TextView tvQuxiaoOrBangZhu;
    @BindView(R.id.img_Start)
    ImageView imgStart;
    @BindView(R.id.myDirectionView)
    NextTurnTipView myDirectionView;
    @BindView(R.id.drag_sb)
    DragSeekBarView dragSb;

    /**
     * Rebuilt on every location update as a type-0 message that carries the current coordinate and
     * the order id.
     */
    private ChangeLocation changeLocation;
    private ChatMessageListener messageReceiver;
    private Handler messageHandler;
    private DrivingOrderVMModel orderModel;
    private boolean shareLocation;//是否把位置和路线发送给发布者
    private AMapNavi aMapNavi;
    protected NaviVoiceBroadcaster navigationHelper;
    private NaviVoiceBroadcaster.NaviCallback naviCallback;
    /**
     * startPoints and endPoints each hold a single point: the driver's position and the parking
     * spot.
     */
    private List<NaviLatLng> startPoints;
    private List<NaviLatLng> endPoints;
    /**
     * Stays null until a route is calculated, and uploadPath() does nothing while it is null.
     */
    private List<NaviLatLng> pathCoords;
    private AMapNaviPath naviPath;

    private ConfirmDialog overtimeDialog;    //超时提醒对话框
    private ConfirmDialog arrivalDialog;     //请确认到达对话框
    private PanelAnimator panelAnimator;

    @Override
    protected void initViews() {
        overtimeDialog = new ConfirmDialog(activity)
                .setTitle("超时提醒")
                .setMessage("您已经超过预约时间,请尽快到达!如遇到问题请联系车位提供者,或者点击下方帮助按钮~")
                .setRightText("确定");
        // Only the first countdown has an end listener, so the overtime dialog appears once even
        // though both countdowns run for the same length.
        timeDaojishi1.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                overtimeDialog.show();
            }
        });
        // Unregistered in onDestroy().
        messageReceiver = new ChatMessageListener(this);
        arrivalDialog = new ConfirmDialog(activity)
                .setTitle("请确认到达")
                .setMessage("车位提供者向您发起了确认已到达申请,确认到达后请滑动下方已到达按钮(为保护您的权益,请不要提前确认到达!)")
                .setRightText("知道了");

        // The Handler must exist before messages arrive, and naviCallback must be built before
        // setCallback, or setCallback would receive null.
        createMessageHandler();
        navigationHelper = NaviVoiceBroadcaster.getInstance();
        createNaviCallback();
        navigationHelper.setCallback(naviCallback);
        navigationHelper.configureVoice();
        dragSb.setOnMaxProgress(this);

        // Every later step reads this model, including fillOrderInfo(), the panel animator and the
        // route endpoints.
        orderModel = (DrivingOrderVMModel) getIntent().getSerializableExtra("Model");
        fillOrderInfo();

        panelAnimator = new PanelAnimator(layoutUserData, layoutJiantou, imgJiantou, layoutTime, orderModel.getParkingtype());
        // The lock state changes only through this listener, which stores the new state and swaps
        // the icon to match.
        naviView.setAMapNaviViewListener(new MapLockListener() {
            @Override
            public void onLockMap(boolean isLock) {
                isMapLocked = isLock;
                updateLockIcon();
            }
        });

        //隐藏地图上多余控件,设置小车,起点,终点样式
        AMapNaviViewOptions options = naviView.getViewOptions();
        options.setLayoutVisible(false);
        options.setCrossDisplayShow(false);
        options.setTrafficBarEnabled(false);
        options.setStartPointBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ip_3));
        options.setEndPointBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ip_2));
        options.setCarBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ip_1));
        naviView.setViewOptions(options);
        //显示下一个路口提示
        myDirectionView.setCustomIconTypes(getResources(), iconResIds);
        naviView.setLazyNextTurnTipView(myDirectionView);

        startPoints = new ArrayList<>();
        // The route starts at the driver's coordinates (me_latitude/me_longitude) and ends at the
        // order's own coordinates.
        startPoints.add(new NaviLatLng(orderModel.getMe_latitude(), orderModel.getMe_longitude()));
        endPoints = new ArrayList<>();
        endPoints.add(new NaviLatLng(orderModel.getLatitude(), orderModel.getLongitude()));

        aMapNavi = AMapNavi.getInstance(activity);
        // Navigation events go to navigationHelper, which hands them on to naviCallback as set
        // earlier in this method.
        aMapNavi.addAMapNaviListener(navigationHelper);
    }

    private void createNaviCallback() {
        naviCallback = new NaviVoiceBroadcaster.NaviCallback() {
            @Override
            public void onNavInfo(NaviInfo naviInfo) {
                // Shows the distance left in the current step with an "m" suffix, for example 350
                // gives "350m".
                tvJuli.setText(naviInfo.getCurStepRetainDistance() + "m");
                tvLukou.setText(naviInfo.getNextRoadName());
            }

            @Override
            public void onInitSuccess() {
                // If strategyConvert throws, strategy stays 0 and route calculation still runs with
                // strategy 0.
                int strategy = 0;
                try {
                    strategy = aMapNavi.strategyConvert(true, false,
                            false, false, false);
                } catch (Exception e) {
                    ToastHelper.showToast("路线规划错误!");
                }
                aMapNavi.calculateDriveRoute(startPoints, endPoints, null, strategy);
            }

            @Override
            public void onRouteCalculated() {
                // Guidance starts first, and the path coordinates are cached before uploadPath()
                // runs, because uploadPath() returns early while pathCoords is null.
                aMapNavi.startNavi(NaviType.GPS);
                naviPath = aMapNavi.getNaviPath();
                pathCoords = naviPath.getCoordList();

                //路线规划成功后,把自己的路线点发送给发布者
                uploadPath();
            }

            @Override
            public void onLocation(AMapNaviLocation location) {
                changeLocation = new ChangeLocation(0, new ChangeLocation.Location(location.getCoord().getLatitude(), location.getCoord().getLongitude()), orderModel.getId());
                // shareLocation is passed with each update; it is false for parking type 1.
                Navigator.sendLocationMessageOptional(changeLocation, orderModel.getPublisherid(), shareLocation);
            }
        };
    }

    /**
     * Starts as true and is then changed only by the MapLockListener.
     */
    private boolean isMapLocked = true;

    /**
     * Shows ip_4 while the map is locked and ip_5 otherwise.
     */
    private void updateLockIcon() {
        if (isMapLocked) {
            imgStart.setImageDrawable(FormatUtils.getDrawable(R.drawable.ip_4));
        } else {
            imgStart.setImageDrawable(FormatUtils.getDrawable(R.drawable.ip_5));
        }
    }

    /**
     * Eighteen icons, sou2 to sou19, handed to myDirectionView in initViews for the next-turn
     * hint.
     */
    private int[] iconResIds = new int[]{R.drawable.sou2, R.drawable.sou3, R.drawable.sou4, R.drawable.sou5
            , R.drawable.sou6, R.drawable.sou7, R.drawable.sou8, R.drawable.sou9, R.drawable.sou10, R.drawable.sou11,
            R.drawable.sou12, R.drawable.sou13, R.drawable.sou14, R.drawable.sou15, R.drawable.sou16, R.drawable.sou17, R.drawable.sou18, R.drawable.sou19};


    /**
     * Any exception while filling the panel finishes the screen and shows a data-error toast.
     */
    private void fillOrderInfo() {
        try {
            // The panel shows a masked number, but the call button dials the full number from the
            // model.
            tvDianhua.setText(FormatUtils.maskPhone(orderModel.getPhone()));
            tvDizhi.setText(orderModel.getGpsaddress() + orderModel.getDetailedaddress() + orderModel.getRemark());
            // Parking type 1 shows "cancel trip", hides the time layout and sends nothing to the
            // publisher. Any other type shows "need help" and the time layout.
            if (orderModel.getParkingtype() == 1) {
                shareLocation = false;
                tvQuxiaoOrBangZhu.setText("取消行程");
                tvQuxiaoOrBangZhu.setTextColor(FormatUtils.getColor(R.color.hong2));
                layoutShijian1.setVisibility(View.GONE);
            } else {
                shareLocation = true;
                layoutShijian1.setVisibility(View.VISIBLE);
                tvQuxiaoOrBangZhu.setText("需要帮助");
                tvQuxiaoOrBangZhu.setTextColor(FormatUtils.getColor(R.color.lv1));
            }

            tvPingfen.setText("" + orderModel.getScore());
            // The score goes through a string to a float, for example 4.5 gives "4.5" and then
            // 4.5f.
            ratingPingfen.setRating(Float.parseFloat("" + orderModel.getScore()));
            ImageLoader.loadImageWithPlaceholder(orderModel.getImageUrl(), imgTouxiang);
            //开始计算时间
            long totalMillis = (orderModel.getEstarrivetime() - orderModel.getTime()) * 1000L;
            timeDaojishi1.start(totalMillis);
            timeDaojishi2.start(totalMillis);
        } catch (Exception e) {
            finish();
            ToastHelper.showDataError();
        }
    }

    @OnClick({R.id.layout_jiantou, R.id.img_Start, R.id.tv_quxiaoOrBangZhu, R.id.img_dianhua})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_jiantou:
                panelAnimator.toggle();
                break;
            // This case does not flip isMapLocked. It refreshes the icon and then shows the route
            // overview if the map is locked, or returns the camera to follow mode if it is not.
            case R.id.img_Start: //是否重新定位
                updateLockIcon();
                if (isMapLocked) {
                    naviView.displayOverview();
                } else {
                    naviView.recoverLockMode();
                }
                break;
            case R.id.tv_quxiaoOrBangZhu:   //取消行程或帮助
                // The same parking-type rule as fillOrderInfo() picks the cancel reasons or the
                // complaint screen.
                if (orderModel.getParkingtype() == 1) {
                    Navigator.openOrderOperation(activity, orderModel.getId() + "", OrderOperation.quxiao);
                } else {
                    Navigator.openComplaint(activity, orderModel);
                }
                break;
            // Dials the unmasked phone number.
            case R.id.img_dianhua:
                PhoneUtils.dial(orderModel.getPhone());
                break;
        }
    }

    /**
     * 导航HElper生命周期方法,别删
     */

    @Override
    protected void onResume() {
        super.onResume();
        naviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the view and stopping the voice broadcaster together keeps navigation from
        // talking while the screen is hidden.
        naviView.onPause();
        navigationHelper.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown stops navigation before destroying it, releases the voice helper, and
        // unregisters the chat listener registered in initViews.
        naviView.onDestroy();
        aMapNavi.stopNavi();
        aMapNavi.destroy();
        navigationHelper.release();
        messageReceiver.unregisterListener();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the @BindView fields resolve, and the
        // map view needs onCreate with the saved state before it is used.
        setContentView(R.layout.activity_daohang);
        ButterKnife.bind(this);
        naviView.onCreate(savedInstanceState);
    }

    @Override
    protected void finishActivity() {
        ToastHelper.showToast("如果要回到首页请点击取消订单~");
    }

    /**
     * Runs when the drag bar reaches its end. It shows a loading dialog and posts the order id to
     * the arrival URL; on data it dismisses the dialog and finishes this screen. Parking type 1
     * then opens the rating step, and any other type opens the charge-end screen.
     */
    @Override
    public void onMaxProgress() {
        //已到达订单
        LoadingDialogManager.getInstance().showLoading(activity);
        OkGo.post(UrlConstants.arriveUrl)
                .params("id", orderModel.getId())
                .execute(new LoadCallback<HttpResResponse<String>>() {
                    @Override
                    protected void onData(HttpResResponse<String> response, Call call, Response rawResponse) {
                        LoadingDialogManager.getInstance().dismissDialog();
                        finish();
                        try {
                            //结束本页面跳转到下一个页面
                            if (orderModel.getParkingtype() == 1) {
                                Navigator.openOrderOperation(activity, orderModel.getId() + "", OrderOperation.pingjia);
                            } else {
                                Navigator.openShouFeiEnd(activity, orderModel);
                            }
                        } catch (Exception e) {
                            ToastHelper.showDataError();
                        }
                    }
                });
    }


    /**
     * 消息处理
     */
    private void createMessageHandler() {
        // The Handler is created in initViews, so messages are handled on the thread that ran
        // initViews. Only arg1 0 is acted on.
        messageHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.arg1) {
                    case 0:
                        List<EMMessage> messages = (List<EMMessage>) msg.obj;
                        ChangeLocation changeLocationModel = null;
                        for (int i = 0; i < messages.size(); i++) {
                            try {
                                // Each message's "Bumblebee" string attribute is parsed as a
                                // ChangeLocation, and a message that fails to read or parse shows
                                // a toast and is skipped.
                                changeLocationModel = new Gson().fromJson(messages.get(i).getStringAttribute("Bumblebee"), ChangeLocation.class);
                            } catch (HyphenateException | JsonSyntaxException ex) {
                                ToastHelper.showToast("传过来的消息 转json错误");
                                continue;
                            }
                            Logger.d("SendId: " + changeLocationModel.getSendId() + "  Orderid: " + orderModel.getId());
                            //跳过不属于本订单的消息
                            if (changeLocationModel.getSendId() != orderModel.getId()) {
                                continue;
                            }
                            // Type 2 resends the route, 4 shows the arrival dialog, 5 shows a
                            // complaint toast and opens the main tab, 7 force-cancels, and any
                            // other type is ignored.
                            switch (changeLocationModel.getType()) {
                                case 2:
                                    uploadPath();
                                    break;
                                case 4:
                                    arrivalDialog.show();
                                    break;
                                case 5:
                                    ToastHelper.showToast("该行程被发布者投诉,已取消,请等待客服处理!");
                                    Navigator.openMainTab(activity);
                                    break;
                                case 7:
                                    forceCancel();
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 强制取消
     */
    private void forceCancel() {
        ToastHelper.showToast("该行程被发布者强制取消,请等待客服处理!");
        Navigator.openMainTab(activity);
    }

    private void uploadPath() {
        if (pathCoords == null) return;
        // A type-3 message carries no single location, only the route's waypoint list.
        ChangeLocation routeMessage = new ChangeLocation(3, null, orderModel.getId());
        routeMessage.setWayPointList(pathCoords);
        Navigator.sendLocationMessageOptional(routeMessage, orderModel.getPublisherid(), shareLocation);   //把路线点发送给发布者
    }

    @Override
    public void onMessagesReceived(List<EMMessage> messages) {
        // The list goes through messageHandler so it is processed on the handler's thread rather
        // than on the caller's.
        Message message = new Message();
        message.arg1 = 0;
        message.obj = messages;
        messageHandler.sendMessage(message);
    }
}
