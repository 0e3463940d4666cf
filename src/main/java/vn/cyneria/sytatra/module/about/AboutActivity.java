/*
 * Shows the about screen, with the installed version name put into the about_version string, and
 * finishes when the back button is pressed.
 */
package vn.cyneria.sytatra.module.about;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import base.BaseActivity;

import vn.cyneria.sytatra.R;

/**
 * Tells the app's name, its version and what it does.
 */
public class AboutActivity extends BaseActivity {

    TextView versionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        versionText = findViewById(R.id.txt_version);
        findViewById(R.id.btn_back).setOnClickListener(this::onBackClick);
        // The version is read from the package manager at creation, so it matches the running
        // build.
        versionText.setText(getString(R.string.about_version, getVersionName()));
    }

    private void onBackClick(View view) {
        close();
    }

    public void close() {
        finish();
    }

    private String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty version leaves the placeholder blank instead of failing onCreate.
            return "";
        }
    }
}
