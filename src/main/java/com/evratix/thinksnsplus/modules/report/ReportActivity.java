/*
 * Starts a report screen for a resource passed as a Serializable extra and shows its title or
 * description. On confirm it sends the trimmed reason to the info or comment client, chosen by the
 * resource's type. The request runs on an IO thread and reports back on the main thread, and every
 * outcome is written into the tip text; success also closes the screen. The subscription is kept
 * so that onDestroy can drop a request still in flight.
 */
package com.evratix.thinksnsplus.modules.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.ReportResultBean;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reports an info or a comment: shows what is reported, takes a reason and sends it; the screen
 * closes once the server has it.
 */
public class ReportActivity extends AppCompatActivity {

    public static final String BUNDLE_REPORT_RESOURCE_DATA = "report_resource_data";

    private ReportResourceBean mResource;
    private Subscription mSubscription;

    public static void startReportActivity(Context context, ReportResourceBean reportResourceBean) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra(BUNDLE_REPORT_RESOURCE_DATA, reportResourceBean);
        // A context that is not an Activity, such as the application, can only start the screen in
        // a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // The text shown prefers the title; an empty or null title falls back to the description.
        mResource = (ReportResourceBean) getIntent().getSerializableExtra(BUNDLE_REPORT_RESOURCE_DATA);
        ((TextView) findViewById(R.id.tv_report_content)).setText(
                TextUtils.isEmpty(mResource.getTitle()) ? mResource.getDesc() : mResource.getTitle());
        EditText reason = findViewById(R.id.et_report_reason);
        TextView tip = findViewById(R.id.tv_report_tip);
        findViewById(R.id.bt_report_sure).setOnClickListener(v -> {
            String text = reason.getText().toString().trim();
            // Because the text is trimmed first, a reason of only spaces counts as empty: the hint
            // is shown in the tip and nothing is sent.
            if (text.isEmpty()) {
                tip.setText(R.string.report_reason_hint);
                return;
            }
            send(text, tip);
        });
    }

    private void send(String reason, TextView tip) {
        ServiceManager serviceManager = AppApplication.getAppComponent().serviceManager();
        // Only INFO goes to the info client; any other type, COMMENT included, is sent as a
        // comment report.
        Observable<ReportResultBean> request = mResource.getType() == ReportType.INFO
                ? serviceManager.getInfoClient().reportInfo(mResource.getId(), reason)
                : serviceManager.getCommentClient().reportComment(mResource.getId(), reason);
        // Results arrive on the main thread, which the callbacks need because they change views
        // and may finish the screen.
        mSubscription = request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<ReportResultBean>() {
                    @Override
                    protected void onSuccess(ReportResultBean data) {
                        tip.setText(R.string.report_success);
                        finish();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        tip.setText(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        tip.setText(R.string.err_net_not_work);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (mSubscription != null) {
            // Dropping the subscription keeps a late reply from writing to the views of a
            // destroyed screen or finishing it.
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
