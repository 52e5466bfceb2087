/*
 * Keeps an MQTT connection open from a foreground service and, once connected, publishes the
 * device's trip location on a 3000 interval through RxTimer. onStartCommand rebuilds the client
 * and connects. ActionListener.onSuccess subscribes to the session topic and starts the location
 * timer. Each tick converts the last GPS fix to AMap coordinates, stores it through SPUtils and
 * reverse-geocodes it, and each successful geocode result calls reportLocation, which assembles
 * JSON from the stored values and publishes it. Static fields let other code call reconnect,
 * isConnected, publish, reportLocation and endRoute without a reference to the service, so those
 * calls depend on onCreate having run.
 */
package com.solbedor.yunzhuang.service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.events.MQTTMessage;
import com.solbedor.yunzhuang.type.RouteType;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.LocationUtils;
import com.solbedor.yunzhuang.util.MQTTUtils;
import com.solbedor.yunzhuang.util.MacAddressUtil;
import com.solbedor.yunzhuang.util.RxTimer;

import java.text.SimpleDateFormat;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MQTTService extends Service {

    public class ActionListener implements IMqttActionListener{

        @Override
        public void onSuccess(IMqttToken iMqttToken) {
            Log.i(TAG, "连接成功");
            try {
                Log.e("dbg>>>", "訂閲號"+topic);
                // Subscription uses QoS 1, and location polling starts only if the subscribe call
                // does not throw.
                mqttClient.subscribe(topic,1);
                requestLocation();
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
            // The throwable is always dereferenced, but the token may be null when initMqttClient
            // reports a failure in the will setup.
            throwable.printStackTrace();
            Log.i(TAG, "onFailure");
        }
    }

    private String serverUri = UrlContants.mqttUrl;
    public static final String TAG = "MQTTService";
    private static MQTTService instance;
    /**
     * Static and shared by publish and isConnected; every start command releases it and creates a
     * new one.
     */
    private static MqttAndroidClient mqttClient;
    private MqttConnectOptions connectOptions;
    private String username = "guest";
    private String password = "YOUR_MQTT_PASSWORD";
    private IMqttActionListener connectListener = new ActionListener();
    private MqttCallback mqttCallback = new CallBack();
    @SuppressLint("MissingPermission")
    private String clientId = "Android-";
    protected static Location location;
    private GeocodeSearch geocodeSearch;

    @SuppressLint("SimpleDateFormat")
    private static String topic = "travel/"+ TimeUtils.getNowString(new SimpleDateFormat("yyyyMMddHHmmssSSS"))+"-"+ SPUtils.getInstance().getString("user_id") +SPUtils.getInstance().getString("deviceUuid");
    protected static RxTimer timer = new RxTimer();

    /**
     * 重新连接MQTT服务
     */
    public static void reconnect() {
        // This is a no-op until onCreate has set instance and a start command has created the
        // client.
        if (instance != null && mqttClient != null) {
            instance.connect();
        }
    }

    /**
     * 是否正常连接着
     */
    public static boolean isConnected() {
        return instance != null && mqttClient != null && mqttClient.isConnected();
    }

    /**
     * 结束行程
     */
    public static void endRoute(){
        // END is stored before the final report, so that publish carries the end status; the timer
        // is stopped only afterwards.
        SPUtils.getInstance().put("route_status", RouteType.END.getCode()+"");
        reportLocation();
        stopTimer();
        Log.d(TAG,"X");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Static methods use this field as their Context, so it must be set before any of them
        // run.
        instance = this;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The service is promoted to the foreground only on O and later; on older versions it
        // stays a background service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //只在Android O之上需要渠道
            NotificationChannel notificationChannel = new NotificationChannel("mqttservice",
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);

            notificationManager.createNotificationChannel(notificationChannel);
            Notification notification = new Notification.Builder(getApplicationContext(), "mqttservice").build();
            startForeground(20191220, notification);
        }

    }

    @Override
    @SuppressLint("WrongConstant")
    public void onDestroy() {
        Log.d(TAG,"5");
        // The timer is cancelled and instance cleared before the client is released, so no tick or
        // static call uses a client that is being torn down.
        if (timer != null){
            timer.cancel();
        }
        instance = null;
        releaseClient();
        LocationUtils.getInstance(this).stopLocationUpdates();
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each call tears down any existing connection and connects again, even if the service is
        // already running.
        initMqttClient();
        return super.onStartCommand(intent, flags, startId);
    }

    private void initMqttClient() {
        clientId = MacAddressUtil.getMacAddress(MQTTService.this);
        Log.e("dbg>>> clientId ",""+clientId);
        releaseClient();
        mqttClient = new MqttAndroidClient(this, serverUri, clientId);
        mqttClient.setCallback(mqttCallback);

        connectOptions = new MqttConnectOptions();
        // A clean session makes the broker drop the subscription on disconnect, which is why
        // onSuccess subscribes again after every connect.
        connectOptions.setCleanSession(true);
        // Paho reads both values in seconds: a 10 s connect timeout and a 20 s keep-alive ping.
        connectOptions.setConnectionTimeout(10);
        connectOptions.setKeepAliveInterval(20);

        connectOptions.setUserName(username);
        connectOptions.setPassword(password.toCharArray());
        // If the client drops without disconnecting, the broker publishes
        // {"terminal_uid":"<clientId>"} on the session topic as the last will.
        String will_message = "{\"terminal_uid\":\"" + clientId + "\"}";
        String will_topic = topic;
        Integer will_qos = 1;
        Boolean will_retained = false;
        Boolean canConnect = true;
        if (!TextUtils.isEmpty(will_message) && !TextUtils.isEmpty(will_topic)) {
            try {
                connectOptions.setWill(will_topic, will_message.getBytes(), will_qos, will_retained);
            } catch (Exception ex) {
                Log.i(TAG, "Exception Occured", ex);
                canConnect = false;
                // The failure goes through the same listener as a connect failure, and connect is
                // skipped.
                connectListener.onFailure(null, ex);
            }
        }

        if (canConnect){
            connect();
        }
    }

    /**
     * Disconnects only when connected, then always unregisters the client's Android resources and
     * clears the static field so a fresh client can be created.
     */
    private void releaseClient() {
        if (mqttClient != null) {
            try {
                if (mqttClient.isConnected()) {
                    mqttClient.disconnect();
                }
            } catch (MqttException e) {
                e.printStackTrace();
            }
            mqttClient.unregisterResources();
            mqttClient = null;
        }
    }

    private void connect() {
        // With no network, or when already connected, the method returns silently; reconnect() is
        // the way to try again.
        if (!mqttClient.isConnected() && isNetworkAvailable()) { // 未连接且有网络时才连接
            try {
                mqttClient.connect(connectOptions, null, connectListener);
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    public static void publish(String msg) {
        // QoS 0 and not retained; the caller must make sure a client exists, and reportLocation
        // does this by checking isConnected first.
        Integer qos = 0;
        Boolean retained = false;
        try {
            mqttClient.publish(topic, msg.getBytes(), qos, retained);
            Log.d(TAG,msg);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }


    /**
     * 判断网络是否连接
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as
        // unavailable.
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        if (info == null || !info.isAvailable()) {
            Log.i(TAG, "MQTT 没有可用网络");
            return false;
        } else {
            String name = info.getTypeName();
            Log.i(TAG, "MQTT当前网络名称：" + name);
            return true;
        }

    }

    //#################################CallBack###########################################

    public static class CallBack implements MqttCallback {
        @Override
        public void connectionLost(Throwable cause) {
            Log.i("mtqq","connectionLost:"+(null != cause?cause.getMessage():"null"));
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {
            // The payload is decoded with the platform default charset, wrapped in an MQTTMessage
            // and logged with its topic, QoS and retained flag.
            String payload = new String(message.getPayload());
            MQTTMessage msg = new MQTTMessage();
            msg.setMessage(payload);
            String qos = "topic:" + topic + ", qos:" + message.getQos() + ", retained:" + message.isRetained();
            Log.i(TAG, "messageArrived:" + payload);
            Log.i(TAG, qos);
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            Log.i("mtqq","deliveryComplete");
        }
    }

    /**
     * 停止定位上报定时器
     */
    public static void stopTimer(){
        if (timer != null){
            timer.cancel();
        }
    }

    /**
     * 请求地址
     */
    private void requestLocation(){
        // On each tick the last known fix is read; the tick ends early if location services are
        // off or there is no fix yet.
        timer.interval(3000, number -> {
            location = LocationUtils.getInstance(this).getLastLocation();
            if (!LocationUtils.isLocationEnabled(this)){
                Log.d(TAG,"gps关");
                return;
            }
            Log.d(TAG,"gps开");
            if (location == null) {
                Log.d(TAG,"location为空");
                return;
            }
            LatLng latLng = new LatLng(location.getLatitude(),location.getLongitude());
            final CoordinateConverter converter  = new CoordinateConverter(this);
            // The raw fix is treated as GPS coordinates and converted into AMap's coordinate
            // system before geocoding and storage.
            converter.from(CoordinateConverter.CoordType.GPS);
            converter.coord(latLng);
            // 执行转换操作
            LatLng desLatLng = converter.convert();
            // Converts metres per second to km/h; for example, 10 m/s gives 36.0.
            double speed = location.getSpeed()*3.6;
            if (geocodeSearch==null){
                geocodeSearch = new GeocodeSearch(this);
            }
            // The one GeocodeSearch is reused, and its listener is replaced on every tick, so only
            // the newest listener receives results.
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
                            || regeocodeResult.getRegeocodeAddress() == null) {
                        return;
                    }
                    RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
                    String  formatAddress = address.getFormatAddress();
                    Log.d("formatAddress",formatAddress);
                    SPUtils.getInstance().put("location_address",formatAddress);
                    // A failed or empty reverse-geocode result means nothing is published for that
                    // tick.
                    reportLocation();//请求成功再上报位置信息,高德方法结果回调成功后上报位置
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }
            });
            LatLonPoint latLonPoint = new LatLonPoint(desLatLng.latitude, desLatLng.longitude);
            // Searches within 200 metres of the converted point, which is given in AMap
            // coordinates.
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);
            // The coordinates are stored right after the async query is issued, so reportLocation
            // reads them when the geocode callback fires.
            SPUtils.getInstance().put("latitude",desLatLng.latitude+"");
            SPUtils.getInstance().put("longitude",desLatLng.longitude+"");
            // When no speed has been stored yet, "0.00" is written; later ticks store the computed
            // km/h value.
            if (TextUtils.isEmpty(SPUtils.getInstance().getString("user_speed"))){
                SPUtils.getInstance().put("user_speed","0.00");
            }else {
                SPUtils.getInstance().put("user_speed",""+speed);
            }
        });
    }

    /**
     * 上报当前位置
     */

    public static void reportLocation(){
        // instance must be non-null because it serves as the Context. Without READ_PHONE_STATE the
        // method opens the app's settings page and returns without publishing.
        if (ContextCompat.checkSelfPermission(instance, Manifest.permission.READ_PHONE_STATE)!= PackageManager.PERMISSION_GRANTED){
            ToastUtils.showLong("设备信息权限");
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + MQTTUtils.getAppPackageName());
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            instance.startActivity(intent);
            return;
        }
        // If the previous fix was not today, the status is forced to END before locate_time is
        // overwritten with the current time.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("locate_time"))&&!TimeUtils.isToday(SPUtils.getInstance().getString("locate_time"))){//上次定位不是今天则结束行程
            SPUtils.getInstance().put("route_status", RouteType.END.getCode()+"");
        }
        SPUtils.getInstance().put("locate_time",TimeUtils.getNowString());
        //上报位置
        String json = JsonUtils.mqttRouteStatusJson(SPUtils.getInstance().getString("route_id"),SPUtils.getInstance().getString("user_id"),
                SPUtils.getInstance().getString("longitude"),SPUtils.getInstance().getString("latitude"),SPUtils.getInstance().getString("location_address"),
                SPUtils.getInstance().getString("user_speed"),SPUtils.getInstance().getString("locate_time"),SPUtils.getInstance().getString("route_num"),
                SPUtils.getInstance().getString("route_status"),SPUtils.getInstance().getString("deviceUuid"), Build.BRAND+"-"+Build.MODEL,"Android");
        // locate_time and the JSON are already updated at this point, even when nothing gets
        // published.
        if (!isConnected()) {
            Log.e("error","MQTT not connected");
            return;
        }
        try {
            publish(json);
            Log.d(TAG,json);
        }catch (Exception e){
            e.printStackTrace();
            Log.e("error",e.toString());
            return;
        }
        // Runs only after a successful publish. A status of "0" or "1" becomes DRIVING's code and
        // "2" becomes BEGIN's code for the next report; any other value is left unchanged.
        switch (SPUtils.getInstance().getString("route_status")){//更新下一次上报的行程状态
            case "0":
                SPUtils.getInstance().put("route_status", RouteType.DRIVING.getCode()+"");
                break;
            case "1":
                SPUtils.getInstance().put("route_status", RouteType.DRIVING.getCode()+"");
                break;
            case "2":
                SPUtils.getInstance().put("route_status", RouteType.BEGIN.getCode()+"");
                break;
        }
    }

}
