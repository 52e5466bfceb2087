/*
 * Shows help questions in a RecyclerView. Each row has the asker's avatar, name, gender icon, age,
 * question text, answer count, publish time, a follow button and a nested grid of the question's
 * pictures. Records arrive through appendRecords for paging or replaceRecords for a refresh, and
 * both redraw the whole list. The Filter given at construction picks which click actions a row
 * gets and which id they send. It never changes, so every row takes the same branch. Each bind
 * builds a fresh CircleMutualHelpInnerAdapter for that row's pictures.
 */
package com.solbedor.yunzhuang.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.CircleMutualHelpListInfoBody;
import com.solbedor.yunzhuang.ui.activities.community.circle.MineComeAnswerActivity;
import com.solbedor.yunzhuang.ui.activities.community.circle.MutualAidProblemDetailsActivity;
import com.solbedor.yunzhuang.util.BusinessUtils;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.LoginUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CircleMutualHelpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Set once in the constructor; onBindViewHolder switches on it to decide which listeners each
     * row gets and which id they carry.
     */
    private final Filter filter;
    private List<CircleMutualHelpListInfoBody.RecordsBean> recordList = new ArrayList<>();
    /**
     * getItemViewType returns this value for every position, and onCreateViewHolder only builds a
     * holder when the type matches it, so both sides read the same field.
     */
    public int itemViewType = 1;
    /**
     * Shared across binds rather than kept per row. A row with pictures overwrites it, and a row
     * without pictures reuses whatever the last bind left, which is 3 before any row with pictures
     * has been bound.
     */
    private int spanCount = 3;
    private Activity activity;
    /**
     * Holds only the adapter of the most recently bound row; each bind replaces it.
     */
    private CircleMutualHelpInnerAdapter innerAdapter;

    public CircleMutualHelpAdapter(Context context, Activity activity, Filter filter) {
        this.context = context;
        this.activity = activity;
        this.filter = filter;
    }

    public void appendRecords(List<CircleMutualHelpListInfoBody.RecordsBean> records) {
        // Adds to the end and refreshes the whole list rather than notifying only the inserted
        // range.
        recordList.addAll(records);
        notifyDataSetChanged();
    }

    public void replaceRecords(List<CircleMutualHelpListInfoBody.RecordsBean> records) {
        // Clearing first means a refresh drops earlier pages; an empty list leaves zero rows.
        recordList.clear();
        recordList.addAll(records);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return recordList == null ? 0 : recordList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders of any other type are left as they are.
        if (!(holder instanceof CircleMutualHelpListBody)) {
            return;
        }
        final CircleMutualHelpListInfoBody.RecordsBean body = recordList.get(position);
        List<String> imageUrls = body.getPictureList();
        // The span count equals the picture count, so 2 pictures give 2 columns in one row. With
        // no pictures the grid is GONE but still gets a layout manager and an adapter over the
        // empty list.
        if (imageUrls.size() > 0) {
            //每行列数等于图片数
            spanCount = imageUrls.size();
            ((CircleMutualHelpListBody) holder).recyclerView.setVisibility(View.VISIBLE);
        } else {
            ((CircleMutualHelpListBody) holder).recyclerView.setVisibility(View.GONE);
        }
        //设置图片网格的布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false);
        ((CircleMutualHelpListBody) holder).recyclerView.setLayoutManager(layoutManager);
        innerAdapter = new CircleMutualHelpInnerAdapter(context, activity, imageUrls);
        ((CircleMutualHelpListBody) holder).recyclerView.setAdapter(innerAdapter);
        //设置数据
        ImageUtils.loadImageByType(context, UrlContants.cdnUrlSecure + body.getMemberHeadImg(), ((CircleMutualHelpListBody) holder).userHeaderView, 2);
        ((CircleMutualHelpListBody) holder).userNameView.setText(body.getMemberNickName());
        ((CircleMutualHelpListBody) holder).helpContentView.setText(body.getContent());
        // Gender 0 gets one icon; 1 and any other value fall into the default branch and get the
        // other icon.
        switch (body.getMemberGender()) {
            case 0:
                ((CircleMutualHelpListBody) holder).userSexView.setImageResource(R.mipmap.community_icon_nan_default);
                break;
            case 1:
            default:
                ((CircleMutualHelpListBody) holder).userSexView.setImageResource(R.mipmap.community_icon_nv_default);
                break;
        }

        // -1 marks an absent age. INVISIBLE keeps the slot's space, so the row does not shift.
        if (body.getMemberAge() != -1) {
            ((CircleMutualHelpListBody) holder).userAgeView.setText(body.getMemberAge() + "岁");
            ((CircleMutualHelpListBody) holder).userAgeView.setVisibility(View.VISIBLE);
        } else {
            ((CircleMutualHelpListBody) holder).userAgeView.setVisibility(View.INVISIBLE);
        }
        // Zero and negative counts both read "0回答"; a count of 5 reads "5回答".
        if (body.getAnswerCount() <= 0) {
            ((CircleMutualHelpListBody) holder).mineAnswerView.setText("0回答");
        } else {
            ((CircleMutualHelpListBody) holder).mineAnswerView.setText(body.getAnswerCount() + "回答");
        }
        ((CircleMutualHelpListBody) holder).richDateView.setText(body.getPublishTime());

        //设置关注问题
        if (body.getFollowFlag().equals("1")) {
            // Each bind resets the local focused state from the server flag "1"; the follow
            // button's click handler then toggles that state.
            body.setFocused(true);
            ((CircleMutualHelpListBody) holder).focusedView.setText("取消关注");
            ((CircleMutualHelpListBody) holder).focusedView.setStrokeColor(Color.parseColor("#CCCCCC"));
            ((CircleMutualHelpListBody) holder).focusedView.setTextColor(Color.parseColor("#CCCCCC"));
        } else {
            body.setFocused(false);
            ((CircleMutualHelpListBody) holder).focusedView.setText("关注问题");
            ((CircleMutualHelpListBody) holder).focusedView.setStrokeColor(Color.parseColor("#1CB3CA"));
            ((CircleMutualHelpListBody) holder).focusedView.setTextColor(Color.parseColor("#1CB3CA"));
        }

        //公共跳转都写这里
        switch (filter) {
            // In this list a row opens the question details and the answer screen, and toggles
            // following, all keyed by the record's own id. Any Filter value not named in this
            // switch sets no listeners at all.
            case CIRCLE_MUTUAL_HELP://圈子互助
                ((CircleMutualHelpListBody) holder).mainLayout.setOnClickListener(view -> {
                    Intent intent = new Intent(context, MutualAidProblemDetailsActivity.class);
                    intent.putExtra("id", body.getId());
                    ActivityUtils.startActivity(intent);
                });
                ((CircleMutualHelpListBody) holder).mineAnswerView.setOnClickListener(view -> {
                    //我来回答
                    Intent intent = new Intent(context, MineComeAnswerActivity.class);
                    intent.putExtra("questionId", body.getId());
                    ActivityUtils.startActivity(intent);
                });
                //关注互助
                ((CircleMutualHelpListBody) holder).focusedView.setOnClickListener(v -> {
                    // The member id is converted to text and matched against the user_id stored in
                    // SPUtils, which stops a user from following their own question.
                    if (String.valueOf(body.getMemberId()).equals(SPUtils.getInstance().getString("user_id"))) {
                        ToastUtils.showLong("不能关注自己的问题");
                        return;
                    }
                    // When LoginUtils reports no usable login, the tap does nothing further here.
                    if (LoginUtils.isLoginEnabled()) {
                        // The local state is flipped before the request, so repeated taps
                        // alternate between unfollow and follow; "1" is passed to both calls.
                        if (body.isFocused()) {
                            body.setFocused(false);
                            BusinessUtils.focusProblemFromRecord(body, ((CircleMutualHelpListBody) holder).focusedView, "1");
                        } else {
                            body.setFocused(true);
                            BusinessUtils.followProblem(body, ((CircleMutualHelpListBody) holder).focusedView, "1");
                        }
                    }
                });
                break;
            // These three lists get only the detail and answer jumps; their follow button has no
            // listener.
            case MINE_QUESTION_ASK:
            case MINE_QUESTION_ANSWER:
            case MINE_DYNAMIC_QUESTION://该列表下主要跳转
                ((CircleMutualHelpListBody) holder).mainLayout.setOnClickListener(view -> {
                    Intent intent = new Intent(context, MutualAidProblemDetailsActivity.class);
                    intent.putExtra("id", body.getId());
                    ActivityUtils.startActivity(intent);
                });
                ((CircleMutualHelpListBody) holder).mineAnswerView.setOnClickListener(view -> {
                    //我来回答
                    Intent intent = new Intent(context, MineComeAnswerActivity.class);
                    intent.putExtra("questionId", body.getId());
                    ActivityUtils.startActivity(intent);
                });
                break;
            // Records in this list point to the question through questionId, so both jumps use
            // getQuestionId instead of getId, while the follow toggle still passes the record
            // itself.
            case MINE_QUESTION_ATTENTION://该列表下主要跳转
                ((CircleMutualHelpListBody) holder).mainLayout.setOnClickListener(view -> {
                    Intent intent = new Intent(context, MutualAidProblemDetailsActivity.class);
                    intent.putExtra("id", body.getQuestionId());
                    ActivityUtils.startActivity(intent);
                });
                ((CircleMutualHelpListBody) holder).mineAnswerView.setOnClickListener(view -> {
                    //我来回答
                    Intent intent = new Intent(context, MineComeAnswerActivity.class);
                    intent.putExtra("questionId", body.getQuestionId());
                    ActivityUtils.startActivity(intent);
                });
                //关注问题
                ((CircleMutualHelpListBody) holder).focusedView.setOnClickListener(v -> {
                    if (String.valueOf(body.getMemberId()).equals(SPUtils.getInstance().getString("user_id"))) {
                        ToastUtils.showLong("不能关注自己的问题");
                        return;
                    }
                    if (LoginUtils.isLoginEnabled()) {
                        if (body.isFocused()) {
                            body.setFocused(false);
                            BusinessUtils.focusProblemFromRecord(body, ((CircleMutualHelpListBody) holder).focusedView, "1");
                        } else {
                            body.setFocused(true);
                            BusinessUtils.followProblem(body, ((CircleMutualHelpListBody) holder).focusedView, "1");
                        }
                    }
                });
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other type gets null. Because getItemViewType always returns itemViewType, the
        // list's own calls do not reach that branch.
        if (viewType == itemViewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.circle_mutual_help_item_layout, parent, false);
            return new CircleMutualHelpListBody(view);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an id names a slot rather than a record.
        return position;
    }

    /**
     * Looks up the row's views once when the holder is created, so binding does not search the
     * view tree again.
     */
    private class CircleMutualHelpListBody extends RecyclerView.ViewHolder {
        private CircleImageView userHeaderView;
        private SuperTextView userNameView;
        private SuperTextView userAgeView;
        private ImageView userSexView;
        private SuperTextView helpContentView;
        private SuperTextView mineAnswerView;
        private SuperTextView focusedView;
        private SuperTextView richDateView;
        private final RecyclerView recyclerView;
        private ConstraintLayout mainLayout;

        public CircleMutualHelpListBody(View itemView) {
            super(itemView);
            userHeaderView = itemView.findViewById(R.id.civ_userHeader);
            userNameView = itemView.findViewById(R.id.st_userName);
            userAgeView = itemView.findViewById(R.id.st_userAge);
            userSexView = itemView.findViewById(R.id.iv_userSex);
            helpContentView = itemView.findViewById(R.id.st_helpContent);
            mineAnswerView = itemView.findViewById(R.id.st_mineAnswer);
            focusedView = itemView.findViewById(R.id.st_problemFocused);
            richDateView = itemView.findViewById(R.id.st_richDate);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            mainLayout = itemView.findViewById(R.id.cl_mainLayout);
        }
    }
}
