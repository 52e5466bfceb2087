/*
 * Lets a buyer file a complaint against a shop about an order. It shows the order's goods and
 * totals from Intent extras, lets the user pick a reason from a collapsible list, type a
 * description and attach up to six pictures, then uploads everything as one multipart request.
 * Choosing a reason sets complainType, and the text watcher, the reason list and picture changes
 * all call updateSubmitButton; both submit controls lead into submitReport. picPaths is shared by
 * the picture grid adapter, the picker result, the close button and the upload, and keeps a
 * "default" placeholder as its last entry, which the grid shows as the add tile. Each picture is
 * compressed on its own before the request is sent.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.MyOrderInnerGoodsListAdapter;
import com.solbedor.yunzhuang.adapter.ReportGoodsMasterPicAdapter;
import com.solbedor.yunzhuang.adapter.ReportGoodsMasterReasonAdapter;
import com.solbedor.yunzhuang.api.PickerCallBack;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.constants.CommonConstants;
import com.solbedor.yunzhuang.constants.SelectorConstants;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseNodataInfo;
import com.solbedor.yunzhuang.model.PickSingleBean;
import com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel.DeliverOrderItemListEntityModel;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.PickerUtils;
import com.solbedor.yunzhuang.util.StringUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ReportBusinessActivity extends BaseNormalTitleActivity {
    /**
     * Adapter for the read-only goods list, built in initData from the parsed orderItems.
     */
    private MyOrderInnerGoodsListAdapter innerGoodsAdapter;
    @BindView(R.id.recyclerViewInner)
    RecyclerView recyclerViewInner;
    @BindView(R.id.st_orderPrice)
    TextView stOrderPrice;
    @BindView(R.id.st_originalPrice)
    TextView st_originalPrice;
    @BindView(R.id.st_discountPrice)
    TextView st_discountPrice;

    @BindView(R.id.layout_diacountPrice)
    LinearLayout layout_diacountPrice;
    @BindView(R.id.st_selectReportReason)
    SuperTextView stSelectReportReason;
    @BindView(R.id.et_inputContent)
    EditText etInputContent;
    @BindView(R.id.rv_uploadImg)
    RecyclerView recyclerView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.st_commit)
    SuperTextView stCommit;
    @BindView(R.id.ll_bottomMain)
    LinearLayout llBottomMain;
    private ReportGoodsMasterPicAdapter picAdapter;
    private String orderId;
    private String shopId;
    /**
     * Raw JSON array of order items from the Intent, parsed into orderItems in initData.
     */
    private String orderItemListJson;
    private String discountTotalAmount;
    private String originalTotalAmount;
    private String orderTotalAmount;
    private String totalGoodsQuantity;
    /**
     * Replaced in initData by the list parsed from orderItemListJson.
     */
    private List<DeliverOrderItemListEntityModel> orderItems = new ArrayList<>();
    private ArrayList<PickSingleBean> pickBeans = new ArrayList<>();
    /**
     * Paths of attached pictures followed by one "default" placeholder, so the size check of at
     * least 2 in isFormComplete means at least one real picture.
     */
    private List<String> picPaths = new ArrayList<>();

    /**
     * Scratch list rebuilt on each preview tap with the real picture paths, leaving out the
     * trailing placeholder.
     */
    private List<String> selectedPicPaths = new ArrayList<>();
    /**
     * Slots left out of six: lowered by the number picked in onActivityResult and raised by one
     * per removed picture; at 0 the add tile refuses to open the picker.
     */
    private int remainingPicCount = 6;
    /**
     * Request code passed to the picker and matched in onActivityResult so that results from other
     * requests are ignored.
     */
    private final int requestCodePick = 2000;
    /**
     * Complaint type code sent to the server; "-1" means no reason has been chosen yet and blocks
     * submission, while the reasons map to codes "1" to "8" in initData.
     */
    private String complainType = "-1";

    private ReportGoodsMasterReasonAdapter reasonAdapter = new ReportGoodsMasterReasonAdapter();

    /**
     * Mirrors whether recrcleViewReason is visible; flipped by the reason header and reset to
     * false when a reason is chosen.
     */
    private boolean reasonListExpanded = false;
    @BindView(R.id.recrcleViewReason)
    RecyclerView recrcleViewReason;

    /**
     * Validates the size of every chosen file first, and if any one is over the limit the whole
     * batch is dropped before remainingPicCount or picPaths change. Otherwise the placeholder
     * comes off the end, the new paths are appended and the placeholder is added back, e.g.
     * ["a","default"] plus ["b"] becomes ["a","b","default"].
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == requestCodePick) {
            List<String> picPathsSelectedList = Matisse.obtainPathResult(data);
            if (picPathsSelectedList.size() > 0) {
                for (int i = 0; i < picPathsSelectedList.size(); i++) {
                    // The length in bytes divided by 1024 gives kilobytes, compared with
                    // CommonConstants.bufferSize; the toast names the offending picture by its
                    // 1-based position.
                    if (FileUtils.getFileLength(picPathsSelectedList.get(i)) / 1024 > CommonConstants.bufferSize) {
                        ToastUtils.showShort("第" + (i + 1) + "张图片不能大于200M");
                        return;
                    }
                }

                remainingPicCount -= picPathsSelectedList.size();
                Log.e("maxSelect", remainingPicCount + "");

                // Both branches remove the trailing placeholder: with more than one entry it is
                // the last one, and with exactly one entry the list holds only the placeholder at
                // index 0.
                if (picPaths.size() > 1) {
                    picPaths.remove(picPaths.size() - 1);
                } else {
                    picPaths.remove(0);
                }
                for (int i = 0; i < picPathsSelectedList.size(); i++) {
                    picPaths.add(picPathsSelectedList.get(i));
                }
                picPaths.add("default");
                // Hands the same list back to the adapter so the grid redraws with the new tiles.
                picAdapter.setNewData(picPaths);
                updateSubmitButton();

            }
        }
    }

    /**
     * Starts one Luban compression per real picture and collects the resulting form parts. The
     * request is sent only from the compression callback that brings the part count up to the
     * number of real pictures. Compressions finish independently, so parts are added in the order
     * they complete, not in grid order.
     */
    private void submitReport() {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < picPaths.size(); i++) {
            Log.e("picUrl", picPaths.get(i));
            // Skips the placeholder, which has no file behind it.
            if (!picPaths.get(i).equals("default")) {
                File file = FileUtils.getFileByPath(picPaths.get(i));
                // ignoreBy(100) leaves files under 100 KB uncompressed, and the filter below keeps
                // empty paths and GIFs out of compression; compressed copies go to the app cache
                // directory.
                Luban.with(this)
                        .load(file)
                        .ignoreBy(100)
                        .setTargetDir(com.solbedor.yunzhuang.util.FileUtils.CACHE_DIR)
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                ToastUtils.showLong(R.string.compress_start);
                            }

                            @Override
                            public void onSuccess(File file) {
                                // Every picture goes under the same form field name
                                // "pictureFileList", so the server receives them as one list.
                                RequestBody mExtFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                MultipartBody.Part part = MultipartBody.Part.createFormData("pictureFileList", FileUtils.getFileName(file), mExtFile);
                                parts.add(part);

                                // upload once every picture except the "default" placeholder is compressed
                                if (parts.size() == picPaths.size() - 1) {
                                    uploadReport();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.showLong(R.string.compress_fail);
                            }

                            // Builds the text fields as part bodies with no media type, reading
                            // the member id and token that SPUtils holds under "user_id" and
                            // "token". It then posts them with the picture parts on the IO
                            // scheduler and handles the reply on the main thread.
                            private void uploadReport() {
                                if (parts.size() == 0) {
                                    ToastUtils.showLong("没有找到该图片路径");
                                } else {
                                    Map<String, RequestBody> params = new HashMap<>();
                                    //订单id
                                    params.put("orderId", RequestBody.create(null, orderId));
                                    params.put("complainMemberId", RequestBody.create(null, SPUtils.getInstance().getString("user_id")));
                                    params.put("complainType", RequestBody.create(null, complainType));
                                    params.put("content", RequestBody.create(null, etInputContent.getText().toString()));
                                    params.put("respondShopId", RequestBody.create(null, shopId));
                                    HttpClient.Builder.createRelease().createComplaint(
                                            SPUtils.getInstance().getString("token"),
                                            params, parts)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(
                                                    new Observer<BaseNodataInfo>() {
                                                        @Override
                                                        public void onSubscribe(Disposable d) {
                                                        }

                                                        @Override
                                                        public void onNext(BaseNodataInfo baseNodataInfo) {
                                                            // A body code of 200 means success and closes the
                                                            // screen; any other code shows the server's message
                                                            // and leaves the form open for another try.
                                                            if (baseNodataInfo.getCode() == 200) {
                                                                ToastUtils.showLong("举报成功!");
                                                                finish();
                                                            } else {
                                                                ToastUtils.showLong(baseNodataInfo.getMsg());
                                                            }
                                                        }

                                                        // Network or parsing failures show a generic retry
                                                        // toast, and both this and onComplete hand off to
                                                        // onRequestComplete from the base class.
                                                        @Override
                                                        public void onError(Throwable e) {
                                                            ToastUtils.showLong("举报失败，请稍后重试");
                                                            onRequestComplete();
                                                        }

                                                        @Override
                                                        public void onComplete() {
                                                            onRequestComplete();
                                                        }
                                                    }
                                            );

                                }
                            }
                        }).launch();
            }
        }
    }

    /**
     * Recolours the title-bar submit button teal when isFormComplete passes and grey otherwise;
     * only the colour changes here, and clicks are gated separately in the button's listener.
     */
    private void updateSubmitButton() {
        if (isFormComplete()) {
            // 表单完整，实心按钮
            rightCommitButton.setSolid(Color.parseColor("#1CB3CA"));
        } else {
            // 表单不完整，实心按钮
            rightCommitButton.setSolid(Color.parseColor("#E1E1E1"));
        }
    }

    /**
     * Runs the same three checks as the st_commit branch of onViewClicked, but without toasts: a
     * reason chosen, a description that is not blank after trimming, and at least one picture
     * besides the placeholder. Keep the two in step.
     */
    private boolean isFormComplete() {
        if (complainType.equals("-1")) {
            return false;
        }
        String content = etInputContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        if (picPaths.size() < 2) {
            return false;
        }
        return true;
    }


    /**
     * Handles clicks routed by ReportBusinessActivity_ViewBinding. The in-layout commit button
     * checks each field in turn and stops at the first missing one with its own toast, while the
     * reason header toggles the reason list.
     */
    @OnClick({R.id.st_commit, R.id.st_selectReportReason})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.st_commit:
                if (complainType.equals("-1")) {
                    ToastUtils.showShort("请选择举报原因");
                    return;
                }
                String content = etInputContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请填写举报说明");
                    return;
                }
                if (picPaths.size() < 2) {
                    ToastUtils.showLong("至少选择一张图片");
                    return;
                }
                submitReport();
                break;
            case R.id.st_selectReportReason:
                if (reasonListExpanded) {
                    reasonListExpanded = false;
                    recrcleViewReason.setVisibility(View.GONE);
                } else {
                    reasonListExpanded = true;
                    recrcleViewReason.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_report_business;
    }

    /**
     * Runs setup in order: views are bound first because every later step touches bound fields.
     * Then the title-bar submit button is styled as a grey rounded pill, the order data is read
     * from the Intent, and the goods list, reason list, picture grid and click handlers are wired.
     */
    @Override
    @SuppressLint("SetTextI18n")
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setRightCommitText("提交");
        rightCommitButton.setCorner(SizeUtils.dp2px(52));
        rightCommitButton.setTextColor(getResources().getColor(R.color.white));
        rightCommitButton.setStrokeWidth(0);
        // Starts grey because the form begins empty; updateSubmitButton switches it later.
        rightCommitButton.setSolid(Color.parseColor("#E1E1E1"));
        setTitleBold("反馈问题", true);
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        shopId = intent.getStringExtra("shopId");
        orderItemListJson = intent.getStringExtra("orderItemList");
        discountTotalAmount = intent.getStringExtra("discountTotalAmount");
        originalTotalAmount = intent.getStringExtra("originalTotalAmount");
        orderTotalAmount = intent.getStringExtra("orderTotalAmount");
        totalGoodsQuantity = intent.getStringExtra("totalGoodsQuantity");
        // Parses the item JSON into the model list that feeds the goods list below.
        orderItems = JSON.parseArray(orderItemListJson, DeliverOrderItemListEntityModel.class);

        st_originalPrice.setText("" + originalTotalAmount);
        st_discountPrice.setText("" + discountTotalAmount);
        stOrderPrice.setText("" + orderTotalAmount);

        // The discount row appears only when the discount amount parses to a positive number.
        if (StringUtils.toDoubleSafe(discountTotalAmount) > 0) {
            layout_diacountPrice.setVisibility(View.VISIBLE);
        } else {
            layout_diacountPrice.setVisibility(View.GONE);
        }

        etInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit rechecks completeness, so the button colour follows the description.
                updateSubmitButton();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewInner.setLayoutManager(layoutManager);
        innerGoodsAdapter = new MyOrderInnerGoodsListAdapter(R.layout.item_myorder_inner_goods_list_layout, orderItems, "", "待付款");
        innerGoodsAdapter.setClickEnabled(true);
        recyclerViewInner.setAdapter(innerGoodsAdapter);


        ///原因列表
        recrcleViewReason.setLayoutManager(new LinearLayoutManager(this));
        recrcleViewReason.setHasFixedSize(true);
        recrcleViewReason.setAdapter(reasonAdapter);

        // Copies the fixed reason strings into a new list for the reason adapter.
        List<String> reasonList = new ArrayList<>();
        for (int i = 0; i < SelectorConstants.complaintReasons.length; i++) {
            reasonList.add(SelectorConstants.complaintReasons[i]);
        }
        reasonAdapter.setNewData(reasonList);
        // Choosing a reason collapses the list, shows its text on the header and maps it to
        // complainType; text that matches no case leaves the previous code in place.
        reasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                reasonListExpanded = false;
                recrcleViewReason.setVisibility(View.GONE);
                stSelectReportReason.setText(reasonAdapter.getData().get(position));
                //更改选中状态
                String value = reasonAdapter.getData().get(position);
                switch (value) {
                    case "卖家发错货":
                        complainType = "5";
                        break;
                    case "快递无跟踪记录":
                        complainType = "2";
                        break;
                    case "空包裹/少货":
                        complainType = "3";
                        break;
                    case "商品质量问题":
                        complainType = "4";
                        break;
                    case "发霉/变质/结块/有异物":
                        complainType = "6";
                        break;
                    case "收到商品少件/破损/污渍":
                        complainType = "7";
                        break;
                    case "其他":
                        complainType = "8";
                        break;
                    case "未按照约定时间发货":
                        complainType = "1";
                        break;
                }
                updateSubmitButton();
            }
        });

        // Seeds picPaths with the placeholder so the grid opens with a single add tile; the
        // adapter is given this same list.
        picPaths.add("default");
        // Picture tiles are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        picAdapter = new ReportGoodsMasterPicAdapter(R.layout.release_dynamic_item_layout, picPaths);
        recyclerView.setAdapter(picAdapter);
        picAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_close:
                    // Removing a picture frees one slot, so remainingPicCount goes back up.
                    picPaths.remove(position);
                    remainingPicCount++;
                    adapter.setNewData(picPaths);
                    updateSubmitButton();
                    break;
                case R.id.iv_pic:
                    List<String> picPathList = adapter.getData();
                    // The placeholder tile opens the picker unless all six slots are used; any
                    // other tile opens a preview.
                    if (picPathList.get(position).equals("default")) {
                        if (remainingPicCount == 0) {
                            ToastUtils.showLong("最多添加6张");
                            return;
                        }
                        ImageUtils.openImagePicker(this, MimeType.ofImage(), requestCodePick, true, true, 1);
                    } else {
                        //预览图片
                        if (selectedPicPaths.size() > 0) {
                            selectedPicPaths.clear();
                        }

                        // Stops before the last entry to leave out the placeholder; because the
                        // placeholder is last, the tapped position still points at the same
                        // picture in the copy.
                        for (int i = 0; i < picPathList.size() - 1; i++) {
                            selectedPicPaths.add(picPathList.get(i));
                        }
                        ImageUtils.previewImages(this, position, selectedPicPaths, false);
                    }
                    break;
                default:
                    break;
            }
        });
        // The title-bar button submits only when the form is complete and otherwise does nothing,
        // unlike st_commit, which says what is missing.
        rightCommitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFormComplete()) {
                    submitReport();
                }
            }
        });

        // Picker callback that maps a reason chosen under the reason-picker title to the same
        // complainType codes as the reason list; its other callback methods are empty.
        new PickerUtils().setCallBack(new PickerCallBack() {
            @Override
            public void onSelectedFull(String s, String s1, String s2, String s3) {

            }

            @Override
            public void onChanged(String s, String s1) {

            }

            @Override
            public void onSelected(String s, String s1) {
                switch (s) {
                    case "请选择举报原因":
                        //更改选中状态
                        switch (s1) {
                            case "卖家发错货":
                                complainType = "5";
                                break;
                            case "快递无跟踪记录":
                                complainType = "2";
                                break;
                            case "空包裹/少货":
                                complainType = "3";
                                break;
                            case "商品质量问题":
                                complainType = "4";
                                break;
                            case "发霉/变质/结块/有异物":
                                complainType = "6";
                                break;
                            case "收到商品少件/破损/污渍":
                                complainType = "7";
                                break;
                            case "其他":
                                complainType = "8";
                                break;
                            case "未按照约定时间发货":
                                complainType = "1";
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
