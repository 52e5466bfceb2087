/*
 * Exposes native functions to JavaScript under the module name CustomModule and answers through
 * device events on RCTDeviceEventEmitter. Calls from JavaScript either emit configuration and user
 * data, send customer-service chat messages through IMSendUtil, or post command strings on
 * EventBus for the hosting activity to act on. The module also subscribes to EventBus itself:
 * incoming chat protobuf messages are stored and pushed to JavaScript, and image paths or files
 * posted back by the activity are sent as picture messages. Registration happens in the two
 * constructors that take a router name and ends in onCatalystInstanceDestroy.
 */
package com.solbedor.yunzhuang.rn.reactnative;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.belletor.im.chattype.MsgContentType;
import com.google.gson.Gson;
import com.solbedor.im.common.protobuf.MessageProto;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.im.bean.queryFriendChatMsg;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.CsUser;
import com.solbedor.yunzhuang.util.IMSendUtil;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.PushToast;
import com.solbedor.yunzhuang.util.Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomModule extends ReactContextBaseJavaModule {
    /**
     * rnType   路由名称类型
     */
    private String routerName = "ASD";
    private String memberId;
    /**
     * Default entry kept when the package passes no non-empty jf_entry.
     */
    private String jf_entry = "jf_home";
    private ReactContext mContext;
    private int type = 1;
    private File file;
    private final int USERHEADER_IMG = 2000;
    private int maxSelect = 9;
    /**
     * qmList collects records built from heartbeat and delivery events. qm holds only the latest
     * chat-type 3 delivery, which getRebackMsg serializes.
     */
    List<queryFriendChatMsg.RecordsBean> qmList = new ArrayList<>();
    queryFriendChatMsg.RecordsBean qm = null;
    List<String> stringList = new ArrayList<>();

    /**
     * This constructor does not register with EventBus, so a module built through it gets no chat,
     * path or file events.
     */
    public CustomModule(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;

    }

    /**
     * 构造函数
     */
    public CustomModule(@Nonnull ReactContext reactContext, String routerName) {
        // The context is cast to ReactApplicationContext for the superclass, so callers must pass
        // one; AndroidReactPackage does.
        super((ReactApplicationContext) reactContext);
        mContext = reactContext;
        this.routerName = routerName;

        //注册EventBus
        EventBus.getDefault().register(this);
    }

    public CustomModule(@Nonnull ReactContext reactContext, String routerName, String jf_entry) {
        super((ReactApplicationContext) reactContext);
        mContext = reactContext;
        this.routerName = routerName;
        this.jf_entry = jf_entry;

        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public String getName() {
        return "CustomModule";
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        // Unregistering when the React instance is torn down stops EventBus from holding this
        // module and calling it after JavaScript is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 获取路由名称类型
     */
    @ReactMethod
    public void routerType() {
        // Replies through an event. JavaScript calls routerType() and listens for getRouterType,
        // which carries the API base URL, channel, stored user id, token, device id and router
        // name.
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("baseUrl", UrlContants.apiBaseUrl);
        writableMap.putString("channel", Utils.getMetaDataValue(mContext, "UMENG_CHANNEL"));
        writableMap.putString("memberId", SPUtils.getInstance().getString("user_id"));
        writableMap.putString("token", SPUtils.getInstance().getString("token"));
        writableMap.putString("deviceid", SPUtils.getInstance().getString("USER_DEVICEID"));
        writableMap.putString("routerType", routerName);

        // jf_entry is left out of the map when null or empty, so the key may be absent on the
        // JavaScript side.
        if(!TextUtils.isEmpty(jf_entry)){
            writableMap.putString("jf_entry", jf_entry);
        }

        mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("getRouterType", writableMap);
        Log.e("xyz>>> baseUrl", "" + UrlContants.apiBaseUrl);
    }

    /**
     * 获取RN跳转到Native的参数
     */
    @ReactMethod
    public void getReactEvent(ReadableArray readableArray) {
        Log.e("xyz>>>", "" + readableArray.toString());
        // The array is read as [type, content]. For example, [1, "hi"] sends the text hi, and [2,
        // path] builds a File from path and sends it; any other type sends nothing. The type also
        // stays in the field type.
        type = readableArray.getInt(0);
        String content = readableArray.getString(1);
        switch (type) {
            case 1:
                // The stored imuser_id and csname values are passed along; csname is written by
                // EventSendReqCustomer.
                IMSendUtil.sendChatMessage(mContext, null, content, null, type, SPUtils.getInstance().getString("imuser_id")
                        , SPUtils.getInstance().getString("csname"), null, null, null);
                break;
            case 2:

                // A file is built from the path in content.
                if (file != null) {
                    IMSendUtil.sendChatMessage(mContext, FileUtils.getFileByPath(content), null, content, type, SPUtils.getInstance().getString("imuser_id")
                            , SPUtils.getInstance().getString("csname"), null, null, null);
                } else {
                    File file = FileUtils.getFileByPath(content);
                    IMSendUtil.sendChatMessage(mContext, file, null, content, type
                            , SPUtils.getInstance().getString("imuser_id"), SPUtils.getInstance().getString("csname"), null, null, null);
                }

                break;
        }
    }

    @ReactMethod
    public void androidJumpTransfer(int type) {
        JumpUtil.openRnJumpLink(type);
    }

    /**
     * 把收到的消息发送给RN
     */
    @ReactMethod
    public void getRebackMsg() {
        WritableMap writableMap = Arguments.createMap();
        // Gson turns a null qm into the string "null", which is what JavaScript gets before any
        // chat-type 3 message has arrived.
        writableMap.putString("chatMsg", new Gson().toJson(qm));
        System.out.println("xyz>>>" + new Gson().toJson(qm));

        mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("getRebackMsg", writableMap);
    }

    /**
     * 点击获取客服相关信息
     */
    @ReactMethod
    public void EventSendReqCustomer() {
        // The request runs on an io thread and the callbacks on the main thread, so the
        // shared-preference writes and the emit happen on the UI thread.
        HttpClient.Builder.createRelease()
                .selectCsUserDialog(SPUtils.getInstance().getString("token")
                        , JsonUtils.goodsDetailsFullBody(SPUtils.getInstance().getString("USER_DEVICEID"),
                                "0", SPUtils.getInstance().getString("imuser_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<CsUser>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<CsUser> balanceInfo) {
                        // Only code 200 with non-null data updates csname and emits getSysCs with
                        // the customer-service user id. Other codes show the server's message, and
                        // a transport failure shows the service_error toast.
                        if (balanceInfo.getCode() == 200) {
                            try {
                                CsUser csUser = balanceInfo.getData();
                                if (csUser != null) {
                                    SPUtils.getInstance().put("csname", "" + csUser.nickName);
                                    SPUtils.getInstance().put("csname", "" + csUser.userId);

                                    WritableMap writableMap = Arguments.createMap();
                                    writableMap.putString("cs_id", csUser.userId);
                                    mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("getSysCs", writableMap);

                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            PushToast.getInstance().show("", balanceInfo.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLong(R.string.service_error);

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @ReactMethod
    public void sendEvent() {
        WritableMap writableMap = Arguments.createMap();
        // A fixed id of 1 is sent with the stored user id and router name as the sendEvent event.
        writableMap.putInt("id", 1);
        writableMap.putString("memberId", SPUtils.getInstance().getString("user_id") );
        writableMap.putString("routerType", routerName);
        mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("sendEvent", writableMap);



    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageProto.HeartbeatMsgRequest mhlist) {
        // The record built here is local, so it is added to qmList only; the field qm and
        // getRebackMsg are untouched.
        queryFriendChatMsg.RecordsBean qm = new queryFriendChatMsg.RecordsBean();
        qm.setContent(mhlist.getMsg());
        qmList.add(qm);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageProto.DeliveryChatMsgRequest mhlist) {
        // Only chat type 3 deliveries are kept and forwarded; other chat types are dropped.
        if (3 == mhlist.getChatMsg().getChatType()) {
            qm = new queryFriendChatMsg.RecordsBean();
            qm.setContent(mhlist.getChatMsg().getContent());
            qm.setCreateTime(mhlist.getChatMsg().getSendTime() + "");
            qm.setContentType(mhlist.getChatMsg().getContentType());
            // senderId is narrowed to int, so ids outside int range wrap.
            qm.setSenderId((int) mhlist.getChatMsg().getSenderId());

            qmList.add(qm);
            // Each stored message is pushed to JavaScript at once as a getRebackMsg event.
            getRebackMsg();
        }
    }

    /**
     * 选取图片
     * 相册/相机返回的图片路径
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(List<String> mhlist) {

        // Only the first path is used; for example, ["/a.jpg", "/b.jpg"] sends /a.jpg alone. With
        // an empty or null list, the field file keeps whatever it last held.
        this.stringList = new ArrayList<>();
        this.stringList = mhlist;
        if (null != stringList && stringList.size() > 0) {
            file = new File(mhlist.get(0));
        }
        if (file != null) {
            IMSendUtil.sendChatMessage(mContext, file, null, "", MsgContentType.PICTURE.getCode()
                    , SPUtils.getInstance().getString("imuser_id"), SPUtils.getInstance().getString("csname"), null, null, null);
        } else {
            File file = FileUtils.getFileByPath("");
            IMSendUtil.sendChatMessage(mContext, file, null, "", MsgContentType.PICTURE.getCode()
                    , SPUtils.getInstance().getString("imuser_id"), SPUtils.getInstance().getString("csname"), null, null, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(File mhlist) {
        // Any File posted on EventBus is sent as a picture message as is.
        IMSendUtil.sendChatMessage(mContext, mhlist, null, "", MsgContentType.PICTURE.getCode()
                , SPUtils.getInstance().getString("imuser_id"), SPUtils.getInstance().getString("csname"), null, null, null);
    }

    @ReactMethod
    public void RN_goback_native() {
        Log.e("xyz>>>", "關閉");
        // These command strings must match exactly what MyIntegralMallActivity.openPicker compares
        // against. The activity then finishes, opens the camera or opens the picker.
        EventBus.getDefault().post("RN_goback_native");
    }

    @ReactMethod
    public void RN_openCamera() {
        Log.e("xyz>>>", "相机被打开");
        EventBus.getDefault().post("RN_openCamera");
    }

    @ReactMethod
    public void RN_openPicker() {
        EventBus.getDefault().post("RN_openPicker");

    }

    @ReactMethod
    public void RN_GetPickerImage(){

    }

    //RN向Native中传递的值
    @ReactMethod
    public void Toasts(ReadableMap target){
        // The map is cast to ReadableNativeMap so it can be turned into a HashMap. Its name value
        // must be a string or the cast throws.
        ReadableNativeMap readableNativeMap = (ReadableNativeMap) target;
        HashMap<String, Object> map = readableNativeMap.toHashMap();
        Toast.makeText(mContext, (String) map.get("name"), Toast.LENGTH_SHORT).show();
    }

}
