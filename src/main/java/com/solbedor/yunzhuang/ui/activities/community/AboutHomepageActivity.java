/*
 * Shows one member's homepage: a profile header, follow and friend buttons, and a pager of tabs
 * with that member's content. When the member is the logged-in user, the page also lets them
 * change the avatar and the background image. initViews reads memberId from the launch intent and
 * wires the app-bar listeners, then calls loadUserInfo(false), which fills every view and rebuilds
 * the titles and fragments lists, the pager and the tab navigator. onResume, the follow actions
 * and ShiledEvents call loadUserInfo(true), which only redraws the follow and friend buttons. The
 * userInfo field is replaced by each response and drives the click handlers. Picked images come
 * back through onActivityResult, are compressed, uploaded as multipart parts, and shown once the
 * upload succeeds.
 */
package com.solbedor.yunzhuang.ui.activities.community;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.coorchice.library.SuperTextView;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.View.SelectBigPagerTitleView;
import com.solbedor.yunzhuang.View.tabindicater.HXLinePagerIndicator;
import com.solbedor.yunzhuang.View.tabindicater.LinePagerIndicatorEx;
import com.solbedor.yunzhuang.adapter.MessagePagerAdapter;
import com.solbedor.yunzhuang.base.BaseImmersiveActivity;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.NearbyEvent;
import com.solbedor.yunzhuang.model.events.ShiledEvents;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.model.response.MallPicturesInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.ui.activities.login.LoginActivity;
import com.solbedor.yunzhuang.ui.activities.mine.BasicInformationActivity;
import com.solbedor.yunzhuang.ui.fragment.TravelLogFragment;
import com.solbedor.yunzhuang.ui.fragment.find.newest.MyMeiSoonFragment;
import com.solbedor.yunzhuang.ui.fragment.find.release.LithographyFragment;
import com.solbedor.yunzhuang.ui.fragment.mine.collection.MessageCommentListFragment;
import com.solbedor.yunzhuang.ui.fragment.mine.collection.MessagePraiseListFragment;
import com.solbedor.yunzhuang.ui.fragment.mine.collection.MineCollectionFragment;
import com.solbedor.yunzhuang.util.ChooseOrPhotographUtils;
import com.solbedor.yunzhuang.util.FileProvider7;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.util.LoginUtils;
import com.solbedor.yunzhuang.util.ParseUtils;
import com.solbedor.yunzhuang.util.SkeletonUtils;
import com.solbedor.yunzhuang.widgets.behavior.AppBarStateChangeListener;
import com.solbedor.yunzhuang.widgets.pop.PopupHomePageMore;
import com.solbedor.yunzhuang.widgets.statusbar.StatusBarUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Views are bound by ButterKnife in initViews. The activity stays registered on the default
 * EventBus from initViews until onDestroy, so a ShiledEvents posted in that window triggers a
 * partial refresh.
 */
public class AboutHomepageActivity extends BaseImmersiveActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_whiteFold)
    ImageView ivWhiteFold;
    @BindView(R.id.tv_like_comment)
    SuperTextView tv_like_comment;
    @BindView(R.id.tv_age)
    SuperTextView tv_age;
    @BindView(R.id.st_edit_userinfo)
    SuperTextView st_edit_userinfo;
    @BindView(R.id.st_usergrade)
    ImageView st_usergrade;
    @BindView(R.id.tv_city)
    SuperTextView tv_city;
    @BindView(R.id.st_name)
    SuperTextView st_name;
    @BindView(R.id.st_remarks)
    SuperTextView st_remarks;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.viewPager)
    ViewPager viewpager;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.civ_userHeader)
    CircleImageView civUserHeader;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.st_fansCount)
    SuperTextView stFansCount;
    @BindView(R.id.st_attentionCount)
    SuperTextView stAttentionCount;
    @BindView(R.id.st_friendCount)
    SuperTextView stFriendCount;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    /**
     * The last background image chosen through either picker (request 2000 or 2001); it is handed
     * to compressAndUploadBackground.
     */
    private Uri pickedImageUri;
    /**
     * The content URI given to the camera as EXTRA_OUTPUT when the owner picks the first dialog
     * item. The 1002 result reads this field, not the result intent, and skips the upload while it
     * is null.
     */
    private Uri cameraOutputUri;
    /**
     * Full path of the timestamp-named jpg in the external cache dir that the camera writes into.
     */
    private String photoPath;
    /**
     * Request code for choosing a background from the gallery. It must match case 2000 in
     * onActivityResult, which reads the selection with Matisse.
     */
    private final int galleryRequestCode = 2000;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.st_makeFriends)
    SuperTextView stMakeFriends;
    @BindView(R.id.st_attention)
    SuperTextView stAttention;
    @BindView(R.id.rl_show_pop)
    RelativeLayout rl_show_pop;
    @BindView(R.id.rl_seller)
    RelativeLayout rl_seller;
    /**
     * Filled in step with fragments by the full refresh, so title i labels fragment i. It is null
     * until the first full response, and navigatorAdapter reports zero tabs until then.
     */
    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;
    /**
     * Id of the member whose page is shown, read from the "memberId" extra. It defaults to "" and
     * is compared with the stored "user_id" to decide whether this is the viewer's own page.
     */
    private String memberId;
    @BindView(R.id.img_vip)
    ImageView img_vip;
    /**
     * Starts as an empty LoginBody, so clicks that arrive before the first response see null
     * follow and friend flags and do nothing. Each successful loadUserInfo replaces it.
     */
    private LoginBody userInfo = new LoginBody();
    private Integer[] colors = new Integer[]{Color.parseColor("#1CB3CA")};
    private MessagePagerAdapter pagerAdapter = null;
    /**
     * Created together with a new CommonNavigator on each full refresh. Title clicks call it, so
     * it must exist before any tab title is tapped.
     */
    FragmentContainerHelper fragmentContainerHelper = null;
    /**
     * Set on each tap of iv_whiteFold: false when the friend flag is "1", true otherwise. The
     * value is then passed to PopupHomePageMore.
     */
    boolean isFriend = false;
    /**
     * Indexed by currentRankCode after -1 has been mapped to 0. Codes 0 and 1 both show lv1, and 6
     * shows lv6. A code outside -1..6 throws ArrayIndexOutOfBoundsException, which the try in
     * onSuccess catches, so the rest of the full refresh is skipped.
     */
    int[] rankIcons = new int[]{R.drawable.rndemo_images_xxxhdpi_lv1,
            R.drawable.rndemo_images_xxxhdpi_lv1,
            R.drawable.rndemo_images_xxxhdpi_lv2,
            R.drawable.rndemo_images_xxxhdpi_lv3,
            R.drawable.rndemo_images_xxxhdpi_lv4,
            R.drawable.rndemo_images_xxxhdpi_lv5,
            R.drawable.rndemo_images_xxxhdpi_lv6};
    /**
     * Shop id from the last full refresh. The seller row does nothing while it is empty, and
     * Integer.valueOf needs it to be numeric.
     */
    String shopId = "";
    /**
     * Nickname from the last full refresh; it is passed to the more-options popup.
     */
    private String nickName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage;
    }

    @Override
    protected boolean isFontScaleFixed() {
        return false;
    }

    @Override
    protected boolean isTouchInterceptable() {
        return true;
    }

    /**
     * Scales the alpha of color by factor and keeps its RGB. Example: white with factor 0.5 gives
     * alpha 127, so argb(127, 255, 255, 255), a half-transparent title bar. The method also swaps
     * the back and fold icons, dark when opaque and light otherwise.
     */
    public int blendTitleColor(int color, float factor) {
        int alpha = (int) (factor * Color.alpha(color));
        int red = Color.red(color);
        int blue = Color.blue(color);
        int green = Color.green(color);
        // A factor above 1 happens once the bar has scrolled past 160dp. Clamping keeps alpha at
        // 255 and is the only case that selects the dark icons.
        if (alpha >= 255) {
            alpha = 255;
            ivBack.setImageResource(R.mipmap.img_b_back);
            ivWhiteFold.setImageResource(R.mipmap.nav_icon_fold_default);
        } else {
            ivBack.setImageResource(R.mipmap.vlog_filter_back);
            ivWhiteFold.setImageResource(R.mipmap.nav_icon_baifold_default);
            // Runs on every call below full opacity, so while the header is partly visible the
            // status bar stays transparent.
            StatusBarUtil.setTransparent(this);
        }
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Reads the titles field each time it is asked, so the navigator built after a full refresh
     * picks up the newest list. getCount returns 0 while titles is null.
     */
    CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return titles == null ? 0 : titles.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // A rounded line fixed at 40dp wide and 4dp high, whatever the title width.
            // Accelerating the start edge and decelerating the end edge gives the stretching
            // motion between tabs.
            LinePagerIndicatorEx indicator = new HXLinePagerIndicator(context);
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setLineHeight(UIUtil.dip2px(context, 4));
            indicator.setLineWidth(UIUtil.dip2px(context, 40));
            indicator.setRoundRadius(UIUtil.dip2px(context, 3));
            indicator.setStartInterpolator(new AccelerateInterpolator());
            indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));

            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            SelectBigPagerTitleView simplePagerTitleView = new SelectBigPagerTitleView(context);
            simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
            simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
            // Valid because the navigator only asks for indexes below getCount, which is
            // titles.size().
            simplePagerTitleView.setText(titles.get(index));
            simplePagerTitleView.setOnClickListener(view -> {
                // 点击事件
                fragmentContainerHelper.handlePageSelected(index); //提前刷新指示器状态
                // Switching the pager page also drives the indicator through the ViewPagerHelper
                // binding made in loadUserInfo.
                viewpager.setCurrentItem(index);
            });
            return simplePagerTitleView;
        }
    };
    SkeletonScreen skeletonScreen;

    /**
     * Dispatches on requestCode only when resultCode is RESULT_OK. 2000 and 2001 set the
     * background, 1002 and 1004 set the avatar. The resultCode 10002 check below is separate and
     * runs whatever the request code was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {


        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //资源管理器选择图片
                case 2000:
                    // Only the first selected item is used.
                    pickedImageUri = Matisse.obtainResult(intent).get(0);
                    // Shows the picked image at once, before compression and upload; the upload's
                    // success handler sets the same URI again.
                    iv_bg.setImageURI(pickedImageUri);
                    compressAndUploadBackground(pickedImageUri);
                    break;
                //照相机拍完照
                case 1002:
                    // Camera captures with EXTRA_OUTPUT write to the URI prepared before launch,
                    // so that field is used rather than the result intent. Exceptions are printed
                    // and the upload is skipped.
                    try {
                        if (cameraOutputUri != null) {
                            //获取拍照路径
                            compressAndUploadHead(cameraOutputUri);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                //选择相册照片
                case 1004:
                    // Resolves the album selection to a real file path, then to a FileProvider
                    // URI. Uploading happens only when FileProvider returns a URI.
                    Uri uri = Matisse.obtainResult(intent).get(0);
                    final String imagePath = ImageUtils.getRealPathFromUri(AboutHomepageActivity.this, uri);
                    File file = new File(imagePath);
                    Uri imageUri = FileProvider7.getUriForFile(AboutHomepageActivity.this, file);
                    if (imageUri != null) {
                        compressAndUploadHead(FileProvider7.getUriForFile(AboutHomepageActivity.this, new File(ImageUtils.getRealPathFromUri(AboutHomepageActivity.this, Matisse.obtainResult(intent).get(0)))));
                    }
                    break;
                // The image location comes from the static fields of ChooseOrPhotographUtils, set
                // when its picker dialog launched the capture, not from the returned intent.
                case 2001:
                    try {
                        Log.e("cje>>> path", "" + ChooseOrPhotographUtils.imagePath);
                        iv_bg.setImageURI(ChooseOrPhotographUtils.imageUri);
                        pickedImageUri = ChooseOrPhotographUtils.imageUri;
                        compressAndUploadBackground(pickedImageUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }
        // The remark screen opened with request 10001 returns this code with the new remark in the
        // "nickName" extra. Only the remark label changes: the local variable shadows the nickName
        // field, and st_name keeps its text until the next full refresh.
        if (resultCode == 10002) {
            String nickName = intent.getStringExtra("nickName");
            st_remarks.setText("备注: " + nickName);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Views must be bound before setupViews and the first load touch them, and before events
        // can arrive.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // getExtras() is expected to be non-null; a missing "memberId" extra leaves memberId as
        // "".
        memberId = getIntent().getExtras().getString("memberId", "");
        setupViews();
        // This is the only place in this class that requests a full refresh, so the tabs, header
        // texts and images are built once per launch.
        loadUserInfo(false);
        afterInit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews so that events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first lets the video player leave full-screen; when it did, the key is consumed
        // without closing the page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (GSYVideoManager.backFromWindowFull(this))
                return true;
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A partial refresh on each resume picks up follow or friend changes made elsewhere. It is
        // skipped when no memberId was passed.
        if (!TextUtils.isEmpty(memberId)) {
            loadUserInfo(true);
        }
    }

    private void setupViews() {
        // A skeleton placeholder covers rl_show_pop until the first successful response hides it
        // and clears the field.
        skeletonScreen = SkeletonUtils.showSkeletonForView(rl_show_pop, R.layout.activity_homepage_skeleton);
        // Records the shown member's id under "friend_id" in shared preferences; it is overwritten
        // every time this page opens.
        SPUtils.getInstance().put("friend_id", "" + memberId);
        //不显示聊天按钮,显示编辑资料
        if (SPUtils.getInstance().getString("user_id").equals(memberId)) {
            llMain.setVisibility(View.GONE);
            st_edit_userinfo.setVisibility(View.VISIBLE);
            ivWhiteFold.setVisibility(View.GONE);
        } else {
            llMain.setVisibility(View.VISIBLE);
            st_edit_userinfo.setVisibility(View.GONE);
        }

        // factor = |verticalOffset| / 160dp. Example: at density 3, 160dp is 480px, so an offset
        // of -240 gives 0.5 and a half-transparent white title bar; at -480 or beyond the bar is
        // opaque.
        appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, verticalOffset) -> {
            rlTitle.setBackgroundColor(blendTitleColor(getResources().getColor(R.color.white), Math.abs(verticalOffset * 1.0f) / UIUtil.dip2px(AboutHomepageActivity.this, 160)));
        });
        // A second listener on the same app bar, reacting to state changes rather than to every
        // offset. Collapsed hides the floating title bar and paints the status bar white; any
        // other state shows the title bar and keeps the status bar transparent.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {
                if (state == State.EXPANDED) {
                    rlTitle.setVisibility(View.VISIBLE);
                    StatusBarUtil.setTransparent(AboutHomepageActivity.this);
                } else if (state == State.COLLAPSED) {
                    rlTitle.setVisibility(View.GONE);
                    applyStatusBar(Color.WHITE);
                } else {
                    rlTitle.setVisibility(View.VISIBLE);
                    StatusBarUtil.setTransparent(AboutHomepageActivity.this);
                }
            }
        });
    }

    /**
     * Handles all bound clicks. Several branches act only when the stored user_id equals memberId,
     * or only when the user is logged in.
     */
    @OnClick({R.id.iv_back, R.id.rl_head, R.id.st_edit_userinfo, R.id.st_attention, R.id.st_makeFriends, R.id.ll_attention,
            R.id.ll_fans, R.id.ll_friend, R.id.st_remarks, R.id.iv_bg, R.id.rl_seller
            , R.id.iv_whiteFold
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_head:
                // Only the owner of the page gets the avatar dialog. Item 0 takes a photo and item
                // 1 picks from the album.
                if (SPUtils.getInstance().getString("user_id").equals(memberId)) {
                    new AlertDialog.Builder(this)
                            .setItems(new String[]{"拍摄", "从相册选择"}, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case 0:
                                            //创建拍照存储的图片文件
                                            try {
                                                // getExternalCacheDir can return null; the resulting
                                                // exception is caught below and a retry toast is
                                                // shown.
                                                String externalPath = getExternalCacheDir().getPath();
                                                DateFormat formatter = new DateFormat();
                                                String fileName = formatter.format("yyyyMMddhhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
                                                photoPath = externalPath + "/" + fileName;
                                                File tempFile = new File(photoPath);
                                                //将拍照取得的图片复制到此图片中
                                                cameraOutputUri = FileProvider7.getUriForFile(AboutHomepageActivity.this, tempFile);
                                                Intent getImageByCamera = new Intent();
                                                getImageByCamera.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                                                getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutputUri);
                                                startActivityForResult(getImageByCamera, 1002);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                ToastUtils.showShort("操作失败，请重试");
                                            }
                                            break;
                                        case 1:
                                            // Picking from the album requires the login flag;
                                            // without it the login screen opens instead.
                                            if (SPUtils.getInstance().getBoolean("user_login_status")) {
                                                // Request code 1004, images only, with a limit of
                                                // one item, matching the single get(0) in
                                                // onActivityResult.
                                                ImageUtils.openImagePicker(AboutHomepageActivity.this, MimeType.ofImage(), 1004, false, true, 1);
                                            } else {
                                                //未登录时跳转到登录界面
                                                Intent openLogin = new Intent(BitmapDescriptorFactory.getContext(), LoginActivity.class);
                                                ActivityUtils.startActivity(openLogin);
                                            }
                                            break;
                                    }
                                }
                            })
                            .create().show();
                }
                break;
            case R.id.st_attention:
                // The follow flag is null until the homepage detail has loaded, and then the tap
                // does nothing.
                if (userInfo.getMemberFollowFlag() == null) {
                } else {
                    if (!SPUtils.getInstance().getBoolean("user_login_status")) {
                        JumpUtil.openLogin();
                        return;
                    }
                    // "-1" sends a follow request, while "1" and "2" (followed, mutual) send a
                    // cancel request; any other value does nothing. On code 200 a partial refresh
                    // redraws the button and a NearbyEvent is posted. The server message is
                    // toasted whatever the code, and network errors are ignored.
                    switch (userInfo.getMemberFollowFlag()) {
                        //未关注
                        case "-1":
                            HttpClient.Builder.createJava().commitMemberFollow(SPUtils.getInstance().getString("token"), JsonUtils.attentionPersonBody(memberId, SPUtils.getInstance().getString("user_id")))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<BaseInfo>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                        }

                                        @Override
                                        public void onNext(BaseInfo baseBean) {
                                            if (baseBean.getCode() == 200) {
                                                loadUserInfo(true);
                                                EventBus.getDefault().post(new NearbyEvent());
                                            }
                                            ToastUtils.showShort(baseBean.getMsg());
                                        }

                                        @Override
                                        public void onError(Throwable t) {
                                        }

                                        @Override
                                        public void onComplete() {
                                        }
                                    });
                            break;
                        //已关注
                        case "1":
                        // Followed and mutual both fall through to cancelling the follow.
                        case "2":
                            //取消关注
                            HttpClient.Builder.createJava().cancelMemberFollow(SPUtils.getInstance().getString("token"), JsonUtils.attentionPersonBody(memberId, SPUtils.getInstance().getString("user_id")))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<BaseInfo>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                        }

                                        @Override
                                        public void onNext(BaseInfo baseBean) {
                                            if (baseBean.getCode() == 200) {
                                                loadUserInfo(true);
                                                EventBus.getDefault().post(new NearbyEvent());
                                            }
                                            ToastUtils.showShort(baseBean.getMsg());
                                        }

                                        @Override
                                        public void onError(Throwable t) {
                                        }

                                        @Override
                                        public void onComplete() {
                                        }
                                    });
                            break;
                    }
                }
                break;
            case R.id.st_makeFriends:
                // Same guard as the follow button: no action until the friend flag has loaded, and
                // login is required.
                if (userInfo.getMemberFriendFlag() == null) {
                } else {
                    if (!SPUtils.getInstance().getBoolean("user_login_status")) {
                        JumpUtil.openLogin();
                        return;
                    }
                    // "-1" opens the friend validation screen for memberId, "1" opens a chat using
                    // the loaded nickname and head image, and "3" only shows a pending toast.
                    switch (userInfo.getMemberFriendFlag()) {
                        //不是好友
                        case "-1":
                            Intent intent = new Intent(this, FriendsValidationActivity.class);
                            intent.putExtra("friendMemberId", memberId);
                            startActivity(intent);
                            break;
                        case "1":
                            //跳转聊天
                            if (userInfo == null) {
                                return;
                            }
                            JumpUtil.openChat(AboutHomepageActivity.this, memberId + "",
                                    userInfo.getNickName() + "", userInfo.getHeadImg()
                            );
                            break;
                        //已经在申请中
                        case "3":
                            ToastUtils.showLong("好友已经在申请中..");
                            break;
                    }
                }
                break;
            case R.id.st_edit_userinfo:
                //是否登录
                LoginUtils.startActivityIfLoggedIn(this, BasicInformationActivity.class);
                break;
            case R.id.ll_attention:
                // The follow, fans and friend lists open for the shown member only when LoginUtils
                // reports a login.
                if (LoginUtils.isLoggedIn(this))
                    JumpUtil.openMineAttention(this, memberId);
                break;
            case R.id.ll_fans:
                if (LoginUtils.isLoggedIn(this))
                    JumpUtil.openMineFans(this, memberId);
                break;
            case R.id.ll_friend:
                //是否登录
                if (LoginUtils.isLoggedIn(this))
                    JumpUtil.openMineFriends(this, memberId);
                break;
            case R.id.iv_bg: {
                if (SPUtils.getInstance().getString("user_id").equals(memberId)) {
                    // Only the owner of the page can change the background. The dialog's capture
                    // result comes back as 2001 and its gallery result as 2000, with at most one
                    // image.
                    ChooseOrPhotographUtils.showPickerDialog(this, 2001, galleryRequestCode, 1);
                }
            }
            break;
            case R.id.rl_seller: {
                // Uses the shop id from the last full refresh; the row is only visible when
                // memberShopStatus is "2".
                if (!TextUtils.isEmpty(shopId)) {
                    JumpUtil.openStoreWholesale(AboutHomepageActivity.this, Integer.valueOf(shopId));
                }
            }
            break;
            case R.id.st_remarks: {
                // Request 10001 opens the remark editor with the current remark; its reply is
                // handled by the resultCode 10002 branch in onActivityResult.
                Intent remarkIntent = new Intent(AboutHomepageActivity.this, SetRemarkActivity.class);
                remarkIntent.putExtra("memberId", memberId);
                remarkIntent.putExtra("nickName", userInfo.getRemarkName());
                startActivityForResult(remarkIntent, 10001);
            }
            break;
            case R.id.iv_whiteFold: {
                // The popup receives memberId, the nickname from the last full refresh and the
                // isFriend value computed here.
                if (userInfo != null) {
                    if ("1".equals(userInfo.getMemberFriendFlag()))
                        isFriend = false;
                    else
                        isFriend = true;
                    new PopupHomePageMore(this, memberId, nickName, isFriend, true, true).showPopupWindow();
                }

            }
            break;
        }
    }


    private void afterInit() {

    }

    /**
     * Runs on the main thread with priority 1 and only redraws the follow and friend buttons
     * through a partial refresh.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void paySuccessFinishMessage(ShiledEvents event) {
        loadUserInfo(true);
    }

    /**
     * partialRefresh是否是部分刷新数据，主要用于顶部几个关于用户信息的字段的刷新，这样可避免头像重复加载
     */
    private void loadUserInfo(boolean partialRefresh) {
        // Requests the homepage detail with the stored token and a body built from memberId and
        // the viewer's user_id. partialRefresh chooses between updating only the two buttons and
        // rebuilding every view and tab.
        HttpClient.Builder.createJava().getMemberHomepageDetail(SPUtils.getInstance().getString("token"), JsonUtils.memberCurrentBody(memberId, SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", false) {
                    @Override
                    public void onSuccess(Object data, String message) {
                        try {
                            // The skeleton is hidden on the first success only; nulling the field
                            // stops later refreshes from hiding it again.
                            if (skeletonScreen != null) {
                                SkeletonUtils.hideSkeleton(skeletonScreen);
                                skeletonScreen = null;
                            }
                            // The response data arrives as a generic object, so it is serialized
                            // back to JSON and parsed into LoginBody, replacing userInfo for every
                            // click handler.
                            userInfo = ParseUtils.parseObject(new Gson().toJson(data), LoginBody.class);
                            // 会员
                            img_vip.setVisibility(1 == userInfo.vipStatus ? View.VISIBLE : View.GONE);
                            // 屏蔽标识 1表示被屏蔽
                            SPUtils.getInstance().put("isshield", 1 == userInfo.memberShieldFlag);
                            if (partialRefresh) {
                                // A null flag makes the string switch throw NullPointerException.
                                // The catch below takes it, so the friend button is left
                                // unchanged.
                                switch (userInfo.getMemberFollowFlag()) {
                                    //未关注
                                    case "-1":
                                        stAttention.setText(" 关注");
                                        stAttention.setBackground(getResources().getDrawable(R.drawable.bg_homepage_attention));
                                        stAttention.setTextColor(getResources().getColor(R.color.white));
                                        break;
                                    //已关注
                                    case "1":
                                        stAttention.setText("已关注");
                                        stAttention.setBackground(getResources().getDrawable(R.drawable.bg_homepage_attention_h));
                                        stAttention.setTextColor(getResources().getColor(R.color.color_66));
                                        break;
                                    //互相关注
                                    case "2":
                                        stAttention.setText("互相关注");
                                        stAttention.setBackground(getResources().getDrawable(R.drawable.bg_homepage_attention_h));
                                        stAttention.setTextColor(getResources().getColor(R.color.color_66));
                                        break;
                                }

                                //获取好友状态 -1 不是好友 1是好友 3等待好友
                                switch (userInfo.getMemberFriendFlag()) {
                                    case "-1":
                                        stMakeFriends.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                        stMakeFriends.setText("加好友");
                                        break;
                                    case "1":
                                        stMakeFriends.setText("聊天");
                                        Drawable drawable = getResources().getDrawable(R.mipmap.sixin);
                                        stMakeFriends.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                        stMakeFriends.setCompoundDrawablePadding(3);
                                        break;
                                    case "3":
                                        stMakeFriends.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                        stMakeFriends.setText("申请中");
                                        break;
                                }
                            } else {
                                // -1 is mapped to 0 so that it selects the first rank icon.
                                if (-1 == userInfo.currentRankCode) {
                                    userInfo.currentRankCode = 0;
                                }
                                st_usergrade.setImageResource(rankIcons[userInfo.currentRankCode]);
                                switch (userInfo.getMemberFollowFlag()) {
                                    //未关注
                                    case "-1":
                                        stAttention.setText(" 关注");
                                        stAttention.setBackground(getResources().getDrawable(R.drawable.bg_homepage_attention));
                                        stAttention.setTextColor(getResources().getColor(R.color.white));
                                        break;
                                    //已关注
                                    case "1":
                                        stAttention.setText("已关注");
                                        stAttention.setBackground(getResources().getDrawable(R.drawable.bg_homepage_attention_h));
                                        stAttention.setTextColor(getResources().getColor(R.color.color_66));
                                        break;
                                    //互相关注
                                    case "2":
                                        stAttention.setText("互相关注");
                                        stAttention.setBackground(getResources().getDrawable(R.drawable.bg_homepage_attention_h));
                                        stAttention.setTextColor(getResources().getColor(R.color.color_66));
                                        break;
                                }
                                //获取好友状态 -1 不是好友 1是好友 3等待好友
                                switch (userInfo.getMemberFriendFlag()) {
                                    case "-1":
                                        stMakeFriends.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                        stMakeFriends.setText("加好友");
                                        break;
                                    case "1":
                                        stMakeFriends.setText("聊天");
                                        Drawable drawable = getResources().getDrawable(R.mipmap.sixin);
                                        stMakeFriends.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                        stMakeFriends.setCompoundDrawablePadding(3);
                                        break;
                                    case "3":
                                        stMakeFriends.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                        stMakeFriends.setText("申请中");
                                        break;
                                }
                                // A remark name, when present, takes priority over the nickname.
                                if (!TextUtils.isEmpty(userInfo.getRemarkName())) {
                                    st_name.setText(userInfo.getRemarkName());
                                } else
                                    st_name.setText(userInfo.getNickName());
                                // Gender "0" selects the man icon; any other value, null included,
                                // selects the woman icon.
                                if ("0".equals(userInfo.getGender())) {
                                    iv_sex.setImageResource(R.mipmap.man);
                                } else {
                                    iv_sex.setImageResource(R.mipmap.woman);
                                }
                                //有无店铺管理
                                rl_seller.setVisibility("2".equals(userInfo.memberShopStatus) ? View.VISIBLE : View.GONE);
                                //背景图地址
                                String backgroundPicture = userInfo.backgroundPicture;
                                // The background is stored as a JSON string. Its path is appended
                                // to the CDN base URL before loading.
                                if (!TextUtils.isEmpty(backgroundPicture)) {
                                    MallPicturesInfoBody backgroundBean = new Gson().fromJson(backgroundPicture, MallPicturesInfoBody.class);
                                    ImageUtils.loadImageByType(AboutHomepageActivity.this, UrlContants.cdnUrlSecure + backgroundBean.getPath(), iv_bg, 1);
                                }
                                shopId = userInfo.memberShopId;
                                tv_age.setText(userInfo.age + "岁");
                                tv_city.setText(userInfo.getCityName());
                                // The like and comment counts shown here are also used in the last
                                // two tab titles.
                                tv_like_comment.setText("获得 " + userInfo.acquireLikeCount + "点赞 · "
                                        + userInfo.acquireCommentCount + "评论 · "
                                        + userInfo.acquireCollectionCount + "收藏"
                                );
                                if (!TextUtils.isEmpty(userInfo.getRemarkName())) {
                                    st_remarks.setText("备注: " + userInfo.getRemarkName());
                                }
                                stFansCount.setText(userInfo.getFansCount() + "");
                                stAttentionCount.setText(userInfo.getFollowCount() + "");
                                stFriendCount.setText(userInfo.getFriendCount() + "");
                                ImageUtils.loadImageByType(AboutHomepageActivity.this, UrlContants.cdnUrlSecure + userInfo.getHeadImg(), civUserHeader, 2);

                                String dynamicsCount = userInfo.getDynamicsCount();
                                String blogCount = userInfo.getVideoBlogCount() + "";
                                userInfo.getVideoBlogCount();
                                nickName = userInfo.getNickName();
                                // The tabs are rebuilt in a fixed order: video blogs, moments, an
                                // optional track tab, collections, likes, comments. A friend (flag
                                // "1") gets six tabs, with the track tab at index 2; anyone else
                                // gets five.
                                titles = new ArrayList<String>();
                                titles.add("微影 " + blogCount);
                                titles.add("美瞬 " + dynamicsCount);

                                fragments = new ArrayList<>();
                                fragments.add(new LithographyFragment(memberId, 5));
                                fragments.add(new MyMeiSoonFragment(memberId, true));
                                //是好友就显示轨迹
                                if ("1".equals(userInfo.getMemberFriendFlag())) {
                                    titles.add("轨迹");
                                    fragments.add(new TravelLogFragment());
                                }

                                titles.add("收藏 " + userInfo.collectionCount);
                                // The collection tab receives the per-type counts for news,
                                // moments and vlogs.
                                fragments.add(new MineCollectionFragment(memberId, userInfo.newsCollectionCount, userInfo.dynamicsCollectionCount, userInfo.vlogCollectionCount));

                                titles.add("获赞 " + userInfo.acquireLikeCount);
                                fragments.add(new MessagePraiseListFragment(memberId));

                                titles.add("评论 " + userInfo.acquireCommentCount);
                                fragments.add(new MessageCommentListFragment(memberId));
                                // A new adapter is built over the freshly built lists, so the
                                // titles and pages stay aligned by index.
                                pagerAdapter = new MessagePagerAdapter(getSupportFragmentManager(), titles, fragments);
                                viewpager.setAdapter(pagerAdapter);

                                // A new navigator is created on each full refresh, so getCount and
                                // getTitleView read the new titles list.
                                fragmentContainerHelper = new FragmentContainerHelper();
                                CommonNavigator commonNavigator = new CommonNavigator(AboutHomepageActivity.this);
                                commonNavigator.setAdapter(navigatorAdapter);
                                magicIndicator.setNavigator(commonNavigator);
                                fragmentContainerHelper.attachMagicIndicator(magicIndicator);
                                // Binding keeps the indicator in step when the user swipes the
                                // pager.
                                ViewPagerHelper.bind(magicIndicator, viewpager);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Compresses the image into CACHE_DIR and uploads it as the avatar. Files under 100 KB, and
     * paths the filter rejects (empty or .gif), skip compression and go through as they are. On
     * success the header shows the original URI.
     */
    private void compressAndUploadHead(Uri uri) {
        //并压缩
        File file = UriUtils.uri2File(uri);
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(com.solbedor.yunzhuang.util.FileUtils.CACHE_DIR)
                .filter(path -> !TextUtils.isEmpty(path)
                        && !path.toLowerCase().endsWith(".gif"))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Sent as the "headImageFile" multipart part named after the compressed
                        // file, along with the stored token and "user_mobile".
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part headImageFile = MultipartBody.Part.createFormData("headImageFile", FileUtils.getFileName(file), requestBody);

                        HttpClient.Builder.createJava().uploadMemberAvatar(SPUtils.getInstance().getString("token"), SPUtils.getInstance().getString("user_mobile"), headImageFile)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new RxObserver(AboutHomepageActivity.this, "", true) {
                                    @Override
                                    public void onSuccess(Object data, String message) {
                                        try {
                                            // Shows the local image only after the server accepted
                                            // the upload.
                                            civUserHeader.setImageURI(uri);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When compression fails, nothing is uploaded and the header keeps its
                        // current image.
                        ToastUtils.showLong(R.string.compress_fail);
                    }
                }).launch();

    }

    /**
     * Same compress-then-upload flow as compressAndUploadHead, but it sends the
     * "backgroundPictureFile" part to the background endpoint.
     */
    private void compressAndUploadBackground(Uri uri) {
        //并压缩
        File file = UriUtils.uri2File(uri);
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(com.solbedor.yunzhuang.util.FileUtils.CACHE_DIR)
                .filter(path -> !TextUtils.isEmpty(path)
                        && !path.toLowerCase().endsWith(".gif"))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {

                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

                        // MultipartBody.Part is used to send also the actual file name
                        MultipartBody.Part headImageFile = MultipartBody.Part.createFormData("backgroundPictureFile", FileUtils.getFileName(file), requestBody);
                        HttpClient.Builder.createJava().uploadBackground(SPUtils.getInstance().getString("token"), SPUtils.getInstance().getString("user_mobile"), headImageFile)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new RxObserver(AboutHomepageActivity.this, "", false) {
                                    @Override
                                    public void onSuccess(Object data, String message) {
                                        try {
                                            // Sets the local image again after the upload
                                            // succeeds; onActivityResult had already shown it
                                            // before the upload.
                                            iv_bg.setImageURI(uri);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLong(R.string.compress_fail);
                    }
                }).launch();

    }
}
