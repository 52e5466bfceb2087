/*
 * Mutable store of server addresses: HTTP API, CDN, share and MQTT endpoints, image-resize query
 * suffixes and the video upload key. switchEnvironment rewrites the API, secondary API and MQTT
 * addresses and the upload key in place. The editor and share page addresses are final strings
 * computed once at class initialization, so they keep the initial cdnUrl and shareUrl even if
 * those fields are reassigned later. uploadVideoKey is also computed once when the class loads and
 * is reused until switchEnvironment replaces it.
 */
package com.solbedor.yunzhuang.constants;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.UUID;

public class UrlContants {

    public enum AppFilter{
        DEV,            // 开发调试环境
        TEST,            // 测试环境
        DEMO,       // demo
        PROD             // 生产环境
    }


    /**
     * These defaults hold until switchEnvironment reassigns apiBaseUrl, secondaryApiUrl and
     * mqttUrl (it never changes the cdn or share addresses), or until LaunchActivity's remote
     * config reassigns them and the cdn and share addresses. All are plain static fields, so a
     * start script or test may also set them before launch to point the app at another host.
     */
    public static String apiBaseUrl = "http://appdemo.example:10080/";          // HTTP主服务器地址
    public static String secondaryApiUrl = "http://appdemo.example:10080/";
    public static String cdnUrlSecure = "https://cdn.example/";         // 静态资源服务器https地址
    public static String cdnUrlSecondary = "https://cdn.example/";
    public static String cdnUrl = "http://cdn.example/";               // 静态资源服务器地址
    public static String shareUrl = "http://share.example/";          // 分享服务地址

    /**
     * Query strings appended to image addresses to request fill-resized copies: 100×100 here, and
     * 160 wide by 90 high below.
     */
    public static String imageThumbSuffix = "?x-oss-process=image/resize,m_fill,h_100,w_100";
    public static String imageMediumSuffix = "?x-oss-process=image/resize,m_fill,h_90,w_160";


    public static String mqttUrl = "tcp://192.168.1.53:1883";
    /**
     * 远程配置下发的用户身份，HttpUtils.cacheGlobalData 把它作为请求头发出；未取得配置时为空。
     */
    public static String USER_IDENTITY = "";
    public static String defaultKey = "";

    // 环境切换
    public static void switchEnvironment(String environment) {
        // A switch on a String throws NullPointerException for null, and any value other than
        // test, qczx or demo leaves every field unchanged.
        switch (environment) {
            case "test": // 测试环境
                apiBaseUrl = "http://192.168.1.47:31473/";
                secondaryApiUrl = "http://192.168.1.131:8060/";
                UrlContants.mqttUrl = "tcp://192.168.1.47:30932";
                // Key shape: prefix, then 00- plus the stored user_id, today's date as yyyy-MM-dd,
                // and a dashless 32-character UUID; e.g. user_id 42 gives
                // yzw-dev/00-42/<date>/<uuid>.mp4. Unlike the initial value, no millisecond
                // timestamp follows the UUID, and this test case keeps the dev prefix.
                uploadVideoKey = "yzw-dev/" + "00-" + com.blankj.utilcode.util.SPUtils.getInstance().getString("user_id") +
                        "/" + TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")) + "/" + UUID.randomUUID().toString().
                        replace("-", "") + ".mp4";
                break;
            // qczx falls through to demo and gets the same settings.
            case "qczx":
            case "demo":
                apiBaseUrl = "http://appdemo.example:10080/";
                secondaryApiUrl = "http://appdemo.example:10080/";
                mqttUrl = "tcp://appdemo.example:1883";
                uploadVideoKey = "yzw-demo/" + "00-" + com.blankj.utilcode.util.SPUtils.getInstance().getString("user_id") +
                        "/" + TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")) + "/" + UUID.randomUUID().toString().
                        replace("-", "") + ".mp4";
                break;
        }
    }

    /**
     * Fixed at compile time; switchEnvironment does not change it.
     */
    public static final AppFilter appFilter = AppFilter.DEMO;

    /**
     * Built during class initialization after cdnUrl above, so it keeps that first cdnUrl.
     */
    public static final String goodsEditorUrl = cdnUrl + "static/qc-node-goodsEditor/index.html";                                          // 商品编辑器页面
    public static final String vlogShareUrl = shareUrl + "vlog?id=";                                                                       // 段子分享页面
    public static final String newsShareUrl = shareUrl + "news?id=";                                                                         // 新闻分享页面
    public static final String dynamicShareUrl = shareUrl + "dynamic?id=";                                                                 // 动态分享页面
    public static final String goodsShareUrl = shareUrl + "goods?id=";                                                                         // 商品分享页面


    /**
     * 上传视频的文件键：yzw-环境/00-用户id/yyyy-MM-dd/UUID(+时间戳).mp4
     */
    @SuppressLint("SimpleDateFormat")
    public static String uploadVideoKey = "yzw-" + "dev/" + "00-" + com.blankj.utilcode.util.SPUtils.getInstance().getString("user_id") +
            "/" + TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")) + "/" + UUID.randomUUID().toString().
            replace("-", "") + System.currentTimeMillis() + ".mp4";

}
