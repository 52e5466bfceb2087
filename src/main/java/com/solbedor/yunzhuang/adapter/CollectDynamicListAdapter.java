/*
 * Lists posts for two screens chosen by Filter: collected posts show a remove icon and open the
 * detail page by dynamicsId, and the user's own posts hide it and open by id. The records list is
 * filled by setRecords or addRecords and shrunk by remove, and each of these redraws every row.
 * Each bind gives the row's picture grid a new three-column layout manager and a new
 * CollectDynamicInnerAdapter. The remove icon asks for confirmation in an action sheet, then
 * passes the post id, the row position and this adapter to
 * BusinessUtils.uncollectAndRemoveDynamic.
 */
package com.solbedor.yunzhuang.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.CollectDynamicsListBody;
import com.solbedor.yunzhuang.ui.activities.community.circle.DynamicDetailsActivity;
import com.solbedor.yunzhuang.util.BusinessUtils;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.widgets.alert.AlertView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

//我的收藏  动态
public class CollectDynamicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used both as the returned view type and as the type that gets inflated, so changing it after
     * rows exist makes onCreateViewHolder return null for the old type.
     */
    public int itemViewType = 1;

    private final Context context;
    private final Filter filter;
    private Activity activity;
    private int spanCount = 3;
    /**
     * Starts as an empty list and is only cleared, appended to or trimmed afterwards.
     */
    private List<CollectDynamicsListBody.RecordsBean> records = new ArrayList<>();
    private CollectDynamicInnerAdapter innerAdapter;
    /**
     * Set to this on each bind and captured by the removal callback.
     */
    private CollectDynamicListAdapter listAdapter;

    public CollectDynamicListAdapter(Context context, Activity activity,
                                     Filter filter) {
        this.context = context;
        this.activity = activity;
        this.filter = filter;

    }

    /**
     * Appends to the current rows; a null argument makes ArrayList.addAll throw
     * NullPointerException.
     */
    public void addRecords(List<CollectDynamicsListBody.RecordsBean> records) {
        this.records.addAll(records);
        notifyDataSetChanged();
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * are not shown.
     */
    public void setRecords(List<CollectDynamicsListBody.RecordsBean> records) {
        this.records.clear();
        this.records.addAll(records);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof CollectDynamicListBody) {

            listAdapter = this;
            final CollectDynamicsListBody.RecordsBean bean = records.get(position);
            List<CollectDynamicsListBody.RecordsBean.PictureListBean> pictureList = bean.getPictureList();

            // A new layout manager and inner adapter are built on every bind, so the grid always
            // reflects this row's pictures.
            GridLayoutManager managers =
                    new GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false);
            CollectDynamicListBody collectDynamicListBody = (CollectDynamicListBody) holder;
            collectDynamicListBody.picList.setLayoutManager(managers);

            innerAdapter = new CollectDynamicInnerAdapter(context, activity, pictureList);
            collectDynamicListBody.picList.setAdapter(innerAdapter);
            // Any Filter value other than these two sets neither the icon visibility nor the top
            // click listener.
            switch (filter) {
                case MINE_COLLECT_DYNAMIC: {
                    collectDynamicListBody.removeIcon.setVisibility(View.VISIBLE);
                    collectDynamicListBody.topLayout.setOnClickListener(view -> {
                        Intent intent = new Intent(context, DynamicDetailsActivity.class);
                        // Collected entries open the detail page by the referenced post's
                        // dynamicsId; the branch below uses the record's own id.
                        intent.putExtra("id", bean.getDynamicsId() + "");
                        ActivityUtils.startActivity(intent);
                    });
                }
                break;
                case MINE_DYNAMIC_DYNAMICS: {
                    collectDynamicListBody.removeIcon.setVisibility(View.GONE);
                    collectDynamicListBody.topLayout.setOnClickListener(view -> {
                        Intent intent = new Intent(context, DynamicDetailsActivity.class);
                        intent.putExtra("id", bean.getId() + "");
                        ActivityUtils.startActivity(intent);
                    });
                }
                break;
                default:
                    break;
            }
            // 头像
            ImageUtils.loadImageByType(context, UrlContants.cdnUrlSecure + bean.getMemberHeadImg(), collectDynamicListBody.userHeader, 2);
            collectDynamicListBody.userName.setText(bean.getMemberNickName());
            collectDynamicListBody.userDate.setText(bean.getPublishTime());
            // Appending "" turns the count into text for setText.
            collectDynamicListBody.readCount.setText(bean.getViewCount() + "");

            collectDynamicListBody.content.setText(bean.getTitle());

            // 取消收藏
            collectDynamicListBody.removeIcon.setOnClickListener(view -> {
                // Only a callback position of -2 starts the removal; any other choice only closes
                // the sheet.
                new AlertView(context.getResources().getString(R.string.delete), null, context.getResources().getString(R.string.cancel), null,
                        null, context, AlertView.Style.ActionSheet, (o, positions) -> {
                    if (positions == -2) {
                        // The position is captured at bind time. remove() calls
                        // notifyDataSetChanged, so every row rebinds and its captured position is
                        // refreshed.
                        BusinessUtils.uncollectAndRemoveDynamic("" + bean.getDynamicsId(),
                                "2", position, listAdapter);
                    }
                }).setCancelable(true).show();

            });

        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == itemViewType) {
            View view =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.collect_dynamic_list_item_layout, parent, false);
            return new CollectDynamicListBody(view);
        }
        // Reached only when viewType differs from itemViewType.
        return null;
    }


    /**
     * Removes by index, so an out-of-range position throws IndexOutOfBoundsException.
     */
    public void remove(int position) {
        records.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once per holder, so binds do not call findViewById again.
     */
    private class CollectDynamicListBody extends RecyclerView.ViewHolder {
        private final CircleImageView userHeader;
        private final ImageView removeIcon;
        private final SuperTextView userName;
        private final SuperTextView userDate;
        private final SuperTextView readCount;
        private final SuperTextView content;
        private final ConstraintLayout topLayout;
        private final RecyclerView picList;

        public CollectDynamicListBody(View view) {
            super(view);
            removeIcon = view.findViewById(R.id.iv_remove);
            userName = view.findViewById(R.id.st_userName);
            userDate = view.findViewById(R.id.st_userDate);
            readCount = view.findViewById(R.id.st_readCount);
            content = view.findViewById(R.id.st_content);
            topLayout = view.findViewById(R.id.cl_topMain);
            picList = view.findViewById(R.id.rv_pic);
            userHeader = view.findViewById(R.id.civ_userHeader);
        }
    }

    /**
     * The id is the row position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
