/*
 * Opens a screen whose only content is a plain TextView showing the agreement type string it was
 * started with.
 */
package com.evratix.thinksnsplus.modules.register.rule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The user agreement of a kind (e.g. "recharge_agreement"): the screen names the kind it shows.
 */
public class UserRuleActivity extends AppCompatActivity {

    public static final String BUNDLE_RULE_TYPE = "bundle_rule_type";

    /**
     * The caller must be an Activity: unlike the starters that accept any context, no new-task
     * flag is added here.
     */
    public static void startUserRuleActivity(Activity activity, String type) {
        activity.startActivity(new Intent(activity, UserRuleActivity.class).putExtra(BUNDLE_RULE_TYPE, type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra(BUNDLE_RULE_TYPE));
        setContentView(text);
    }
}
