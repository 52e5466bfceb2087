/*
 * Starts and stops MQTTService according to the user's current trip. queryRouteStatus asks the
 * server for the device's latest route for today. Statuses 1 and 4 save route_num, route_id and a
 * RouteType code and start the service; any other status falls through to checkRouteStart.
 * checkRouteStart creates a route and starts the service only when the new route has status 4.
 * startMqttService launches the service if it is not running and reconnects it if it is not
 * connected. stopMqttService ends the route, stops the service and clears the mqtt_service flag.
 */
package com.solbedor.yunzhuang.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.RouteData;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.service.MQTTService;
import com.solbedor.yunzhuang.type.RouteType;
import com.solbedor.yunzhuang.ui.MainApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;

public class MQTTUtils {

    /**
     * 判断是否运行
     *
     * @param context 上下文
     * @return 是否运行
     */
    public static boolean isMqttServiceRunning(Context context) {
        return ServiceUtil.isServiceRunning(context, MQTTService.class.getName());
    }

    /**
     * Start local service
     *
     * @param context 上下文
     */
    public static void startMqttService(Context context) {
        if (!MQTTUtils.isMqttServiceRunning(context)) {
            // From Android O, background apps must use startForegroundService, and the platform
            // then requires the started service to call startForeground shortly afterwards.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                context.startForegroundService(new Intent(context, MQTTService.class));
            } else {
                context.startService(new Intent(context, MQTTService.class));
            }
        }
        // The connection check runs on every call, so a service that was already running but is
        // disconnected also gets reconnected.
        if (!MQTTService.isConnected()) {
            MQTTService.reconnect();
        }
    }

    public static void stopMqttService(Context context) {
        // endRoute is called only while the service is running and before it is stopped. The
        // mqtt_service flag is set to false in either case.
        if (MQTTUtils.isMqttServiceRunning(context)) {
            MQTTService.endRoute();
            context.stopService(new Intent(context, MQTTService.class));
        }
        SPUtils.getInstance().put("mqtt_service", false);
    }


    /**
     * 查询运单状态
     */
    public static void queryRouteStatus(Context context, String deviceUuid) {
        // Only the date is used, in yyyy-MM-dd form with no time part, and the same string is
        // passed on to checkRouteStart.
        String nowTime = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
        // Appending an empty string stores a null deviceUuid as the text "null".
        SPUtils.getInstance().put("deviceUuid", deviceUuid + "");
        HttpClient
                .Builder
                .createRelease()
                .queryMemberLatestRoute(SPUtils.getInstance().getString("token"), JsonUtils.mqttTravelDeviceBody(nowTime, deviceUuid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(context, "", false) {
                    @Override
                    public void onSuccess(Object response, String o) {
                        try {
                            // If the response is not a RouteData, or is null, the exception is
                            // caught and only printed, so no service is started and
                            // checkRouteStart is not tried.
                            RouteData data = (RouteData) response;
                            // Status 1 is saved as the RouteType.DRIVING code and status 4 as the
                            // RouteType.BEGIN code, and both start the service. Any other value,
                            // for example 2, goes to checkRouteStart.
                            if (1 == data.routeStatus) {
                                SPUtils.getInstance().put("route_num", data.routeNum + "");
                                SPUtils.getInstance().put("route_id", data.routeId + "");
                                SPUtils.getInstance().put("route_status", RouteType.DRIVING.getCode() + "");
                                startMqttService(context);
                            } else if (4 == data.routeStatus) {
                                SPUtils.getInstance().put("route_num", data.routeNum + "");
                                SPUtils.getInstance().put("route_id", data.routeId + "");
                                SPUtils.getInstance().put("route_status", RouteType.BEGIN.getCode() + "");
                                startMqttService(context);
                            } else {
                                checkRouteStart(context, nowTime, deviceUuid);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 创建行程，状态为 4 时启动服务
     */
    public static void checkRouteStart(Context context, String nowTime, String deviceUuid) {
        HttpClient
                .Builder
                .createRelease()
                .createRoute(SPUtils.getInstance().getString("token"), JsonUtils.mqttSendMsgBody(nowTime, deviceUuid, "Android", Build.BRAND + "-" + Build.MODEL))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(context, "", false) {
                    @Override
                    public void onSuccess(Object response, String o) {
                        try {
                            RouteData data = (RouteData) response;
                            // The status is read from data.status and the id from data.id, not
                            // from routeStatus and routeId as in queryRouteStatus. Any status
                            // other than 4 leaves preferences unchanged and starts nothing.
                            if (4 == data.status) {
                                SPUtils.getInstance().put("route_num", data.routeNum + "");
                                SPUtils.getInstance().put("route_id", data.id + "");
                                SPUtils.getInstance().put("route_status", RouteType.BEGIN.getCode() + "");
                                startMqttService(context);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 获取包名
     */
    public static String getAppPackageName() {
        return MainApplication.getInstance().getPackageName();
    }
}
