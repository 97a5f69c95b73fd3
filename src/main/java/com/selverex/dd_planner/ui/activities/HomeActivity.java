/*
 * Start screen offering admin registration, admin login and sub-admin login. When its views are
 * set up, it creates the app's folders and logs out any Parse user still signed in, so each visit
 * begins without a session. Both login buttons open the same login navigation and differ only in
 * the boolean they pass.
 */
package com.selverex.dd_planner.ui.activities;

import android.os.Bundle;
import android.view.View;

import com.selverex.dd_planner.R;
import com.selverex.dd_planner.helpers.IntentHelper;
import com.selverex.dd_planner.helpers.data.DataHelper;
import com.selverex.dd_planner.ui.activities.base.BaseActivity;
import com.parse.ParseUser;

public class HomeActivity extends BaseActivity {

    private View adminRegister;
    private View adminLogin;
    private View subAdminLogin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }

    @Override
    public void initViews() {
        toolbarAdmin = findViewById(R.id.toolbar_admin);
        adminRegister = findViewById(R.id.admin_register);
        adminLogin = findViewById(R.id.admin_login);
        subAdminLogin = findViewById(R.id.sub_admin_login);
        loadingView = findViewById(R.id.loading_view);
        setOnClicks();
        DataHelper.createFolders();

        // Logout runs in the background, so setup does not wait for it to finish.
        if (ParseUser.getCurrentUser() != null) {
            ParseUser.logOutInBackground();
        }
    }

    @Override
    public void setOnClicks() {
        super.setOnClicks();
        adminLogin.setOnClickListener(v -> IntentHelper.goLoginActivity(HomeActivity.this, false));
        adminRegister.setOnClickListener(v -> IntentHelper.goRegisterActivity(HomeActivity.this));
        subAdminLogin.setOnClickListener(v -> IntentHelper.goLoginActivity(HomeActivity.this, true));

        // Progress is hidden only after every button is wired, so the screen becomes usable with
        // its actions in place.
        hideProgress();
    }
}
