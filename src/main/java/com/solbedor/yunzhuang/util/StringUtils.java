/*
 * Formats text for display and fills styled buttons and spans on social and shop screens. Status
 * helpers map a server code, as a string or int, to a label, a text color and a stroke or
 * background on a SuperTextView. They leave the view untouched for codes they do not list. The
 * span parsers read a small markup: ';' separates segments, text up to '|' is shown, '@' marks
 * where a tappable name starts, and the part after '|' is the id. TextClick opens a profile for
 * that id and TopicClick opens a topic page, while the number helpers parse or format without
 * throwing.
 */
package com.solbedor.yunzhuang.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.type.NewsType;
import com.solbedor.yunzhuang.type.ShopType;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.ui.activities.labeldet.LabelDetailsActivity;
import com.solbedor.yunzhuang.widgets.CenterAlignImageSpan;

import java.text.NumberFormat;
import java.util.Formatter;

public class StringUtils {

    /**
     * Shows only minutes and seconds: minutes are taken modulo 60 and hours are computed but not
     * printed, so 3725000 ms (1 h 2 min 5 s) gives "02:05".
     */
    public static String formatTime(long timeMs) {
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        Log.i("dbg>>>", "timeMs=" + timeMs);
        Formatter mFormatter = new Formatter();
        return mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    public static void setFriendStatusButton(Context context, SuperTextView mSuperTextView, String friendStatus) {
        // Codes other than "1", "-1" and "3" leave the button as it was.
        switch (friendStatus) {
            case "1"://已加为好友
                mSuperTextView.setText("发消息");
                mSuperTextView.setTextColor(ColorUtils.getColor(R.color.colorContent));
                mSuperTextView.setStrokeColor(ColorUtils.getColor(R.color.colorContent));
                break;
            case "-1"://未添加为好友
                mSuperTextView.setText("加好友");
                mSuperTextView.setTextColor(ColorUtils.getColor(R.color.friend_add_status));
                mSuperTextView.setStrokeColor(ColorUtils.getColor(R.color.friend_add_status));
                break;
            case "3"://申请已经发送，但还未添加为好友
                mSuperTextView.setTextColor(ColorUtils.getColor(R.color.cutline));
                mSuperTextView.setStrokeColor(ColorUtils.getColor(R.color.cutline));
                mSuperTextView.setText("已申请");
                break;
        }
    }

    public static void setGroupStatusButton(Context context, SuperTextView mSuperTextView, String groupStatus) {
        // Only "0" and "1" set a background drawable and only "-1" sets a stroke color, so a
        // button switched from one group of codes to the other keeps the earlier background or
        // stroke.
        switch (groupStatus) {
            case "-1":
                mSuperTextView.setText("加好友");
                mSuperTextView.setTextColor(ColorUtils.getColor(R.color.friend_add_status));
                mSuperTextView.setStrokeColor(ColorUtils.getColor(R.color.friend_add_status));
                break;
            case "0":
                mSuperTextView.setText("加入");
                mSuperTextView.setTextColor(ColorUtils.getColor(R.color.white));
                mSuperTextView.setBackgroundResource(R.drawable.bg_homepage_attention);
                break;
            case "1"://已是圈子成员
                mSuperTextView.setTextColor(ColorUtils.getColor(R.color.color_99));
                mSuperTextView.setBackgroundResource(R.drawable.bg_homepage_attention_h);
                mSuperTextView.setText("退出");
                break;
        }
    }

    // 判断一个字符串是否都为数字
    public static boolean isInteger(String value) {
        // Any failure gives false, including a null value, a decimal such as "2.5" or a number
        // beyond the int range.
        try {
            Integer.parseInt(value);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // 字符串转为double，无法转换时返回0
    public static double toDoubleSafe(String value) {
        try {
            // isDouble already screens the text, so null or non-numeric input returns 0.0 through
            // the final return.
            if (isDouble(value)) {
                return Double.parseDouble(value);
            }
        } catch (Exception e) {
            return 0.00;
        }
        return 0.00;
    }

    // 字符串转为int，无法转换时返回0
    public static int toIntSafe(String value) {
        try {
            // A decimal string passes isDouble but Integer.parseInt rejects it, so "2.5" lands in
            // the catch and returns 0 rather than 2.
            if (isInteger(value) || isDouble(value)) {
                return Integer.parseInt(value);
            }
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }

    public static void setAgreementText(Context context, SuperTextView stvAgreement) {
        // Picks the agreement text from the channel meta-data value, and any other channel leaves
        // the view's current text.
        switch (Utils.getMetaDataValue(context,"UMENG_CHANNEL")) {
            case "demo":
                stvAgreement.setText(context.getResources().getString(R.string.tv_qcgw_read));
                break;
            case "test":
                String s = "我已阅读并同意示例公司的";
                stvAgreement.setText(s);
                break;
            default:
                break;
        }
    }

    public static void setUserFollowButton(Context context, SuperTextView superTextView, int followType, int follow) {
        // Nothing changes unless follow is 1. A followType of 1 or 2 shows the mutual label, and
        // any other followType shows the plain follow label in the accent color.
        if (follow == 1) {
            if (followType == 1) {
                superTextView.setText("互相关注");
                superTextView.setTextColor(ColorUtils.getColor(R.color.cutline));
                superTextView.setStrokeColor(ColorUtils.getColor(R.color.cutline));
            } else if (followType == 2) {
                superTextView.setText("互相关注");
                superTextView.setTextColor(ColorUtils.getColor(R.color.cutline));
                superTextView.setStrokeColor(ColorUtils.getColor(R.color.cutline));
            } else {
                superTextView.setText("关注");
                superTextView.setTextColor(ColorUtils.getColor(R.color.color_1CB3CA));
                superTextView.setStrokeColor(ColorUtils.getColor(R.color.color_1CB3CA));
            }
        }
    }

    public static SpannableStringBuilder parseClickableSpans(String data) {
        try {
            // Input without ';' comes back unstyled, so even a single mention needs a trailing
            // ';'. For "hi @Tom|42;!", the first segment keeps "hi @Tom" with a TextClick for "42"
            // over "@Tom" (3 to 7), then "!" is appended, giving "hi @Tom!", and the separators
            // are dropped.
            if (data.contains(";")) {
                String[] typeArray = data.split(";");
                SpannableStringBuilder seq1 = new SpannableStringBuilder();
                for (int i = 0; i < typeArray.length; i++) {
                    if (typeArray[i].contains("@") && typeArray[i].contains("|")) {
                        SpannableStringBuilder ss1;
                        int price_symbol = typeArray[i].indexOf("|");
                        ss1 = new SpannableStringBuilder(typeArray[i].substring(0, price_symbol));
                        String[] tag = typeArray[i].split("\\|");
                        // The id is the text between the first and second '|', cut at any '@' that
                        // follows it.
                        String param = tag[1];
                        Log.e("dbg>>> id", "" + tag[1]);
                        if (tag[1].contains("@")) {
                            param = tag[1].split("@")[0];
                        }
                        // The span starts at the segment's first '@'. If that '@' comes after '|',
                        // the start exceeds the end, setSpan throws, and the catch returns the
                        // whole input unstyled.
                        ss1.setSpan(new TextClick(param), typeArray[i].indexOf("@"), price_symbol
                                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        seq1.append(ss1);
                        Log.e("dbg>>> ", "" + ss1);
                    } else {
                        SpannableStringBuilder ss1 = new SpannableStringBuilder(typeArray[i]);
                        seq1.append(ss1);
                        Log.e("dbg>>> ", "" + ss1);
                    }
                }
                return seq1;
            } else {
                return new SpannableStringBuilder(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new SpannableStringBuilder(data);
        }
    }

    /**
     * Link span carrying an id; a tap passes that id to JumpUtil.openAboutHomepage with the
     * application context.
     */
    public static class TextClick extends ClickableSpan {
        String tag;

        public TextClick(String obj) {
            tag = obj;
        }

        @Override
        public void onClick(View widget) {
            JumpUtil.openAboutHomepage(MainApplication.getInstance(),tag);
        }

        /**
         * Sets only the color and skips super, so the default link color and underline are not
         * applied.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#6582B9"));
        }
    }

    /**
     * Topic link: a tap starts LabelDetailsActivity from the application context, with the topic
     * id and name as the extras "topicId" and "categoryName".
     */
    public static class TopicClick extends ClickableSpan {
        int topicId;
        String categoryName;

        public TopicClick(int topicId, String categoryName) {
            this.topicId = topicId;
            this.categoryName = categoryName;
        }

        @Override
        public void onClick(View widget) {
            ActivityUtils.startActivity(new Intent(MainApplication.getInstance(), LabelDetailsActivity.class)
                    .putExtra("topicId", topicId)
                    .putExtra("categoryName", categoryName));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#FD9700"));
        }
    }

    /**
     * Accepts anything Double.parseDouble accepts, such as "1e3", "NaN" or surrounding spaces;
     * null or any other text gives false.
     */
    public static boolean isDouble(String num) {
        try {
            Double.parseDouble(num);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void setFollowButtonByState(SuperTextView superTextView, int followType) {
        // The int codes here differ from setFollowTextByState: 0 means already following, 1 means
        // mutual, and anything else shows the follow label.
        if (followType == 0) {
            superTextView.setText("已关注");
            superTextView.setTextColor(ColorUtils.getColor(R.color.cutline));
            superTextView.setStrokeColor(ColorUtils.getColor(R.color.cutline));
        } else if (followType == 1) {
            superTextView.setText("互相关注");
            superTextView.setTextColor(ColorUtils.getColor(R.color.cutline));
            superTextView.setStrokeColor(ColorUtils.getColor(R.color.cutline));
        } else {
            superTextView.setText("关注");
            superTextView.setTextColor(ColorUtils.getColor(R.color.color_1CB3CA));
            superTextView.setStrokeColor(ColorUtils.getColor(R.color.color_1CB3CA));
        }
    }

    public static void setFollowTextByState(Context context, SuperTextView superTextView, String followType) {
        // String codes: "1" is following, "2" is mutual and "-1" is not following, while other
        // values leave the view unchanged.
        switch (followType) {
            case "1":
                superTextView.setTextColor(ColorUtils.getColor(R.color.cutline));
                superTextView.setStrokeColor(ColorUtils.getColor(R.color.cutline));
                superTextView.setText("已关注");
                break;
            case "2":
                superTextView.setText("互相关注");
                superTextView.setTextColor(ColorUtils.getColor(R.color.cutline));
                superTextView.setStrokeColor(ColorUtils.getColor(R.color.cutline));
                break;
            case "-1":
                superTextView.setText("关注");
                superTextView.setTextColor(ColorUtils.getColor(R.color.color_1CB3CA));
                superTextView.setStrokeColor(ColorUtils.getColor(R.color.color_1CB3CA));
                break;
        }
    }

    public static void setGroupJoinButton(SuperTextView mSuperTextView, String mGroupStatus) {
        // Uses the same codes as setGroupStatusButton but styles with text and stroke colors only,
        // never a background.
        switch (mGroupStatus) {
            case "0":  //未加入
                mSuperTextView.setTextColor(ColorUtils.getColor(R.color.color_1CB3CA));
                mSuperTextView.setStrokeColor(ColorUtils.getColor(R.color.color_1CB3CA));
                mSuperTextView.setText("加入");
                break;
            case "1": //已加入
                mSuperTextView.setTextColor(ColorUtils.getColor(R.color.cutline));
                mSuperTextView.setStrokeColor(ColorUtils.getColor(R.color.cutline));
                mSuperTextView.setText("退出");
                break;
            case "-1": //加好友
                mSuperTextView.setText("加好友");
                mSuperTextView.setTextColor(ColorUtils.getColor(R.color.friend_add_status));
                mSuperTextView.setStrokeColor(ColorUtils.getColor(R.color.friend_add_status));
                break;
        }
    }

    /**
     * Parses like parseClickableSpans, but the result goes straight into the TextView with
     * LinkMovementMethod so the spans respond to taps. The return value is always an empty string,
     * and on failure the view keeps its earlier text.
     */
    public static String setClickableText(TextView mTextView, String data) {
        try {
            if (data.contains(";")) {
                String[] typeArray = data.split(";");
                SpannableStringBuilder seq1 = new SpannableStringBuilder();
                for (int i = 0; i < typeArray.length; i++) {
                    if (typeArray[i].contains("@") && typeArray[i].contains("|")) {
                        SpannableStringBuilder ss1;
                        int tv_start_indent = typeArray[i].indexOf("|");
                        ss1 = new SpannableStringBuilder(typeArray[i].substring(0, tv_start_indent));
                        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
                        String[] tag = typeArray[i].split("\\|");
                        String param = tag[1];
                        Log.e("dbg>>> id", "" + tag[1]);
                        if (tag[1].contains("@")) {
                            param = tag[1].split("@")[0];
                        }
                        ss1.setSpan(new TextClick(param), typeArray[i].indexOf("@"), tv_start_indent
                                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        seq1.append(ss1);
                        Log.e("dbg>>> ", "" + ss1);
                    } else {
                        SpannableStringBuilder ss1 = new SpannableStringBuilder(typeArray[i]);
                        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
                        seq1.append(ss1);
                        Log.e("dbg>>> ", "" + ss1);
                    }
                }
                mTextView.setText(seq1);
            } else {
                mTextView.setText(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static SpannableString parseTopicSpannable(String data) {
        // Expects "name|userId;text【topic|topicId】rest". For "Ann|7; likes 【Tea|3】" it builds "Ann
        // likes 【Tea】", links "Ann" (0 to 3) to id "7" and links "【Tea】" (10 to 15) to topic 3.
        // Without ';', or on any parse error, an empty SpannableString is returned.
        if (data.contains(";")) {
            try {
                String allTopic;
                String topicName;
                String topicId;
                int i = data.indexOf(";");
                int startIndent = data.indexOf("【");
                int endIndent = data.lastIndexOf("】");
                allTopic = data.substring(0, i);
                String[] t = allTopic.split("\\|");
                String userName = t[0];
                String userId = t[1];
                Log.e("dbg>>> id", "" + t[1]);
                // The cut runs from '【' up to but not including the last '】', so topicName keeps
                // the opening bracket ("【Tea") and the closing one comes back from the rest of
                // data.
                String topic = data.substring(startIndent, endIndent);
                String[] top = topic.split("\\|");
                topicName = top[0];
                topicId = top[1];
                SpannableString content = new SpannableString(userName + data.substring(i + 1, startIndent) + topicName +
                        data.substring(endIndent, data.length()));
                Log.e("dbg>>> content", "" + content.toString());
                // Bracket positions must be found again in the rebuilt text, because dropping the
                // user id and topic id shifts them.
                startIndent = content.toString().indexOf("【");
                endIndent = content.toString().lastIndexOf("】");
                TextClick textClick = new TextClick(userId);
                content.setSpan(textClick, 0,userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // A non-numeric topic id throws here and falls through to the empty result.
                TopicClick topicClick = new TopicClick(Integer.valueOf(topicId), topicName);
                content.setSpan(topicClick, startIndent, endIndent + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                return content;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new SpannableString("");
    }

    public static void setNewsTitleSpan(TextView mTextView, String title, String tag, int messageType) {
        try {
            String msg = "";
            // Unknown message types add no suffix, leaving just the title.
            if (messageType == NewsType.NEWS.getCode()) {
                msg = "  的资讯";
            } else if (messageType == NewsType.DYNAMICS.getCode()) {
                msg = "  的美瞬";
            } else if (messageType == NewsType.VIDEO_BLOG.getCode()) {
                msg = "  的微影";
            } else if (messageType == NewsType.COMMENT.getCode()) {
                msg = "  的评论";
            } else if (messageType == NewsType.ACTIVITY_PROJECT.getCode()) {
                msg = "  的活动专题";
            }

            SpannableStringBuilder seq1 = new SpannableStringBuilder(title + msg);
            mTextView.setMovementMethod(LinkMovementMethod.getInstance());
            // Only the title part is tappable; the suffix stays plain text.
            seq1.setSpan(new TextClick(tag), 0, title.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTextView.setText(seq1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getWxAppId(Context context) {
        String wx_Id = "YOUR_WX_APP_ID";
        // Chooses the app id from the channel meta-data, and unmatched channels keep the same id
        // as "demo".
        switch (Utils.getMetaDataValue(context,"UMENG_CHANNEL")) {
            case "test":
                wx_Id = "YOUR_WX_APP_ID_TEST";
                break;
            case "demo":
                wx_Id = "YOUR_WX_APP_ID";
                break;
            case "qczx":
                wx_Id = "YOUR_WX_APP_ID_QCZX";
                break;
            default:
                break;
        }
        return wx_Id;
    }

    public static String formatNumber(double number) {
        try {
            // Uses the default locale with grouping off and the default limit of three fraction
            // digits, so 1234567.0 gives "1234567" and 2.3456 gives "2.346".
            NumberFormat nf = NumberFormat.getInstance();
            nf.setGroupingUsed(false);
            return nf.format(number);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "" + number;
    }

    public static String setShopTypeIcons(Context context, TextView textview, String shopName, double star, int tenantType) {
        SpannableString seq1 = new SpannableString("" + shopName);
        try {
            int[] shopTypeIcons = null;
            // A positive star puts the vip icon before the type icon, and an unknown tenant type
            // then gets the vip icon alone.
            if (star > 0) {
                if (ShopType.ENTERPRISE_SHOP.code == tenantType) {
                    shopTypeIcons = new int[]{R.mipmap.icon_select_member_vip, R.mipmap.img_brand};
                } else if (ShopType.PLATFORM_SELF_SUPPORT.code == tenantType) {
                    shopTypeIcons = new int[]{R.mipmap.icon_select_member_vip, R.mipmap.img_self};
                } else if (ShopType.PERSONAL.code == tenantType) {
                    shopTypeIcons = new int[]{R.mipmap.icon_select_member_vip, R.mipmap.img_shop_min};
                } else {
                    shopTypeIcons = new int[]{R.mipmap.icon_select_member_vip};
                }
            } else {
                // With no star and an unknown tenant type the array stays null, so the length
                // check below throws and the catch shows the plain shop name.
                if (ShopType.ENTERPRISE_SHOP.code == tenantType) {
                    shopTypeIcons = new int[]{R.mipmap.img_brand};
                } else if (ShopType.PLATFORM_SELF_SUPPORT.code == tenantType) {
                    shopTypeIcons = new int[]{R.mipmap.img_self};
                } else if (ShopType.PERSONAL.code == tenantType) {
                    shopTypeIcons = new int[]{R.mipmap.img_shop_min};
                }
            }

            if (shopTypeIcons.length > 0) {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < shopTypeIcons.length; i++) {
                    // Adds one digit plus a space per icon, e.g. "0 1 " for two icons. Each digit
                    // at index i*2 is then covered by an image span, leaving the spaces as gaps
                    // before the name.
                    sb.append(i + " ");
                }
                seq1 = new SpannableString(sb.toString() + shopName);
                for (int i = 0; i < shopTypeIcons.length; i++) {
                    Bitmap bitmap = com.blankj.utilcode.util.ImageUtils.getBitmap(shopTypeIcons[i]);
                    CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(context, bitmap,-1*1000);
                    seq1.setSpan(imageSpan, i * 2, i * 2 + 1, 1);
                }
            } else {
                seq1 = new SpannableString("" + shopName);
            }
            textview.setText(seq1);

            return "" + seq1;
        } catch (Exception e) {
            seq1 = new SpannableString("" + shopName);
            textview.setText(seq1);
            e.printStackTrace();
        }

        return "" + seq1;
    }

    /**
     * Builds a resize query starting with '?', height before width: width 300 and height 200 give
     * "?x-oss-process=image/resize,m_fill,h_200,w_300".
     */
    public static String buildOssResizeUrl(int imgWidth, int imgHeight) {
        String query = "";
        try {
            query = "?x-oss-process=image/resize,m_fill,h_" + imgHeight + ",w_" + imgWidth;
            Log.e("dbg>>>", query);
            return query;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "" + query;
    }
}
