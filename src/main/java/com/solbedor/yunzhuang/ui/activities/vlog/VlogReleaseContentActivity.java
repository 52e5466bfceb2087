/*
 * Lets the user edit a piece of text and hands it back to whatever listens on the default
 * EventBus. initViews binds the views and prefills the editor from the "content" intent extra.
 * Confirming posts a VlogReleaseContentEvent carrying the current text and closes the screen,
 * while cancelling closes it without posting.
 */
package com.solbedor.yunzhuang.ui.activities.vlog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseActivity;
import com.solbedor.yunzhuang.model.events.VlogReleaseContentEvent;

import org.greenrobot.eventbus.EventBus;

public class VlogReleaseContentActivity extends BaseActivity {


    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.st_cancel)
    SuperTextView stCancel;
    @BindView(R.id.st_sure)
    SuperTextView stSure;

    private String content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vlog_release_content;
    }

    @Override
    protected boolean isContentFullScreen() {
        return true;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Binding has to come first: until it runs, editText is null and the prefill below would
        // throw.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        content = intent.getStringExtra("content");
        // A missing extra yields null, which isEmpty treats like an empty string, so the editor
        // keeps its layout default.
        if (!TextUtils.isEmpty(content)) {
            editText.setText(content);
        }
    }

    @OnClick({R.id.st_cancel, R.id.st_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.st_cancel:
                finish();
                break;
            case R.id.st_sure:
                VlogReleaseContentEvent vlogReleaseContentEvent = new VlogReleaseContentEvent();
                // Cleared text still posts an event, carrying an empty string.
                vlogReleaseContentEvent.setVlogReleaseContent(editText.getText().toString());
                EventBus.getDefault().post(vlogReleaseContentEvent);
                finish();
                break;
        }
    }
}
