/*
 * Shows a bottom-anchored comment box for the item in targetId, with an @-mention button, an emoji
 * grid, a live character counter and a send button. onCreate registers with EventBus so
 * MineFriendCommonBody events posted while the dialog lives reach the subscriber, which inserts a
 * mention; onDestroy unregisters. onCreateView wires the controls and focuses the input with the
 * keyboard up, and onStart then sizes the window. The emoji grid and the soft keyboard are kept
 * apart through faceShown and the keyboard observer.
 */
package com.solbedor.yunzhuang.widgets.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.coorchice.library.SuperTextView;
import com.dd.plist.NSArray;
import com.dd.plist.PropertyListFormatException;
import com.dd.plist.PropertyListParser;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.face.EmojiAdapter;
import com.solbedor.yunzhuang.model.response.MineFriendCommonBody;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.ui.activities.community.recommend.InformationCommentActivity;
import com.solbedor.yunzhuang.util.CommonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.KeyboardStateObserver;
import com.solbedor.yunzhuang.util.KeybordUtil;
import com.solbedor.yunzhuang.util.release.AtEdittext;
import com.solbedor.yunzhuang.util.release.ReleaseEdtUtils;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;

import javax.xml.parsers.ParserConfigurationException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xml.sax.SAXException;

/**
 * 资讯动态评论输入框
 */
@SuppressLint("ValidFragment")
public class InformationPublishCommentDialog extends DialogFragment {

    private View rootView;
    private LinearLayout contentLayout;
    private ImageView unfoldView;
    private SuperTextView sendView;
    private ImageView insertIconView;
    private AtEdittext commentInput;
    private SuperTextView wordCountView;
    /**
     * Id of the commented item; it is sent with each comment and passed as the "id" extra when the
     * full comment screen opens.
     */
    private final String targetId;
    /**
     * Set only by the three-argument constructor; every keyboard show or hide call and the
     * keyboard observer use it.
     */
    private Activity activity;
    /**
     * Mirrors whether the emoji grid is visible; it is flipped by the emoji button and reset to
     * false when the keyboard opens.
     */
    private boolean faceShown = false;
    private RecyclerView faceRecyclerView;
    /**
     * Selects the type code sent with a comment: 0 sends "1", 1 sends "2", and 6 and 7 send
     * themselves.
     */
    private int commentType;

    public InformationPublishCommentDialog(String targetItemId, int type) {
        this.targetId = targetItemId;
        this.commentType = type;
    }

    /**
     * Runs on the main thread and inserts the received friend's nickname and member id into the
     * input as a mention; priority 1 puts it ahead of default-priority subscribers for the same
     * event type.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void dySelectLocationName(MineFriendCommonBody photoVlogMineFriendBody) {
        ReleaseEdtUtils.showAtInput(commentInput, photoVlogMineFriendBody.getFriendMemberNickName(), photoVlogMineFriendBody.getFriendMemberId(), getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without that pairing the dialog would stay
        // registered after it is gone.
        EventBus.getDefault().register(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.popup_information_publish_comment_rl, container);
        contentLayout = rootView.findViewById(R.id.cl_layout);
        ImageView insertAtView = rootView.findViewById(R.id.iv_insertAt);
        commentInput = rootView.findViewById(R.id.et_inputComment);
        unfoldView = rootView.findViewById(R.id.iv_unfold);
        sendView = rootView.findViewById(R.id.st_send);
        wordCountView = rootView.findViewById(R.id.tv_wordcount);
        insertIconView = rootView.findViewById(R.id.iv_insertIcon);
        faceRecyclerView = rootView.findViewById(R.id.rv_face);
        // Called after commentInput is looked up, because emoji taps append into it.
        initFaceList(faceRecyclerView);
        // Closes this box and opens the full comment screen for the same item.
        unfoldView.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(getActivity(), InformationCommentActivity.class);
            intent.putExtra("id", targetId);
            ActivityUtils.startActivity(intent);
        });
        insertAtView.setOnClickListener(v -> JumpUtil.openPublishingFriends(getActivity()));
        // 插入表情
        insertIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Either branch also hides the keyboard, so the grid never sits under it, and the
                // user taps the input to type again.
                faceShown = !faceShown;
                if (faceShown) {
                    faceRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    faceRecyclerView.setVisibility(View.GONE);
                }
                KeybordUtil.hideKeyboard(commentInput, activity);
            }
        });
        // A release above the top edge of the content layout counts as a tap outside and closes
        // the box. For example, an up event at y = 200 when cl_layout's top is 600 dismisses,
        // while one at y = 700 does not. Returning true consumes every touch that reaches the root
        // view.
        rootView.setOnTouchListener((v, event) -> {
            int postY = rootView.findViewById(R.id.cl_layout).getTop();
            int movePostY = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (movePostY < postY) {
                    KeybordUtil.hideKeyboard(commentInput, activity);
                    dismiss();
                }
            }
            return true;
        });
        // Back on the input closes the dialog directly and hides the keyboard first.
        commentInput.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                KeybordUtil.hideKeyboard(commentInput, activity);
                dismiss();
                return true;
            }
            return false;
        });
        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button is grey while empty and teal once there is text. The counter
                // only displays the raw length over 300; for example, typing "hello" shows
                // "5/300".
                if (TextUtils.isEmpty(s.toString())) {
                    sendView.setSolid(Color.parseColor("#CCCCCC"));
                } else {
                    sendView.setSolid(Color.parseColor("#1CB3CA"));
                }
                wordCountView.setText(s.toString().length() + "/300");
            }
        });

        /*
         * 监听键盘的打开、关闭状态
         * */
        KeyboardStateObserver.getKeyboardStateObserver(activity).setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow() {
                // Opening the keyboard closes the emoji grid and clears faceShown, so the next
                // emoji tap shows the grid again rather than hiding it.
                KeybordUtil.showKeyboard(commentInput, activity);
                faceRecyclerView.setVisibility(View.GONE);
                faceShown = false;
            }

            @Override
            public void onKeyboardHide() {
                KeybordUtil.hideKeyboard(commentInput, activity);
            }
        });

        sendView.setOnClickListener(v -> {
            // Nothing is sent and the box stays open while the input is empty. After the switch
            // the keyboard is hidden and the dialog closes for any type, including one with no
            // case.
            if (!TextUtils.isEmpty(commentInput.getEtContent())) {
                switch (commentType) {
                    case 0:
                        CommonUtils.publishComment(null, commentInput, targetId, "1", "0");
                        break;
                    case 1:
                        CommonUtils.publishComment(null, commentInput, targetId, "2", "0");
                        break;
                    case 6:
                        CommonUtils.publishComment(null, commentInput, targetId, "6", "0");
                        break;
                    case 7:
                        CommonUtils.publishComment(null, commentInput, targetId, "7", "0");
                        break;
                }
                KeybordUtil.hideKeyboard(commentInput, activity);
                dismiss();
            }
        });
        // The input takes focus and the keyboard is requested as soon as the view is built, so the
        // box opens ready for typing.
        commentInput.setFocusable(true);
        commentInput.setFocusableInTouchMode(true);
        commentInput.requestFocus();
        KeybordUtil.showKeyboard(commentInput, activity);
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the keyboard on teardown, whichever path dismissed the dialog.
        KeybordUtil.hideKeyboard(commentInput, activity);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {

        super.onStart();
        // Window attributes are set in onStart because the dialog window exists by then. The
        // window gets full width, a height that fits the content, and a transparent background so
        // only the inflated layout is drawn.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM; // 显示在底部
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    /**
     * This is the only constructor that stores the activity that keyboard handling needs.
     */
    public InformationPublishCommentDialog(Activity activity, String targetId, int type) {
        this.targetId = targetId;
        this.commentType = type;
        this.activity = activity;
    }

    /**
     * Reads the ISEmojiList.plist asset, whose root must parse as an array, and shows its items as
     * an 8-column grid; a chosen emoji string is appended at the end of the input. Nested
     * scrolling is turned off, so the grid does not coordinate scrolls with its parents.
     */
    private void initFaceList(RecyclerView recyclerView){
        try (InputStream plistStream = MainApplication.getInstance().getAssets().open("ISEmojiList.plist")) {
            NSArray array = (NSArray) PropertyListParser.parse(plistStream); // 得到emoji表情的plist文件
            array.getArray();
            Log.e("cje>>>", "" + array.getArray()[0].toJavaObject().toString());
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 8));
            recyclerView.setAdapter(new EmojiAdapter(R.layout.item_face,
                    array.getArray(), new EmojiAdapter.SelectCallBack() {
                @Override
                public void onSelect(String string) { // 选择表情
                    commentInput.append(string);
                }
            }));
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

    }

}
