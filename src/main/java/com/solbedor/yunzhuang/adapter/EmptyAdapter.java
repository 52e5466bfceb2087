/*
 * Shows comment records as reply rows, or a single placeholder row inflated from
 * default_page_nothing when the list is empty. getItemCount and getItemViewType both branch on
 * records.size(), so an empty list yields one item of type 0 and otherwise every item is type 1,
 * which onCreateViewHolder maps to MyViewHolder. onBindViewHolder fills only MyViewHolder rows and
 * leaves the placeholder as inflated. Each reply row shows the author, time, text and like count,
 * opens the author's homepage from the avatar, and toggles likes through BusinessUtils while
 * keeping the record's local isLike in step.
 */
package com.solbedor.yunzhuang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.CommentListInfoBody;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.util.BusinessUtils;
import com.solbedor.yunzhuang.util.ImageUtils;
import com.solbedor.yunzhuang.util.JumpUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class EmptyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Must be non-null: the count, the view type and every bind read its size or items directly.
     */
    private List<CommentListInfoBody.RecordsBean> records;
    /**
     * Passed unchanged to both BusinessUtils like calls.
     */
    private String type;

    @Override
    public int getItemCount() {
        // An empty list still reports one row for the placeholder: 0 records give 1 item, and 4
        // records give 4.
        if (records.size() == 0) {
            return 1;
        } else {
            return records.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on the whole list, not the position, so it always agrees with
        // getItemCount.
        if (records.size() == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final MyViewHolder myHolder;

        // The type-0 placeholder is a plain ViewHolder and fails this check, so it gets no data.
        if (holder instanceof MyViewHolder) {
            myHolder = (MyViewHolder) holder;
            myHolder.avatar.setTag(position);
            myHolder.praiseIcon.setTag(position);

            myHolder.userName.setText(records.get(position).getMemberNickName());
            myHolder.date.setText(records.get(position).getPublishTime());
            myHolder.content.setText(records.get(position).getContent());
            myHolder.praiseCount.setText(records.get(position).getLikeCount());
            // Liking needs a logged-in user. The record's local flag flips first, then
            // cancelLikeBody or likeBody gets the record, icon, count view and type; only the like
            // path plays the animation.
            myHolder.praiseIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // SPUtils getBoolean without a default reads false when the key was never
                    // stored, so a missing key counts as logged out.
                    if (!SPUtils.getInstance().getBoolean("user_login_status")) {
                        ToastUtils.showLong(R.string.please_login);
                        return;
                    }
                    if (records.get(position).isLike()) {
                        records.get(position).setLike(false);
                        BusinessUtils.cancelLikeBody(records.get(position), myHolder.praiseIcon, myHolder.praiseIcon, myHolder.praiseCount, type);
                    } else {
                        records.get(position).setLike(true);
                        myHolder.praiseIcon.startAnimation(AnimationUtils.loadAnimation(MainApplication.getInstance(), R.anim.anim_like));
                        BusinessUtils.likeBody(records.get(position), myHolder.praiseIcon, myHolder.praiseIcon, myHolder.praiseCount, type);
                    }
                }
            });
            myHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time and passes the member id as a
                    // string.
                    JumpUtil.openAboutHomepage(context, records.get(position).getMemberId() + "");
                }
            });
            // Each bind resets isLike from getLikeFlag. "1" shows the selected icon and sets true;
            // any other value, such as "0", shows the default icon and sets false. getLikeFlag
            // must not be null, since equals is called on it.
            if (records.get(position).getLikeFlag().equals("1")) {
                myHolder.praiseIcon.setImageResource(R.mipmap.vlog_icon_zan_sel);
                records.get(position).setLike(true);
            } else {
                myHolder.praiseIcon.setImageResource(R.mipmap.vlog_icon_zan_default);
                records.get(position).setLike(false);
            }

            // The avatar loads only while ImageUtils.isContextAlive accepts the context.
            if (ImageUtils.isContextAlive(context)) {
                ImageUtils.loadImageByType(context, UrlContants.cdnUrlSecure + records.get(position).getMemberHeadImg(), myHolder.avatar, 2);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        // Type 0 gets the empty-state layout in an anonymous ViewHolder, because no binding is
        // ever done for it.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.default_page_nothing, parent, false);
            holder = new RecyclerView.ViewHolder(view) {
            };
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.information_reply_list_item_layout, parent, false);
            holder = new MyViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onClick(View v) {

    }

    public interface onRecyclerViewListener {

    }

    /**
     * Looks up the six row views once per inflated row, so each bind reuses them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView avatar;
        ImageView praiseIcon;
        SuperTextView userName;
        SuperTextView date;
        SuperTextView praiseCount;
        SuperTextView content;

        public MyViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.ci_userImg);
            praiseIcon = view.findViewById(R.id.iv_praise);
            userName = view.findViewById(R.id.st_userName);
            date = view.findViewById(R.id.st_date);
            praiseCount = view.findViewById(R.id.st_praise);
            content = view.findViewById(R.id.st_reviewContents);
        }
    }
}
