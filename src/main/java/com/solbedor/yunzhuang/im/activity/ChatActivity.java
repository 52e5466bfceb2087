/*
 * Runs a one-to-one chat screen with a single peer. It first looks up the peer's IM user id from
 * the member id in the intent, then sends a read acknowledgement over the shared Netty channel and
 * loads history into a RecyclerView. Live messages arrive as EventBus events and are appended
 * after a duplicate check, and a ChatRefreshEvent reloads the first request. Text, camera photos
 * and picked media are all sent through IMSendUtil with this peer's id. The first ack and history
 * load wait for the id lookup, since both need imUserId.
 */
package com.solbedor.yunzhuang.im.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.solbedor.im.common.protobuf.MessageProto;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.ChatAdapter;
import com.solbedor.yunzhuang.adapter.face.EmojiAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.im.bean.queryFriendChatMsg;
import com.solbedor.yunzhuang.im.utils.CThreadPoolExecutor;
import com.solbedor.yunzhuang.model.ChatImUser;
import com.solbedor.yunzhuang.retrofit.RxObserver;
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
import com.solbedor.yunzhuang.widgets.alert.AlertView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelOutboundInvoker;
import io.reactivex.android.schedulers.AndroidSchedulers;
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
 * Screen for one peer. Its shared state is the peer id, the adapter's list, the last send time and
 * which bottom panel is open.
 */
public class ChatActivity extends BaseNormalTitleActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_face)
    RecyclerView rv_face;
    @BindView(R.id.ll_select)
    LinearLayout ll_select;
    @BindView(R.id.iv_choice)
    ImageView ivChoice;
    @BindView(R.id.cutline)
    View cutline;
    @BindView(R.id.progress_circular)
    ProgressBar progressBar;
    @BindView(R.id.st_send)
    SuperTextView stSend;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_chat)
    RecyclerView rvChat;
    @BindView(R.id.cl_mainLayout)
    ConstraintLayout clMainLayout;
    @BindView(R.id.ll_bottomMain)
    LinearLayout llBottomMain;

    private ChatAdapter chatAdapter;
    private LinearLayoutManager layoutManager;
    private ImageView blackFoldView;
    /**
     * Member id from the "memberId" extra, used both for the IM id lookup and for opening the
     * peer's homepage.
     */
    private String memberId;
    /**
     * Peer's IM user id, null until loadImUser succeeds; incoming sender and receiver ids are
     * compared with it as decimal strings.
     */
    private String imUserId;
    /**
     * Path, file and URI of the camera output, set when the camera is launched and read back in
     * onActivityResult for request code 1.
     */
    private String capturePath;
    private Uri captureUri;
    File captureFile;

    /**
     * Modes for loadMessages: refreshCode inserts the response above the current items,
     * loadMoreCode replaces the whole list.
     */
    private final int refreshCode = 2000, loadMoreCode = 2001;
    /**
     * Content type passed to IMSendUtil: the send paths set 1 for text, 2 for image and 3 for
     * video; -1 until one is set.
     */
    private int contentType = -1;
    /**
     * Holds the last fetched batch, reversed in place before it is handed to the adapter.
     */
    private List<queryFriendChatMsg.RecordsBean> messages = new ArrayList<>();
    /**
     * Throttle for text sends: a send is tried only when more than sendInterval ms have passed
     * since lastSendTime. With lastSendTime 10000, a tap at 10900 is ignored and one at 11001 goes
     * through.
     */
    long lastSendTime = 0;
    long sendInterval = 1000;

    /**
     * Open state of the emoji grid and the "more" panel; the click and keyboard handlers keep at
     * most one of them true.
     */
    boolean emojiVisible = false, moreVisible = false;

    /**
     * Posts the stored token and the member id, and on success stores the returned IM user id and
     * starts the first ack and history load. A failing cast or follow-up call is caught and
     * printed, so the chat then stays empty.
     */
    private void loadImUser() {
        HttpClient.Builder.createJava().getMemberImUserId(SPUtils.getInstance().getString("token"), JsonUtils.memberIdBody(memberId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", false) {
                    @Override
                    public void onSuccess(Object o, String message) {
                        try {
                            ChatImUser user = (ChatImUser) o;
                            imUserId = user.imUserId;
                            Log.e("cje>>> im_userid", imUserId);
                            loadInitialMessages();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The adapter starts with no data; items come later from loadMessages and live events.
     */
    private void initChatView() {
        initEmojiPanel();
        layoutManager = new LinearLayoutManager(this);
        chatAdapter = new ChatAdapter(null);
        rvChat.setLayoutManager(layoutManager);
        rvChat.setAdapter(chatAdapter);

        // Pull-down increments displayMode and requests with refreshCode, so the returned records
        // are inserted above what is shown; for example displayMode 1 becomes 2.
        refreshLayout.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            displayMode++;
            loadMessages(displayMode, refreshCode);
            refreshlayout.finishRefresh(500);
        });
        // Load-more resets displayMode to 1 and replaces the list, the same request
        // loadInitialMessages makes.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            displayMode = 1;
            loadMessages(displayMode, loadMoreCode);
            refreshLayout.finishLoadMore(500);
        });

        rvChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Keyboard send action follows the same throttle as the send button, but here lastSendTime
        // is updated even when the text was empty.
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (System.currentTimeMillis() - lastSendTime > sendInterval) {
                        if (!TextUtils.isEmpty(etContent.getText().toString().trim())) {
                            contentType = 1;
                            IMSendUtil.sendChatMessage(ChatActivity.this, null, etContent.getText().toString(),
                                    null, contentType, SPUtils.getInstance().getString("imuser_id")
                                    , imUserId, progressBar, etContent, progressHud);

                        } else {
                            ToastUtils.showLong(R.string.empty_message);
                        }
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        lastSendTime = System.currentTimeMillis();
                    }
                    // Returns true for any send action, including throttled or empty ones, so the
                    // keyboard's default handling for that action does not run.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Reads the emoji list asset as a plist array and shows it in an 8-column grid; tapping an
     * emoji appends its text to the input box. On a parse failure the grid gets no adapter, but
     * the keyboard listener below is still registered.
     */
    private void initEmojiPanel() {
        try (InputStream plistStream = MainApplication.getInstance().getAssets().open("ISEmojiList.plist")) {
            NSArray array = (NSArray) PropertyListParser.parse(plistStream);
            rv_face.setNestedScrollingEnabled(false);
            rv_face.setLayoutManager(new GridLayoutManager(this, 8));
            EmojiAdapter emojiAdapter = new EmojiAdapter(R.layout.item_face, array.getArray(), new EmojiAdapter.SelectCallBack() {
                @Override
                public void onSelect(String emoji) {
                    etContent.append(emoji);
                }
            });
            rv_face.setAdapter(emojiAdapter);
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
        }
        // Showing the keyboard closes both panels and clears their flags, so the next emoji or
        // more tap opens its panel again rather than toggling it off.
        KeyboardStateObserver.getKeyboardStateObserver(this).setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow() {
                KeybordUtil.showKeyboard(etContent, ChatActivity.this);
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
     * Acts only on RESULT_OK: request 1 is the camera capture, whose file was chosen at launch,
     * and 2000 is the media picker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                try {
                    // captureUri stays null when launching the camera failed before the URI was
                    // built, so nothing is sent.
                    if (captureUri != null) {
                        sendMedia(captureFile, capturePath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else if (requestCode == 2000) {
                // Only the first picked item is used; the file URI built here serves as a check,
                // and sendPickedMedia reads the first result again itself.
                Uri uri = Matisse.obtainResult(data).get(0);
                Uri fileUri = FileProvider7.getUriForFile(this, new File(ImageUtils.getRealPathFromUri(this, uri)));
                if (fileUri != null) {
                    sendPickedMedia(data);
                }

            }
        }
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The video display type is set before binding, ahead of any player the adapter may
        // create.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        // Views must be bound before any @BindView field is touched below.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so live messages and refresh events reach
        // this screen only while it exists.
        EventBus.getDefault().register(this);
        memberId = getIntent().getStringExtra("memberId");
        String chatName = getIntent().getStringExtra("nickName");
        SPUtils.getInstance().put("chat_nickname", chatName);
        blackFoldView = findViewById(R.id.iv_blackFold);
        blackFoldView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action sheet whose title row opens the peer's homepage and whose cancel button
                // closes it.
                new AlertView(getResources().getString(R.string.open_person_homepage), null,
                        getResources().getString(R.string.cancel),
                        null, null, ChatActivity.this, AlertView.Style.ActionSheet,
                        (o, position) -> {
                            // Only a tap on the title opens the peer's homepage. Cancel and
                            // other positions do nothing.
                            if (position == AlertView.TITLE_POSITION) {
                                JumpUtil.openAboutHomepage(ChatActivity.this, "" + memberId);
                            }
                        }).setOthersTextColor(R.color.textColor_alert_button_others).setCancelable(true).show();
            }
        });
        showBlackFoldIcon();
        setTitleBold(chatName, true);

        // The adapter and listeners are set up before the lookup starts, so they exist when the
        // async response triggers the first load.
        initChatView();
        loadImUser();

        // Takes contentType from the extras with -1 as default; each send path overwrites it
        // before sending. getExtras() assumes the intent carries extras.
        contentType = getIntent().getExtras().getInt("contentType", -1);
    }


    /**
     * Writes the ack on the pool thread through the app-wide Netty context; when there is no
     * context or channel the ack is dropped without notice.
     */
    public void sendAckMessage(MessageProto.AckMsgRequest ackMsgRequest) {
        CThreadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ChannelHandlerContext channelContext = MainApplication.channelContext;
                if (channelContext != null) {
                    ChannelOutboundInvoker channel = channelContext.channel();
                    if (channel != null) {
                        channel.writeAndFlush(ackMsgRequest);
                    }
                }
            }
        });
    }

    /**
     * Builds an ALL_ACK for the private chat from the stored own IM user id and device id plus the
     * peer id. Integer.valueOf throws NumberFormatException if any of the three is not numeric,
     * and on the lookup path that is caught in loadImUser.
     */
    private void sendAck() {
        MessageProto.AckMsgRequest ackMsgRequest = null;
        ackMsgRequest = MessageProto.AckMsgRequest.newBuilder()
                .setUserId(Integer.valueOf(SPUtils.getInstance().getString("imuser_id")))
                .setDeviceId(Integer.valueOf(SPUtils.getInstance().getString("USER_DEVICEID")))
                .setFriendId(Integer.valueOf(imUserId))
                .setMsgType(ChatMsgType.PRIVATE_CHAT.getCode())
                .setAckType(MessageAckType.ALL_ACK.getCode())
                .build();
        sendAckMessage(ackMsgRequest);
    }

    /**
     * Acks first, then loads with displayMode 1 in replace mode, so the list is rebuilt from that
     * request.
     */
    private void loadInitialMessages() {
        sendAck();
        displayMode = 1;
        loadMessages(displayMode, loadMoreCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChatRefreshEvent(ChatRefreshEvent message) {
        Log.e("cje>>>", message.toString() + "ChatRefreshEvent");
        loadInitialMessages();
    }

    /**
     * Only chat type 1 is handled, and only when this chat's peer (imUserId) is the sender or the receiver.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageProto.DeliveryChatMsgRequest message) {
        // chat type 1 is a private chat
        if (1 == message.getChatMsg().getChatType()) {

            Log.e("cje>>> Content", "" + message.getChatMsg().getContent());
            Log.e("cje>>> SendTime", "" + message.getChatMsg().getSendTime());
            Log.e("cje>>> ContentType", "" + message.getChatMsg().getContentType());

            // A fresh single-item list per event, so addData appends only this message.
            messagesBeanList = new ArrayList<>();

            // Only messages from or to this peer are shown; while imUserId is still null nothing
            // matches and the event is ignored.
            if ((message.getChatMsg().getSenderId() + "").equals(imUserId)
                    || (message.getChatMsg().getReceiverId() + "").equals(imUserId)) {
                if (chatAdapter != null) {

                    // skip a message that is already shown with the same send time and sequence number
                    for (queryFriendChatMsg.RecordsBean messagesBean : chatAdapter.getData()) {
                        try {
                            // The incoming timestamp is formatted with the same DateUtil call used
                            // when storing sendTime below, so the two strings compare equal for
                            // the same message; a bad record is caught and the scan goes on.
                            if (messagesBean.getSendTime().equals(DateUtil.timeStamp2Date(message.getChatMsg().getSendTime() + "", null))
                                    && messagesBean.getSeqNum() == message.getChatMsg().getSeqNum()) {
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    // Builds a record from the proto; the receiver id is not copied, only the
                    // sender id.
                    queryFriendChatMsg.RecordsBean messagesBean = new queryFriendChatMsg.RecordsBean();
                    messagesBean.setContent(message.getChatMsg().getContent());//消息内容
                    messagesBean.setSendTime(DateUtil.timeStamp2Date(message.getChatMsg().getSendTime() + "", null) + "");//消息发送时间
                    messagesBean.setContentType(message.getChatMsg().getContentType());//消息类型

                    messagesBean.setSenderId((int) message.getChatMsg().getSenderId());//消息的发送id
                    messagesBean.setSeqNum(message.getChatMsg().getSeqNum());
                    messagesBeanList.add(messagesBean);
                    chatAdapter.addData(messagesBeanList);
                    // Scrolls so the newly appended last item is brought into view.
                    layoutManager.scrollToPositionWithOffset(chatAdapter.getItemCount() - 1, Integer.MIN_VALUE);
                }
            }
        }
    }


    @OnClick({R.id.ll_emoji, R.id.ll_more, R.id.ll_send, R.id.ll_photo, R.id.ll_camera, R.id.st_send})
    public void onViewClicked(View view) {
        // Emoji and more are mutually exclusive: opening one clears the other's flag, hides its
        // view and hides the keyboard.
        switch (view.getId()) {
            case R.id.ll_emoji:
                emojiVisible = !emojiVisible;
                moreVisible = false;
                rv_face.setVisibility(emojiVisible ? View.VISIBLE : View.GONE);
                ll_select.setVisibility(RecyclerView.GONE);
                ivChoice.setImageResource(R.mipmap.img_chat_more);
                KeybordUtil.hideKeyboard(etContent, this);
                break;
            case R.id.ll_more:
                moreVisible = !moreVisible;
                ll_select.setVisibility(moreVisible ? View.VISIBLE : View.GONE);
                // The toggle icon shows close only while the more panel is open.
                ivChoice.setImageResource(moreVisible ? R.mipmap.close : R.mipmap.img_chat_more);
                emojiVisible = false;
                rv_face.setVisibility(View.GONE);
                KeybordUtil.hideKeyboard(etContent, this);
                break;
            case R.id.ll_send:
                if (System.currentTimeMillis() - lastSendTime > sendInterval) {
                    // Empty or blank text shows a toast and returns before lastSendTime is
                    // updated, so the next tap is not throttled.
                    if (!TextUtils.isEmpty(etContent.getText().toString().trim())) {
                        contentType = 1;
                        IMSendUtil.sendChatMessage(this, null, etContent.getText().toString(),
                                null, contentType, SPUtils.getInstance().getString("imuser_id")
                                , imUserId, progressBar, etContent, progressHud);

                    } else {
                        ToastUtils.showLong(R.string.empty_message);
                        return;
                    }
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    lastSendTime = System.currentTimeMillis();
                }
                break;
            case R.id.ll_photo:
                // Picking media requires the stored login flag; otherwise the login screen opens.
                // The picker uses request code 2000, all MIME types and one item.
                if (SPUtils.getInstance().getBoolean("user_login_status")) {
                    ImageUtils.openImagePicker(ChatActivity.this, MimeType.ofAll(), 2000, false, true, 1);
                } else {
                    ActivityUtils.startActivity(new Intent(BitmapDescriptorFactory.getContext(), LoginActivity.class));
                }

                break;
            case R.id.ll_camera:
                try {
                    // The photo goes to the external cache dir under a name built from the current
                    // time with a .jpg suffix. Any failure here, such as no cache dir, is caught
                    // and shown as a toast.
                    String imgdir = this.getExternalCacheDir().getPath();
                    DateFormat dateFormat = new DateFormat();
                    String date = dateFormat.format("yyyyMMddhhmmss", Calendar.getInstance(Locale.CHINA)).toString();
                    String fname = date + ".jpg";
                    capturePath = imgdir + "/" + fname;
                    captureFile = new File(capturePath);
                    // The file is exposed through a content URI for the camera app, which writes
                    // the photo there; the result comes back with request code 1.
                    captureUri = FileProvider7.getUriForFile(this, captureFile);
                    Intent intent = new Intent();
                    intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
                    startActivityForResult(intent, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("操作失败，请重试");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first leaves full-screen video if one is showing; otherwise the screen finishes.
        // Back is always consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (GSYVideoManager.backFromWindowFull(this)) {

            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses and resumes the shared video player with the screen's lifecycle.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    /**
     * Sends the token, tab and peer id, and reverses the returned records before use. In refresh
     * mode they are inserted at the top. In load-more mode a non-empty batch replaces the list,
     * and an empty one leaves the current list untouched.
     */
    private void loadMessages(int tab, int loadType) {
        HttpClient.Builder.createJava().queryFriendChatMessages(SPUtils.getInstance().getString("token"),
                JsonUtils.chatFriendBody("" + tab, imUserId)
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", false) {
                    @Override
                    public void onSuccess(Object o, String message) {
                        queryFriendChatMsg messages = (queryFriendChatMsg) o;
                        System.out.println("cje>>> data " + messages.toString());
                        ChatActivity.this.messages = messages.getRecords();
                        Collections.reverse(ChatActivity.this.messages);
                        if (loadType == refreshCode) {
                            chatAdapter.addData(0, ChatActivity.this.messages);
                        } else if (loadType == loadMoreCode) {
                            if (ChatActivity.this.messages != null
                                    && ChatActivity.this.messages.size() > 0
                                    && !"[]".equals(ChatActivity.this.messages)) {
                                // More than 8 records stack from the end so the list opens at its
                                // bottom; 12 records give true, 5 give false and start at the top.
                                if (ChatActivity.this.messages.size() > 8) {
                                    layoutManager.setStackFromEnd(true);
                                } else {
                                    layoutManager.setStackFromEnd(false);
                                }
                                chatAdapter.setNewData(ChatActivity.this.messages);
                            }
                        }
                    }
                });
    }

    private RequestBody requestBody = null;
    private MultipartBody.Part filePart = null;
    /**
     * Reused by the live message handler, which gives it a new list on every event.
     */
    List<queryFriendChatMsg.RecordsBean> messagesBeanList = new ArrayList<>();

    /**
     * Picks the content type from the path's MIME type, 2 for image and 3 for video; for example a
     * .mp4 path gives 3. Any other type keeps the previous value. With no file given, one is built
     * from the path.
     */
    private void sendMedia(File returnFile, String picPath) {
        if (MediaFile.getFileType(picPath).mimeType.contains("image")) {
            contentType = 2;
        }

        if (MediaFile.getFileType(picPath).mimeType.contains("video")) {
            contentType = 3;
        }

        if (returnFile != null) {
            IMSendUtil.sendChatMessage(this, returnFile, null,
                    picPath, contentType,
                    SPUtils.getInstance().getString("imuser_id")
                    , imUserId, progressBar, etContent, progressHud);
        } else {
            IMSendUtil.sendChatMessage(this,
                    com.blankj.utilcode.util.FileUtils.getFileByPath(picPath), null,
                    picPath, contentType,
                    SPUtils.getInstance().getString("imuser_id")
                    , imUserId, progressBar, etContent, progressHud);
        }
    }

    /**
     * Sends the first picked item, taking its path from FileUtils and its File from UriUtils.
     */
    private void sendPickedMedia(Intent data) {
        Uri uri = Matisse.obtainResult(data).get(0);

        String picPath = FileUtils.getPath(ChatActivity.this, uri);
        sendMedia(UriUtils.uri2File(uri), picPath);
    }
}
