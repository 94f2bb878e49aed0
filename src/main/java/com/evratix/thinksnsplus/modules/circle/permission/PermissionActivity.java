/*
 * Lets the user pick who may post in a circle from the publish permissions in the stored circle
 * config. Each permission gets one row, and the current value is shown selected. A tap ends the
 * screen with the chosen value as its result. When a circle was passed in, the value is first
 * saved to that circle on the server, and the screen closes only after the save succeeds. The
 * save's subscription is kept so onDestroy can cancel it.
 */
package com.evratix.thinksnsplus.modules.circle.permission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.CircleConfigBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.CreateCircleResultBean;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;

import rx.Subscription;

/**
 * Who may publish in a circle: the site's publish permissions, the current one marked. The one
 * picked goes back under "post_permsissiom" (request 1500); for an existing circle it is saved
 * on the server first.
 */
public class PermissionActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 1500;
    public static final String RESULT_PERMISSION = "post_permsissiom";
    private static final String BUNDLE_CIRCLE = "circle";

    private Subscription mSubscription;

    /**
     * For a circle not yet created, the pick is only returned, never saved.
     */
    public static void start(Activity activity, String permission) {
        start(activity, permission, null);
    }

    public static void start(Activity activity, String permission, CircleListBean circle) {
        Intent intent = new Intent(activity, PermissionActivity.class);
        intent.putExtra(RESULT_PERMISSION, permission);
        // The cast picks the Parcelable overload, so getParcelableExtra in choose reads the circle
        // back; a null circle stays null there.
        intent.putExtra(BUNDLE_CIRCLE, (android.os.Parcelable) circle);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_permission);
        LinearLayout list = findViewById(R.id.ll_permissions);
        String current = getIntent().getStringExtra(RESULT_PERMISSION);
        CircleConfigBean config = SystemRepository.getCircleConfig();
        // Without a config or its permission list, the screen stays empty and nothing can be
        // picked.
        if (config == null || config.getPublish_permissions() == null) {
            return;
        }
        for (CircleConfigBean.PermissionBean permission : config.getPublish_permissions()) {
            TextView item = (TextView) LayoutInflater.from(this).inflate(R.layout.item_circle_permission, list, false);
            item.setText(permission.getIntro());
            // A null current value matches no row, so none starts selected.
            item.setSelected(permission.getValue().equals(current));
            item.setOnClickListener(v -> choose(permission.getValue()));
            list.addView(item);
        }
    }

    private void choose(String value) {
        CircleListBean circle = getIntent().getParcelableExtra(BUNDLE_CIRCLE);
        // With no circle there is nothing to save, so the value is returned without a server call.
        if (circle == null) {
            finishWith(value);
            return;
        }
        mSubscription = new BaseCircleRepository(AppApplication.getAppComponent().serviceManager())
                .modifyCirclePublishPermission(circle.getId(), value)
                .subscribe(new BaseSubscribeForV2<CreateCircleResultBean>() {
                    @Override
                    public void onSuccess(CreateCircleResultBean data) {
                        // Finishing only on success leaves the screen open when the save fails, so
                        // the caller never gets a value the server did not take.
                        finishWith(value);
                    }
                });
    }

    private void finishWith(String value) {
        // The caller reads this in onActivityResult under REQUEST_CODE, keyed by
        // RESULT_PERMISSION.
        setResult(RESULT_OK, new Intent().putExtra(RESULT_PERMISSION, value));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Only set once a server save has started.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
