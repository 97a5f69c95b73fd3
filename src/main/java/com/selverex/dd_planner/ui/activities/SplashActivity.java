/*
 * Checks Google Play for an immediate in-app update before continuing. If the check fails, no
 * immediate update applies, or the flow cannot start, initFlow runs. A non-OK result from the
 * update flow runs the check again. initFlow fills the splash views and posts loginAgain after
 * SPLASH_DELAY. loginAgain restores the Parse session from the stored "session" token and opens
 * the main screen or the home screen.
 */
package com.selverex.dd_planner.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selverex.dd_planner.R;
import com.selverex.dd_planner.helpers.Constants;
import com.selverex.dd_planner.helpers.IntentHelper;
import com.selverex.dd_planner.ui.activities.base.BaseActivity;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.parse.ParseUser;

/**
 * Splash screen. Checks for an immediate update with Google AppUpdateManager,
 * then logs the stored user in.
 */
public class SplashActivity extends BaseActivity {
	private static final String TAG = SplashActivity.class.getCanonicalName();

	/**
	 * Request code passed to startUpdateFlowForResult and matched again in onActivityResult.
	 */
	public static final int APP_UPDATE_REQUEST_CODE = 12;
	/**
	 * Delay in milliseconds given to postDelayed.
	 */
	private final int SPLASH_DELAY = 3000;
	private ImageView splash;
	private TextView title;
	private TextView version;

	private Runnable splashHide;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
	}

	@Override
	public void initViews() {
		AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
		Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
		appUpdateInfoTask.addOnFailureListener(
				new OnFailureListener() {
					@Override
					public void onFailure(@NonNull Exception e) {
						initFlow();
					}
				});
		appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
			@Override
			public void onSuccess(AppUpdateInfo appUpdateInfo) {
				// Both conditions must hold; any other combination continues straight to initFlow.
				if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
						&& appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
					try {
						appUpdateManager.startUpdateFlowForResult(
								// Pass the intent that is returned by 'getAppUpdateInfo()'.
								appUpdateInfo,
								// Or 'AppUpdateType.FLEXIBLE' for flexible updates.
								AppUpdateType.IMMEDIATE,
								// The current activity making the update request.
								SplashActivity.this,
								// Include a request code to later monitor this update request.
								APP_UPDATE_REQUEST_CODE);
					} catch (IntentSender.SendIntentException e) {
						initFlow();
					}
				} else {
					initFlow();
				}
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == APP_UPDATE_REQUEST_CODE) {
			// Any result other than RESULT_OK, such as a cancelled update, repeats the check,
			// which can show the update prompt again.
			if (resultCode != Activity.RESULT_OK) {
				initViews();
			}
		}
	}

	private void initFlow() {
		splash = findViewById(R.id.splash);
		title = findViewById(R.id.splash_title);
		title.setText(R.string.spl_splash_title);
		version = findViewById(R.id.version);
		version.setText(" " + getString(R.string.version) + " 91.10.011 ");
		// The Runnable is created once, so the same instance that was posted is the one onDestroy
		// removes with removeCallbacks.
		if (splashHide == null) {
			splashHide = this::loginAgain;
		}
		// Each call to initFlow posts another delayed loginAgain on the splash view.
		splash.postDelayed(splashHide, SPLASH_DELAY);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// splash is still null if initFlow never ran, for example while the update check is
			// pending.
			if (splash != null && splashHide != null) {
				splash.removeCallbacks(splashHide);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



	public void loginAgain() {
		// The token is written by RegisterActivity after login and emptied by PasswordActivity
		// after a reset request. A returned user leads to the main screen; otherwise a non-null
		// exception leads to the home screen.
		ParseUser.becomeInBackground(Constants.localDatabase.getString("session"), (user, e) -> {
			// Hides the splash image before either navigation.
			splash.setVisibility(View.GONE);
			if (user != null) {
				// Hooray! The user is logged in.
				IntentHelper.goMainActivity(SplashActivity.this);
				finish();
			} else if (e != null) {
				IntentHelper.goHomeActivity(SplashActivity.this);
				finish();
			}
		});
	}
}
