/*
 * Opens a screen whose whole content is one TextView holding the rule text passed in the extra,
 * with no formatting applied.
 */
package com.evratix.thinksnsplus.modules.register.ruletext;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a rule text as given, e.g. the point-coupon rules of the site settings.
 */
public class RuleTextActivity extends AppCompatActivity {

    public static final String BUNDLE_RULE_TEXT = "bundle_rule_text";

    public static void startRuleTextActivity(Activity activity, String rule) {
        // The full rule text travels in the Intent itself, so the screen needs no request of its
        // own to show it.
        activity.startActivity(new Intent(activity, RuleTextActivity.class).putExtra(BUNDLE_RULE_TEXT, rule));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra(BUNDLE_RULE_TEXT));
        setContentView(text);
    }
}
