/*
 * Shows a published parking spot on a map and switches between two states. While nobody has taken
 * it, the screen shows a per-second wait clock; once a driver has taken it, it shows the driver
 * card, an arrival countdown and the route. loadData reads the FaBuModel from the intent, adds the
 * spot marker and calls updateOrderStatus to pick the state. Chat batches go through
 * onMessagesReceived to the shared handler, which parses each one as a ChangeLocation. Type 1
 * replaces orderModel, type 0 moves the driver icon, type 3 draws the route once and type 5 leaves
 * the screen. loadData uses the aMap that initData gets from the map view, so initData must run
 * first.
 */
package com.garrovia.ld.dahuangfeng.view.chewei.fabu;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.ConfirmDialog;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarActivity;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.ChangeLocation;
import com.garrovia.ld.dahuangfeng.model.EventModel;
import com.garrovia.ld.dahuangfeng.model.FaBuModel;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.util.ChatMessageListener;
import com.garrovia.ld.dahuangfeng.util.LoadingDialogManager;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.FormatUtils;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ImageLoader;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ToastHelper;
import com.garrovia.ld.dahuangfeng.util.order.CarMarkerAnimator;
import com.garrovia.ld.dahuangfeng.util.order.TimerScheduler;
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

/**
 * 车位发布中的地图页面, 车主抢单之后展示车主信息和行程
 */
public class FaBuZhongMapActivity extends BaseTopBarActivity implements AMap.InfoWindowAdapter, ChatMessageListener.MessageCallback {
    @BindView(R.id.mapview_main)
    MapView mapviewMain;
    @BindView(R.id.time_view)
    CountdownView timeView;
    @BindView(R.id.layout_time)
    LinearLayout layoutTime;
    @BindView(R.id.tv_resTime)
    TextView tvResTime;
    @BindView(R.id.layout_resTime)
    LinearLayout layoutResTime;
    @BindView(R.id.img_touxiang)
    ImageView imgTouxiang;
    @BindView(R.id.tv_chepai)
    TextView tvChepai;
    @BindView(R.id.rating_pingfen)
    SimpleRatingBar ratingPingfen;
    @BindView(R.id.tv_pingfen)
    TextView tvPingfen;
    @BindView(R.id.tv_nicheng)
    TextView tvNicheng;
    @BindView(R.id.img_dianhua)
    ImageView imgDianhua;
    @BindView(R.id.tv_quxiao)
    TextView tvQuxiao;
    @BindView(R.id.tv_bangzhu)
    TextView tvBangzhu;
    @BindView(R.id.tv_tixing)
    TextView tvTixing;
    @BindView(R.id.layout_chezhu)
    LinearLayout layoutChezhu;
    /**
     * 司机的图标
     */
    private CarMarkerAnimator driverMarker;

    private ConfirmDialog cancelDialog;
    /**
     * 提醒车主付费的dialog
     */
    private ConfirmDialog remindDialog;

    /**
     * Current order. Set in loadData and replaced whenever a type-1 chat message carries a new
     * FaBuModel; the handler, dialogs and clicks all read it.
     */
    private FaBuModel orderModel;

    /**
     * Fetched once in initData; every map call in loadData and later depends on it being non-null.
     */
    private AMap aMap;
    /**
     * 已经等待的时间(毫秒)
     */
    private long elapsedMillis;

    /**
     * 消息接收工具类
     */
    private ChatMessageListener chatReceiver;

    /**
     * Built in initHandler and given to the TimerScheduler. Its cases switch on arg1, not on what.
     */
    private Handler handler;
    /**
     * 车主预计到达的剩余秒数
     */
    private long remainingSeconds;

    /**
     * 计时器, 通过handler发送计时消息
     */
    private TimerScheduler timer;

    /**
     * Text view of the most recently built info window. It stays null until getInfoWindow runs,
     * which is why updateEstimatedTime checks it.
     */
    private TextView infoWindowText;

    /**
     * Raw route points from a type-3 message; buildRoutePoints turns them into map coordinates.
     */
    private List<ChangeLocation.Location> routeLocations;
    /**
     * Null or empty means no route has been drawn yet. That state keeps route requests going to
     * the driver and lets a type-3 message draw the route.
     */
    private List<LatLng> routePoints;
    private ConfirmDialog forceCancelDialog;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_fabuzhongmap;
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    protected void loadData() {
        aMap.setInfoWindowAdapter(this);
        driverMarker = new CarMarkerAnimator(aMap);
        // The handler must exist before the TimerScheduler is built, because the scheduler is
        // given the handler.
        initHandler();
        // 计时器
        timer = new TimerScheduler(handler);
        // 接收消息
        chatReceiver = new ChatMessageListener(this);

        orderModel = (FaBuModel) getIntent().getSerializableExtra("Model");
        // With no model the screen closes, and the marker, state and dialogs below are never set
        // up.
        if (orderModel == null) {
            finish();
            ToastHelper.showDataError();
        } else {
            moveCameraTo(orderModel.getLatitude(), orderModel.getLongitude());
            addOrderMarker();
            updateOrderStatus(orderModel);
            setRightText("最小化");
            showLeftText("取消车位");
            initDialogs();
        }
    }

    /**
     * All timer and chat updates reach the views here, on the thread that created the handler.
     * arg1 picks the work: 0 adds one second to the wait clock, 1 handles a chat batch, and 3
     * takes a minute off the arrival estimate.
     */
    private void initHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                switch (msg.arg1) {
                    /**
                     * 更新已经过去的时间
                     */
                    case 0:
                        // Each tick adds 1000 ms to the value that startElapsedTimer seeded from
                        // the server times.
                        elapsedMillis += 1000;
                        timeView.updateShow(elapsedMillis);
                        break;
                    /**
                     * 收到车主发送过来的消息
                     */
                    case 1:
                        // The cast matches what onMessagesReceived stores in obj.
                        List<EMMessage> list = (List<EMMessage>) msg.obj;
                        for (int i = 0; i < list.size(); i++) {
                            ChangeLocation changeLocation = null;
                            try {
                                Logger.d("收到消息: " + list.get(i).getStringAttribute("Bumblebee"));
                                // The payload is JSON in the message's string attribute
                                // "Bumblebee". A HyphenateException or JsonSyntaxException leaves
                                // changeLocation null.
                                changeLocation = new Gson().fromJson(list.get(i).getStringAttribute("Bumblebee"), ChangeLocation.class);
                            } catch (HyphenateException | JsonSyntaxException e) {
                                ToastHelper.showToast("传过来的消息 转json错误");
                            }
                            // A message whose attribute yields no ChangeLocation is skipped, and the
                            // rest of this batch is still handled.
                            if (changeLocation == null) continue;

                            // Type 1 carries a fresh order as JSON in data. It replaces orderModel
                            // before the id check below, so that check compares against the new
                            // order, and updateOrderStatus may switch the screen to the driver
                            // view.
                            if (changeLocation.getType() == 1) {
                                try {
                                    FaBuModel model = new Gson().fromJson(changeLocation.getData(), FaBuModel.class);
                                    orderModel = model;
                                    updateOrderStatus(orderModel);
                                } catch (JsonSyntaxException e) {
                                    ToastHelper.showDataError();
                                }
                            }
                            Logger.d("SendId: " + changeLocation.getSendId() + ("  Orderid: ") + orderModel.getOrderid());
                            // A message whose sendId differs from the current order id is skipped
                            // too.
                            if (changeLocation.getSendId() != orderModel.getOrderid()) {
                                continue;
                            }

                            // Types 0, 3 and 5 act here; type 1 was handled above, and any other
                            // type does nothing.
                            switch (changeLocation.getType()) {
                                case 0:
                                    // 还没绘制路径??? 发送消息让导航吧路径给过来
                                    requestRouteIfEmpty();
                                    // Each type-0 message carries the driver's current position,
                                    // and driverMarker moves the car icon there.
                                    LatLng latlng = new LatLng(changeLocation.getLocation().getLatitude(), changeLocation.getLocation().getLongitude());
                                    // 更新小车位置
                                    driverMarker.updatePosition(latlng);
                                    break;
                                case 3:
                                    Logger.d("需要的路径的消息被发来了:" + changeLocation.toString());
                                    // 未绘制过路径, 才会开始绘制
                                    if (routePoints == null || routePoints.size() == 0) {
                                        routeLocations = changeLocation.getmList();
                                        drawRoute();
                                    }
                                    break;
                                // Type 5 means the driver complained about the trip; the user is
                                // told and sent to the main tab.
                                case 5:
                                    ToastHelper.showToast("该行程被车主投诉,已取消,请等待客服处理!");
                                    finishActivity();
                                    break;
                            }
                        }
                        break;
                    // Minute tick: ask for the route if it is still missing, then subtract 60 s
                    // and clamp at zero. For example 90 s becomes 30 s, and the next tick gives
                    // -30, clamped to 0.
                    case 3:
                        // 还没绘制路径??? 发送消息让导航吧路径给过来
                        requestRouteIfEmpty();
                        remainingSeconds -= 60;
                        if (remainingSeconds < 0) {
                            remainingSeconds = 0;
                        }
                        updateEstimatedTime();
                        break;
                }
            }
        };
    }

    /**
     * 请求获取路径,如果路径数据现在没有的话
     */
    private void requestRouteIfEmpty() {
        // Sends a type-2 ChangeLocation for this order to the driver id. It repeats on every
        // type-0 message and minute tick until a route arrives.
        if (routePoints == null || routePoints.size() == 0) {
            Logger.d("还没绘制路径??? 发送消息让导航吧路径给过来");
            Navigator.sendLocationMessage(new ChangeLocation(2, null, orderModel.getOrderid()), orderModel.getDriverid());
        }
    }

    private void addOrderMarker() {
        MarkerOptions markerOptions = new MarkerOptions();
        // The spot marker shows no info window.
        markerOptions.infoWindowEnable(false);
        markerOptions.position(new LatLng(orderModel.getLatitude(), orderModel.getLongitude()));
        // 在订单位置添加图标
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_32)));
        aMap.addMarker(markerOptions);
    }

    @Override
    public void onMessagesReceived(List<EMMessage> list) {
        // Hands the batch to the handler with arg1 1, so every view change from chat runs in
        // handleMessage.
        Message message = new Message();
        message.arg1 = 1;
        message.obj = list;
        handler.sendMessage(message);
    }

    /**
     * 根据订单信息更新页面
     */
    private void updateOrderStatus(FaBuModel model) {
        // The literal text "null" in the phone field counts the same as a missing phone.
        if (model.getPhone() != null && !model.getPhone().equals("null")) {// 有车主接单了
            // Seconds until arrival. For example estarrivetime 1000 and currenttime 400 give 600
            // s, shown as 10 minutes.
            remainingSeconds = (model.getEstarrivetime() - model.getCurrenttime()) ;
            setTitle("被抢单—行程中");
            getLeftLayout().setVisibility(View.GONE);
            layoutTime.setVisibility(View.GONE);
            layoutResTime.setVisibility(View.VISIBLE);
            layoutChezhu.setVisibility(View.VISIBLE);
            ImageLoader.loadImageWithPlaceholder(model.getImageUrl(), imgTouxiang);
            tvChepai.setText(model.getCarno());
            tvNicheng.setText(model.getNickName());
            tvPingfen.setText(model.getScore() + "");
            ratingPingfen.setRating((float) model.getScore());
            updateEstimatedTime();
            timer.startMinuteTimer();
        } else {
            setTitle("车位发布中");
            getLeftLayout().setVisibility(View.VISIBLE);
            layoutTime.setVisibility(View.VISIBLE);
            layoutResTime.setVisibility(View.GONE);
            layoutChezhu.setVisibility(View.GONE);
            startElapsedTimer();// 每隔一秒,更新已经 等待车主的时间
        }
    }

    /**
     * 刷新预计到达时间
     */
    private void updateEstimatedTime() {
        // The minute count comes from getRemainingMinutes, which never drops below 1. When the
        // estimate reaches 0 the text still says 1 minute.
        tvResTime.setText("车主正努力赶来，请您耐心等待。请在" + getRemainingMinutes() + "分钟内到达。出行不易，请互相多多体谅，发扬风格，营造更美好的社会。");
        Spannable spannableString = new SpannableString(tvResTime.getText());
        // The minute digits start at index 17, right after the 17-character prefix
        // "车主正努力赶来，请您耐心等待。请在", and the span ends at 17 plus the digit count, so both spans cover
        // only the number. With 12 minutes they run from 17 to 19. Changing the prefix text shifts
        // this offset.
        spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(15)), 17, 17 + ("" + getRemainingMinutes()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(FormatUtils.getColor(R.color.b2)), 17, 17 + ("" + getRemainingMinutes()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvResTime.setText(spannableString);
        // Keeps an open info window showing the same minute count as the banner.
        if (infoWindowText != null) {
            infoWindowText.setText("剩余" + getRemainingMinutes() + "分钟");
        }
    }

    /**
     * 已经等待的时间 计时器
     */
    private void startElapsedTimer() {
        // Server times are in seconds, so the difference is scaled to milliseconds. An order
        // published 100 s before currenttime starts the clock at 100000 ms.
        elapsedMillis = (orderModel.getCurrenttime() - orderModel.getPublishtime()) * 1000;
        timeView.updateShow(elapsedMillis);
        timer.startSecondTimer();
    }

    @Override
    protected void finishActivity() {
        // Leaving this screen, by minimize, cancel or complaint, opens the main tab through
        // Navigator instead of calling finish.
        Navigator.openMainTab(activity);
    }

    private void moveCameraTo(double latitude, double longitude) {
        // Centers on the spot at zoom level 15.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15));
    }

    /**
     * 画出行程的路径,并缩放到合适的比例
     */
    private void drawRoute() {
        // Storing the points makes routePoints non-empty, which stops further route requests and
        // ignores later type-3 messages. An empty route list leaves it empty, so the requests keep
        // going.
        routePoints = buildRoutePoints();
        aMap.addPolyline(new PolylineOptions().addAll(routePoints)
                .useGradient(true)
                .color(Color.argb(255, 33, 129, 239)).width(18));
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        for (int i = 0; i < routePoints.size(); i++) {
            boundsBuilder.include(routePoints.get(i));
        }
        // The camera fits every route point with 200 px of padding.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 200));
    }

    /**
     * 构建行程的路线节点
     */
    public List<LatLng> buildRoutePoints() {
        List<LatLng> routePoints = new ArrayList<>();
        // routeLocations must already be set; drawRoute calls this after a type-3 message has
        // filled it.
        for (int i = 0; i < routeLocations.size(); i++) {
            routePoints.add(new LatLng(routeLocations.get(i).getLatitude(), routeLocations.get(i).getLongitude()));
        }
        return routePoints;
    }

    @OnClick({R.id.img_dianhua, R.id.tv_quxiao, R.id.tv_bangzhu, R.id.tv_tixing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_dianhua:
                PhoneUtils.dial(orderModel.getPhone());
                break;
            case R.id.tv_quxiao:// 强制取消
                // A null canceltimes or the string "0" means no forced cancellations are left; any
                // other string opens the confirmation dialog.
                if (orderModel.getCanceltimes() == null || orderModel.getCanceltimes().equals("0")) {
                    ToastHelper.showToast("您已经没有强制取消机会了!");
                } else {
                    forceCancelDialog.show();
                }
                break;
            case R.id.tv_bangzhu:
                // The order id is passed as a string.
                Navigator.openComplaintActivity(activity, orderModel.getPhone(), orderModel.getOrderno(), orderModel.getOrderid() + "");
                break;
            case R.id.tv_tixing:// 提醒车主 点击支付
                remindDialog.show();
                break;
        }
    }

    private void initDialogs() {
        // The right top-bar action (minimize) leaves without cancelling; the left action asks
        // before cancelling.
        setRightClickListener(new BaseTopBarActivity.RightClickListener() {
            @Override
            public void onClick() {
                finishActivity();
            }
        });
        setLeftClickListener(new BaseTopBarActivity.LeftClickListener() {
            @Override
            public void onClick() {
                cancelDialog.show();
            }
        });

        // The dialogs are assigned after the listeners that show them are registered. That works
        // because those listeners only read the fields when clicked.
        cancelDialog = new ConfirmDialog(activity).setTitle("取消车位").setMessage("车主可能马上就会抢单哦~").setRightText("再等等").setLeftText("不等了");
        remindDialog = new ConfirmDialog(activity).setTitle("提醒车主付费").setMessage("请确认车主到达后再进行本操作,虚假操作一经核实将会被封号。").setLeftText("返回").setRightText("确定");
        // The title embeds the remaining count from the order at this moment. A later type-1 order
        // update does not rebuild it.
        forceCancelDialog = new ConfirmDialog(activity).setTitle("您本日剩余可取消" + orderModel.getCanceltimes() + "次").setMessage("强制取消将会影响您的匹配优先级。您确认要强制取消吗?").setLeftText("强制取消").setRightText("再考虑下");

        // On the cancel dialog the left button ("不等了") carries out the cancellation.
        cancelDialog.setOnLeftClickListener(new ConfirmDialog.OnDialogLeftClickListener() {
            @Override
            public void onLeftClick(Object data) {
                cancelParking();
            }
        });

        remindDialog.setOnRightClickListener(new ConfirmDialog.OnDialogRightClickListener() {
            @Override
            public void onRightClick(Object data) {
                // A type-4 message tied to this order id goes to the driver when the user confirms
                // the payment reminder.
                Navigator.sendLocationMessage(new ChangeLocation(4, null, orderModel.getOrderid()), orderModel.getDriverid());
            }
        });
        forceCancelDialog.setOnLeftClickListener(new ConfirmDialog.OnDialogLeftClickListener() {
            @Override
            public void onLeftClick(Object data) {
                cancelParking();
            }
        });
    }

    /**
     * 取消车位
     */
    private void cancelParking() {
        // The loading dialog is dismissed only in onData.
        LoadingDialogManager.getInstance().showLoading(activity);
        // Cancels any requests tagged with this activity before posting.
        OkGo.getInstance().cancelTag(this);
        OkGo.post(UrlConstants.cancelParkingsUrl).params("id", orderModel.getId()).execute(new LoadCallback<HttpResResponse<FaBuModel>>() {

                    @Override
                    protected void onData(HttpResResponse<FaBuModel> response, Call call, Response rawResponse) {
                        LoadingDialogManager.getInstance().dismissDialog();
                        // The server's message is shown, and then the screen leaves for the main
                        // tab.
                        ToastHelper.showToast(response.getMessage());
                        finishActivity();
                    }
                });
    }

    //*-------------------Activity 生命周期--------------------------*//


    @Override
    protected void onPause() {
        super.onPause();
        // The MapView has to be told of each lifecycle step in turn.
        mapviewMain.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapviewMain.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapviewMain.onDestroy();
        // Unregisters the chat listener and stops the timers built on the handler.
        chatReceiver.unregisterListener();
        timer.stopAll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapviewMain.onResume();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mapviewMain.onCreate(savedInstanceState);// 在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        // aMap is fetched only once; loadData relies on it.
        if (aMap == null) {
            aMap = mapviewMain.getMap();
        }
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected void handleEvent(EventModel event) {
        // Event code 6 sends the user to the main tab.
        if (event.getCode() == 6) {
            Navigator.openMainTab(activity);
        }
    }

    /**
     * 生成Marker的信息窗口
     */
    @Override
    public View getInfoWindow(Marker marker) {
        // Each call inflates a new view and replaces infoWindowText, so later updates reach only
        // the newest window.
        View v = getLayoutInflater().inflate(R.layout.marker_time, null);
        infoWindowText = v.findViewById(R.id.tv_time);
        infoWindowText.setText("剩余" + getRemainingMinutes() + "分钟");
        return v;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    private int getRemainingMinutes() {
        // Whole minutes rounded down, but never below 1. So 119 s gives 1, 600 s gives 10, and 0 s
        // still gives 1.
        int minutes = (int) (remainingSeconds / 60);
        if (minutes < 1) minutes = 1;
        return minutes;
    }
}
