package com.solbedor.yunzhuang.im;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belletor.im.netty.NettyTcpClient;

/**
 * IM客户端启动器: one IM connection per process. init() gets the node list that
 * LoginUtils.connectImServer builds from api/im/route/selectServer, a JSON array of {"ip","port"},
 * and connects to its first entry over com.belletor.im.netty.NettyTcpClient. The login itself
 * (user id, device id, token) is sent by IMClientHandler from SharedPreferences once the channel
 * is active.
 */
public class IMSClientBootstrap {

    private static final String TAG = "IMSClientBootstrap";

    private static final IMSClientBootstrap INSTANCE = new IMSClientBootstrap();

    private NettyTcpClient imsClient;

    private IMSClientBootstrap() {
    }

    public static IMSClientBootstrap getInstance() {
        return INSTANCE;
    }

    /**
     * Closes any earlier connection, then connects to the first node of hosts. userId, token and
     * deviceId are the values IMClientHandler later reads from SharedPreferences (imuser_id, token,
     * USER_DEVICEID); userId and deviceId are only logged here.
     *
     * @param userId    IM用户ID
     * @param token     登录令牌
     * @param deviceId  设备ID
     * @param hosts     服务器列表 [{"ip":"...","port":"..."}]
     * @param appStatus 应用状态, 1 = foreground
     */
    public synchronized void init(String userId, String token, String deviceId, String hosts, int appStatus) {
        JSONArray hostArray = JSON.parseArray(hosts);
        if (hostArray == null || hostArray.isEmpty()) {
            Log.e(TAG, "no IM server in " + hosts);
            return;
        }
        JSONObject host = hostArray.getJSONObject(0);
        String ip = host.getString("ip");
        int port = Integer.parseInt(host.getString("port").trim());

        close();
        Log.e(TAG, "init user " + userId + " device " + deviceId + " -> " + ip + ":" + port);
        imsClient = new NettyTcpClient(ip, port);
        imsClient.connect();
    }

    /**
     * 关闭IM连接; nothing reconnects until the next init().
     */
    public synchronized void close() {
        if (imsClient != null) {
            imsClient.close();
            imsClient = null;
        }
    }

    /**
     * True while the channel to the IM node is connected.
     */
    public synchronized boolean isActive() {
        return imsClient != null && imsClient.isActive();
    }
}
