/*
 * Binds topic entries to text chips. Tapping a chip posts an ItemTopicOfEntityModel with the
 * topic's id and name on the default EventBus, then notifies an optional ClickCallBack. The
 * callback field is package-private and this class has no setter for it, so it stays null unless
 * code in the same package assigns it.
 */
package com.solbedor.yunzhuang.adapter.home.circle;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.itemevent.ItemTopicOfEntityModel;
import com.solbedor.yunzhuang.model.response.PersonalityTopicsInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeCircleClassificationAdapter extends BaseQuickAdapter<PersonalityTopicsInfo, BaseViewHolder> {
    public HomeCircleClassificationAdapter(int layoutResId, @Nullable List<PersonalityTopicsInfo> data) {
        super(layoutResId, data);
    }

    /**
     * Null by default; the tap handler checks for null before calling it.
     */
    ClickCallBack clickCallBack;

    @Override
    protected void convert(BaseViewHolder helper, final PersonalityTopicsInfo item) {
        // The view is cast to SuperTextView but held as a TextView, which covers everything used
        // here.
        TextView st_content = (SuperTextView) helper.getView(R.id.st_content);
        st_content.setText(item.name);
        st_content.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View view) {

                                              // A new event object is built on each tap and
                                              // carries only the topic's id and name, copied from
                                              // the item.
                                              ItemTopicOfEntityModel itemTopicOfEntityModel = new ItemTopicOfEntityModel();
                                              itemTopicOfEntityModel.topId = item.id;
                                              itemTopicOfEntityModel.topName = item.name;
                                              // The event is posted before the callback runs.
                                              EventBus.getDefault().post(itemTopicOfEntityModel);
                                              if (clickCallBack != null) {
                                                  clickCallBack.onTopicClick();
                                              }
                                          }
                                      }

        );
    }

    /**
     * Signals that a chip was tapped without passing the topic; the topic itself travels in the
     * event.
     */
    public interface ClickCallBack {
        void onTopicClick();
    }
}
