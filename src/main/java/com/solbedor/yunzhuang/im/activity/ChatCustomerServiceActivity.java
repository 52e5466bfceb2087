/*
 * Runs a customer-service chat screen between the logged-in IM user and one shop's service
 * account, whose ids arrive in the launching Intent. initData binds views, registers with
 * EventBus, builds the list and emoji panel, then refreshChatMessages acknowledges all messages
 * over the shared Netty channel and loads page 1 of history over HTTP. Pull-down requests the next
 * page and prepends it, pull-up reloads page 1, and live deliveries come in as main-thread
 * EventBus events that are appended after a duplicate check. Text, photo and video all leave
 * through IMSendUtil.sendCustServiceMessage once contentType is set to 1, 2 or 3.
 */
package com.solbedor.yunzhuang.im.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.coorchice.library.SuperTextView;
import com.dd.plist.NSArray;
import com.dd.plist.PropertyListFormatException;
import com.dd.plist.PropertyListParser;
import com.belletor.im.ChatRefreshEvent;
import com.belletor.im.chattype.ChatMsgType;
import com.belletor.im.chattype.MessageAckType;
import com.belletor.im.utils.DateUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.solbedor.im.common.protobuf.MessageProto;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.ChatCustomerServiceAdapter;
import com.solbedor.yunzhuang.adapter.face.EmojiAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.im.bean.queryFriendChatMsg;
import com.solbedor.yunzhuang.im.utils.CThreadPoolExecutor;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.ui.activities.login.LoginActivity;
import com.solbedor.yunzhuang.util.FileProvider7;
import com.solbedor.yunzhuang.util.FileUtils;
import com.solbedor.yunzhuang.util.IMSendUtil;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.KeyboardStateObserver;
import com.solbedor.yunzhuang.util.KeybordUtil;
import com.solbedor.yunzhuang.util.MediaFile;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelOutboundInvoker;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.ParserConfigurationException;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xml.sax.SAXException;

/**
 * displayMode, progressHud, setRightButtonWithCorner and setTitleBold are not declared here and
 * come from the inherited base activity; displayMode acts as the page number sent with each
 * history request.
 */
public class ChatCustomerServiceActivity extends BaseNormalTitleActivity {
    @BindView(R.id.cutline)
    View cutline;
    @BindView(R.id.rv_chat)
    RecyclerView rvChat;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_choice)
    ImageView ivChoice;
    @BindView(R.id.ll_bottomMain)
    LinearLayout llBottomMain;
    @BindView(R.id.cl_mainLayout)
    ConstraintLayout clMainLayout;
    @BindView(R.id.progress_circular)
    ProgressBar progressBar;
    @BindView(R.id.rv_face)
    RecyclerView rv_face;
    @BindView(R.id.ll_select)
    LinearLayout ll_select;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.st_send)
    SuperTextView stSend;
    private ChatCustomerServiceAdapter chatAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Tags passed to requestMessages that decide whether a page is prepended (refreshCode) or
     * replaces the whole list (loadMoreCode); they are not activity request codes, although the
     * image picker also uses the literal 2000.
     */
    private final int refreshCode = 2000;
    private final int loadMoreCode = 2001;
    private String memberId;
    /**
     * Stays -1 until a send; each send path sets 1 for text, 2 for image or 3 for video just
     * before calling IMSendUtil, and initData may overwrite it from the Intent extras.
     */
    private int contentType =-1;
    /**
     * Holds the most recent history page after it has been reversed in onNext.
     */
    private List<queryFriendChatMsg.RecordsBean> records=new ArrayList<>();
    /**
     * Read from the "selle_id" extra, defaulting to 0; it goes into both the ack request and every
     * history request body.
     */
    private int shopId=0;
    /**
     * Send throttle: a send is accepted only if more than sendInterval ms have passed since
     * lastSendTime. Example: lastSendTime 10000 and a tap at 10900 is ignored, a tap at 11001 is
     * sent.
     */
    long lastSendTime = 0;
    long sendInterval = 1 * 1000;
    private ImageView ivBlackFold;

    /**
     * Track which bottom panel is open; the click handlers and the keyboard listener keep at most
     * one of them true.
     */
    boolean emojiVisible = false;
    boolean moreVisible = false;
    /**
     * Set when the camera is launched and read back in onActivityResult case 1 to send the
     * captured photo.
     */
    private String photoPath;
    private Uri photoUri;
    File photoFile;
    private RequestBody requestBody = null;
    private MultipartBody.Part filePart = null;

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_chat_customer_service;
    }

    /**
     * Must run after ButterKnife.bind, since it wires listeners onto the bound views, and before
     * the first requestMessages, which uses chatAdapter and layoutManager.
     */
    private void initChatView() {
        initEmojiPanel();
        layoutManager=new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(false);
        // The adapter starts with no data; the first loadMoreCode response fills it through
        // setNewData.
        chatAdapter=new ChatCustomerServiceAdapter(null);
        rvChat.setLayoutManager(layoutManager);
        rvChat.setAdapter(chatAdapter);
        //下拉刷新
        refreshLayout.setOnRefreshListener(refresh -> {
            // Each pull-down advances the page number by one and asks for that page, which onNext
            // inserts at the top of the list.
            displayMode++;
            requestMessages(displayMode, refreshCode);
            // The header closes after 500 ms whether or not the HTTP response has arrived.
            refresh.finishRefresh(500);
        });
        //上拉加载更多
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Pull-up resets paging to page 1, and loadMoreCode makes onNext replace the adapter's
            // data with it.
            displayMode=1;
            requestMessages(displayMode, loadMoreCode);
            refreshLayout.finishLoadMore(500);
        });

        rvChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int firstVisible;
            private int lastVisible;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Visible range is recomputed on every scroll event so it can be compared with the
                // playing video's adapter position.
                firstVisible = layoutManager.findFirstVisibleItemPosition();
                lastVisible = layoutManager.findLastVisibleItemPosition();
                // 正在播放的视频滑出可见范围时释放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    int position = GSYVideoManager.instance().getPlayPosition();
                    // Only videos started by this list's adapter, tagged "ChatAdapter", are
                    // released here; playback owned by other screens is left alone.
                    if (GSYVideoManager.instance().getPlayTag().equals("ChatAdapter")) {
                        if ((position < firstVisible || position > lastVisible)) {
                            // A video in fullscreen is kept playing even when its row has scrolled
                            // away.
                            if (!GSYVideoManager.isFullState(ChatCustomerServiceActivity.this)) {
                                GSYVideoManager.releaseAllVideos();
                                // Redraw all rows so the released player's row returns to its idle
                                // state.
                                chatAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

        });

        // The keyboard's Send action follows the same throttle and empty-text rules as the send
        // button.
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEND:
                        long timeMillis = System.currentTimeMillis();
                        if ( timeMillis - lastSendTime > sendInterval) {
                            // Whitespace-only input counts as empty and shows a toast instead of
                            // sending, but it still resets the throttle window below.
                            if(TextUtils.isEmpty(etContent.getText().toString().trim())){
                                ToastUtils.showLong(R.string.empty_message);
                            }else {
                                // 文本消息
                                contentType=1;
                                IMSendUtil.sendCustServiceMessage(
                                        ChatCustomerServiceActivity.this
                                        ,null, etContent.getText().toString(),null,
                                        contentType, SPUtils.getInstance().getString("imuser_id"),
                                        memberId,progressBar,etContent,progressHud
                                        );
                            }
                            // lastSendTime is taken after this 500 ms pause, so the next accepted
                            // send is at least 1500 ms after the tap.
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            lastSendTime=System.currentTimeMillis();
                        }
                        // Returning true consumes the Send action; any other IME action falls
                        // through to false and keeps its default handling.
                        return true;

                }
                return false;
            }
        });

    }

    /**
     * Loads the emoji list from a plist array in assets into an 8-column grid; tapping an entry
     * appends its string at the end of the input field. If opening or parsing fails, the exception
     * is only printed, the grid gets no adapter, and the keyboard listener below is still
     * registered.
     */
    private void initEmojiPanel() {
        InputStream inputStream = null;
        try {
            // 读取assets
            inputStream = MainApplication.getInstance().getAssets()
                    .open("ISEmojiList.plist");
            NSArray arr2 = (NSArray) PropertyListParser.parse(inputStream);
            rv_face.setNestedScrollingEnabled(false);
            rv_face.setLayoutManager(new GridLayoutManager(this, 8));
            EmojiAdapter adapter = new EmojiAdapter(R.layout.item_face, arr2.getArray(), new EmojiAdapter.SelectCallBack() {
                @Override
                public void onSelect(String item) {
                    etContent.append(item);
                }
            });
            rv_face.setAdapter(adapter);

        } catch (IOException e) {
            e.printStackTrace();

        } catch (PropertyListFormatException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally, so it is released even when parsing throws.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        //软键盘监听
        KeyboardStateObserver.getKeyboardStateObserver(this).setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow() {
                // When the soft keyboard shows, both panels close and the toggle icon returns to
                // "more", so the keyboard never shares space with a panel.
                rv_face.setVisibility(View.GONE);
                ll_select.setVisibility(View.GONE);
                emojiVisible = false;
                moreVisible = false;
                ivChoice.setImageResource(R.mipmap.img_chat_more);
            }

            @Override
            public void onKeyboardHide() {

            }
        });
    }


    /**
     * Requires "imuser_id" and "USER_DEVICEID" in SPUtils to hold numeric strings; Integer.valueOf
     * throws NumberFormatException otherwise. The ALL_ACK type marks every customer-service
     * message for this user, device and shop as acknowledged.
     */
    private void sendAckRequest() {
        //发送确认请求
        MessageProto.AckMsgRequest request = MessageProto.AckMsgRequest.newBuilder()
                .setUserId(Integer.valueOf(SPUtils.getInstance().getString("imuser_id")))
                .setDeviceId(Integer.valueOf(SPUtils.getInstance().getString("USER_DEVICEID")))
                .setTargetShopId(Integer.valueOf(shopId))
                .setMsgType(ChatMsgType.CUST_SERVICE_CHAT.getCode())
                .setAckType(MessageAckType.ALL_ACK.getCode())
                .build();
        sendToServer(request);
    }

    /**
     * Sends the ack before reloading; the reload uses loadMoreCode so the adapter's contents are
     * replaced rather than appended to.
     */
    private void refreshChatMessages() {
        sendAckRequest();
        displayMode = 1;
        requestMessages( displayMode,loadMoreCode);
    }


    /**
     * Any ChatRefreshEvent posted on the bus triggers a full ack and reload of page 1, whatever
     * its payload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChatRefreshEvent(ChatRefreshEvent chatUnReadEvent) {
        refreshChatMessages();
    }

    //接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageProto.DeliveryChatMsgRequest request){
        // Only chat type 3 is handled here, and only when this shop's service user (memberId) is the
        // sender or the receiver. Other deliveries are ignored.
        if (3==request.getChatMsg().getChatType() ) {
            // Debug logging of every type-3 delivery's content, send time and content type.
            Log.e("cje>>> Content",""+request.getChatMsg().getContent());
            Log.e("cje>>> SendTime",""+request.getChatMsg().getSendTime());
            Log.e("cje>>> ContentType",""+request.getChatMsg().getContentType());
            //发送方或接收方是本店客服时才更新
            if (memberId.equals(""+request.getChatMsg().getSenderId())||
                    memberId.equals(""+request.getChatMsg().getReceiverId())){
                // Guards against a delivery that arrives before initChatView has created the
                // adapter; such a message is dropped, not queued.
                if (chatAdapter!=null) {
                    List<queryFriendChatMsg.RecordsBean> data = chatAdapter.getData();
                    for (queryFriendChatMsg.RecordsBean recordsBean : data) {
                        //防止消息重复显示
                        try {
                            // A message counts as already shown when its formatted send time and
                            // its sequence number equal those of any row in the adapter. The loop
                            // is linear in the list size.
                            if (recordsBean.getSendTime().equals(DateUtil.timeStamp2Date(request.getChatMsg().getSendTime()+"",null))
                                    && recordsBean.getSeqNum() == request.getChatMsg().getSeqNum()){
                                return;
                            }
                        } catch (Exception e) {
                            // A row whose send time cannot be compared is skipped, and the check
                            // moves on to the next row.
                            e.printStackTrace();
                        }
                    }
                    //实时刷新
                    queryFriendChatMsg.RecordsBean recordsBean = new queryFriendChatMsg.RecordsBean();
                    recordsBean.setContent(request.getChatMsg().getContent());
                    recordsBean.setSendTime(""+DateUtil.timeStamp2Date(request.getChatMsg().getSendTime()+"",null));
                    recordsBean.setContentType(request.getChatMsg().getContentType());
                    recordsBean.setSenderId((int) request.getChatMsg().getSenderId());
                    recordsBean.setSeqNum(request.getChatMsg().getSeqNum());
                    // Live rows are kept in receivedMessages as well as shown, so that list grows
                    // by one for each new delivery.
                    receivedMessages.add(recordsBean);
                    chatAdapter.addData(recordsBean);
                    // Jumps to the last row, the one just added; Integer.MIN_VALUE is the offset
                    // passed to scrollToPositionWithOffset.
                    layoutManager.scrollToPositionWithOffset(chatAdapter.getItemCount()-1, Integer.MIN_VALUE);
                }
            }
        }
    }

    /**
     * 拍照+视频+相册
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed camera or picker results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2000://选择相冊返回
                   // Request 2000 is the image picker; the first selected Uri is resolved to a
                   // real path and a FileProvider Uri, and the result is dropped if that Uri is
                   // null.
                   if (FileProvider7.getUriForFile(this,new File(ImageUtils.getRealPathFromUri(this, Matisse.obtainResult(data).get(0)))) == null)return;
                    sendMatisseResult(data);
                    break;
                case 1:// 拍照返回
                    try {
                        // Case 1 is the camera launched from ll_camera; photoUri is null if that
                        // launch failed before creating the capture target.
                        if (photoUri == null)return;
                        sendFile(photoFile, photoPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Players are released and the bus registration removed on destroy, so no further delivery
        // or refresh events reach this finished screen.
        GSYVideoManager.releaseAllVideos();
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //是否是返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first leaves a fullscreen video if one is showing and consumes the key;
            // otherwise it always finishes the screen and never passes the key on.
            if (GSYVideoManager.backFromWindowFull(this)) return true;
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing and resuming the shared player follows the activity lifecycle, so playback stops
        // while the screen is hidden.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @OnClick({R.id.ll_photo, R.id.ll_camera, R.id.ll_emoji, R.id.ll_send,R.id.ll_more,R.id.ll_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_camera:
                try {
                    // The photo is written to the external cache directory under a timestamp name
                    // (year, month, day, 12-hour hour, minute, second, then .jpg). A null cache
                    // directory throws here and is caught, showing a failure toast.
                    String filePath = getExternalCacheDir().getPath();
                    DateFormat formatter = new DateFormat();
                    CharSequence timeMarkName = formatter.format("yyyyMMddhhmmss", Calendar.getInstance(Locale.CHINA));
                    String suffix = ".jpg";
                    String fileName = timeMarkName + suffix;
                    photoPath = filePath + "/" + fileName;
                    photoFile = new File(photoPath);
                    photoUri = FileProvider7.getUriForFile(this,photoFile);
                    Intent intent = new Intent();
                    intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                    // EXTRA_OUTPUT makes the camera write to photoFile; onActivityResult case 1
                    // then sends that file.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    startActivityForResult(intent, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("操作失败，请重试");
                }
                break;
            case R.id.ll_photo:
                // Logged-out users are sent to the login screen instead of the picker.
                if (SPUtils.getInstance().getBoolean("user_login_status")) {
                    // Request code 2000 sends the pick back through onActivityResult to
                    // sendMatisseResult.
                    ImageUtils.openImagePicker(this, MimeType.ofImage(), 2000, false, true, 1);
                } else {
                    ActivityUtils.startActivity(new Intent(BitmapDescriptorFactory.getContext(),
                            LoginActivity.class));
                }
                break;
            case R.id.ll_emoji:
                // Toggles the emoji grid and hides the "more" panel and the keyboard. Only one panel
                // is open at a time.
                emojiVisible = !emojiVisible;
                moreVisible = false;
                rv_face.setVisibility(emojiVisible ? View.VISIBLE : View.GONE);
                ll_select.setVisibility(View.GONE);
                ivChoice.setImageResource(R.mipmap.img_chat_more);
                KeybordUtil.hideKeyboard(etContent, this);
                break;
            case R.id.ll_more:
                // Toggles the "more" panel, swapping the toggle icon between close and more, and
                // closes the emoji grid and the keyboard.
                moreVisible = !moreVisible;
                ll_select.setVisibility(moreVisible ? View.VISIBLE : View.GONE);
                ivChoice.setImageResource(moreVisible ? R.mipmap.close : R.mipmap.img_chat_more);
                emojiVisible = false;
                rv_face.setVisibility(View.GONE);
                KeybordUtil.hideKeyboard(etContent, this);
                break;
            // The on-screen send button behaves the same as the keyboard's Send action, including
            // the throttle and the 500 ms pause.
            case R.id.ll_send:
                long timeMillis = System.currentTimeMillis();
                if ( timeMillis - lastSendTime > sendInterval) {
                    if(TextUtils.isEmpty(etContent.getText().toString().trim())){
                        ToastUtils.showLong(R.string.empty_message);
                    }else {
                        // 文本消息
                        contentType=1;
                        IMSendUtil.sendCustServiceMessage(
                                ChatCustomerServiceActivity.this
                                ,null, etContent.getText().toString(),null,
                                contentType, SPUtils.getInstance().getString("imuser_id"),
                                memberId,progressBar,etContent,progressHud
                        );
                    }
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    lastSendTime=System.currentTimeMillis();
                }
                break;
            // The file entry is wired to the click handler but performs no action.
            case R.id.ll_file:
                break;
        }
    }


    @Override
    protected void initData(Bundle saveInstance) {
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        // Views must be bound before any of them are used below, and the bus must be registered
        // before the first refresh so later deliveries are not missed.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        memberId=getIntent().getStringExtra("memberId");
        shopId=getIntent().getIntExtra("selle_id",0);
        String nickName = getIntent().getStringExtra("nickName");
        // The chat partner's nickname is stored in SPUtils under "chat_nickname" as well as shown
        // as the title.
        SPUtils.getInstance().put("chat_nickname",nickName);
        ivBlackFold = findViewById(R.id.iv_blackFold);
        setRightButtonWithCorner("店铺",10);
        SuperTextView superTextView1 = findViewById(R.id.st_rightBtn);
        // Gives the right-hand "店铺" button a fixed fill colour; tapping it opens that shop's
        // wholesale page using shopId.
        superTextView1.setSolid(Color.parseColor("#FEB100"));
        superTextView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.openStoreWholesale(ChatCustomerServiceActivity.this,shopId);
            }
        });
        setTitleBold(nickName,true);
        // initChatView must come before refreshChatMessages, since the HTTP callback writes into
        // chatAdapter and layoutManager.
        initChatView();
        refreshChatMessages();
        // Read last, so an Intent value replaces the -1 default; getExtras() must be non-null,
        // which holds whenever the Intent carried any extras.
        contentType = getIntent().getExtras().getInt("contentType", -1);
    }

    /**
     * Collects every row added by live deliveries in Event.
     */
    List<queryFriendChatMsg.RecordsBean> receivedMessages=new ArrayList<>();
    /**
     * Fetches one page of shop chat history with the stored token; the page number and shopId are
     * sent as strings through JsonUtils.chatBody. The result is delivered on the main thread, and
     * errors are ignored, leaving the list unchanged.
     */
    private void requestMessages(int dispaly, final int type) {
        HttpClient.Builder.createRelease().queryMemberCsChatMessages(
                SPUtils.getInstance().getString("token"),
                JsonUtils.chatBody(dispaly+"", shopId+"")
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<queryFriendChatMsg>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(final BaseInfo<queryFriendChatMsg> baseInfo) {
                        // A null body, null data, or empty record list ends the callback without
                        // touching the adapter, so an empty page neither clears the list nor shows
                        // a message.
                        if (baseInfo == null || baseInfo.getData() == null) return;
                        if (baseInfo.getData().getRecords() == null || baseInfo.getData().getRecords().size() <= 0)
                            return;
                        records = baseInfo.getData().getRecords();
                        // The page is reversed in place before display, so rows appear in the
                        // opposite order to the one the server returned.
                        Collections.reverse(records);
                        switch (type){
                            case refreshCode:
                                // Pull-down inserts the whole page above the rows already shown.
                                chatAdapter.addData(0, records);//下拉刷新
                                break;
                            case loadMoreCode:
                                if (records != null && records.size() > 0 && !"[]".equals(records)) {
                                    // With more than 8 rows the list anchors to the bottom; 9 rows
                                    // set stackFromEnd to true, 8 rows set it to false.
                                    if (records.size()>8){
                                        layoutManager.setStackFromEnd(true);
                                    }else {
                                        layoutManager.setStackFromEnd(false);
                                    }
                                    // setNewData replaces all current rows, including any added
                                    // live by Event.
                                    chatAdapter.setNewData(records);
                                }
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The write runs on a background executor; if there is no channel context or channel yet, the
     * ack is silently dropped with no retry.
     */
    public void sendToServer(MessageProto.AckMsgRequest ackRequest) {
        CThreadPoolExecutor.runInBackground(new Runnable() {
            @Override
            public void run() {
                ChannelHandlerContext context = MainApplication.channelContext;
                if (context != null) {
                    ChannelOutboundInvoker channel = context.channel();
                    if (channel != null) {
                        channel.writeAndFlush(ackRequest);
                    }
                }
            }
        });
    }

    /**
     * 读取Matisse返回信息
     */
    private void sendMatisseResult(Intent data) {
        // Only the first selected item is sent; its path comes from FileUtils.getPath and its File
        // from UriUtils.uri2File.
        List<Uri> selected = Matisse.obtainResult(data);
        Uri selectedUri = selected.get(0);
        String path = FileUtils.getPath( this, selectedUri);
        File file = UriUtils.uri2File(selectedUri);
        sendFile(file, path);
    }

    /**
     * 发送file对象或文件路径
     */
    private void sendFile( File file, String path) {
        if (MediaFile.getFileType(path).mimeType.contains("image")) {
            // 图片消息
            contentType= 2;
        }
        if (MediaFile.getFileType(path).mimeType.contains("video")) {
            // 视频消息
            contentType= 3;
        }
        if (file!=null){
            IMSendUtil.sendCustServiceMessage(
                    this,file, null,path
                    , contentType,SPUtils.getInstance().getString("imuser_id"),
                    memberId,progressBar,etContent,progressHud
            );
        }else {
            IMSendUtil.sendCustServiceMessage(
                    this,com.blankj.utilcode.util.FileUtils.getFileByPath(path), null,path
                    , contentType,SPUtils.getInstance().getString("imuser_id"),
                    memberId,progressBar,etContent,progressHud
            );
        }
    }


}
