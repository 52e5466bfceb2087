package com.solbedor.yunzhuang.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.ui.activities.mine.ReportActivity;
import com.solbedor.yunzhuang.ui.activities.vlog.VlogDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The picked picture is shown through ImageView.setImageURI, which decodes the file: native graphics. */
public class ReportTest extends AppTestSupport {

    /** The report screen as a vlog's more popup opens it, with a reason picked from the reason list. */
    private static ReportActivity reportVlog(String author, String me, String reason) {
        long id = VlogTest.publishedVlog(author, "Street race");
        signIn(me);
        VlogDetailsActivity vlog = VlogTest.openVlog(id, "Street race");
        VlogTest.morePopup(vlog).findViewById(R.id.st_report).performClick();
        ReportActivity report = startNext(ReportActivity.class);
        AppTestSupport.tap(report.getWindow().getDecorView(), "举报原因");
        PopupWindow reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppTestSupport.withText(reasons.getContentView(), reason).performClick();
        return report;
    }

    @Test
    public void reportAVlogWithAReasonAndAPicture() {
        ReportActivity report = reportVlog("13900000801", "13900000802", "违法有害");
        ((EditText) report.findViewById(R.id.et_content)).setText("Racing on a public road");
        report.onActivityResult(2000, Activity.RESULT_OK, Screens.pickedPicture(report, "evidence.png"));
        View commit = report.findViewById(R.id.st_commit);
        await("form complete", () -> commit.getVisibility() == View.VISIBLE);
        commit.performClick();
        await("report sent", report::isFinishing);
    }

    @Test
    public void theSendButtonGoesAwayWhenTheDescriptionIsCleared() {
        ReportActivity report = reportVlog("13900000803", "13900000804", "垃圾广告");
        assertEquals("垃圾广告", ((TextView) report.findViewById(R.id.tv_reason)).getText().toString());
        EditText description = report.findViewById(R.id.et_content);
        description.setText("Spam links in the comments");
        report.onActivityResult(2000, Activity.RESULT_OK, Screens.pickedPicture(report, "evidence.png"));
        View commit = report.findViewById(R.id.st_commit), disabled = report.findViewById(R.id.st_commit_no);
        await("form complete", () -> commit.getVisibility() == View.VISIBLE);
        description.setText("");
        await("form incomplete", () -> commit.getVisibility() == View.GONE && disabled.getVisibility() == View.VISIBLE);
    }
}
