/*
 * Sells SMS bundles through Google Play Billing via BillingViewModel. beforeInit calls finish when
 * there is no business or the business is on trial; init looks up the views; afterInit starts
 * billing and observes two LiveData streams. When the SKU list arrives, each known product id is
 * stored in one of three SKU fields, and the three cells are filled and wired. A tap records the
 * chosen amount, cell and SKU and launches the purchase. An OK billing result after a tap saves a
 * purchase record, updates the business's accumulated orders, and shows a success dialog that
 * leads to the main screen. Any other response offers retry or close.
 */
package com.selverex.dd_planner.ui.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.selverex.dd_planner.PaymentQueryInstance;
import com.selverex.dd_planner.R;
import com.selverex.dd_planner.helpers.IntentHelper;
import com.selverex.dd_planner.helpers.Logger;
import com.selverex.dd_planner.helpers.ParseHelper;
import com.selverex.dd_planner.helpers.ui.MessagesHelper;
import com.selverex.dd_planner.parseClasses.ParseBusinessObject;
import com.selverex.dd_planner.parseClasses.ParsePurchaseObject;
import com.selverex.dd_planner.ui.activities.base.AppBaseActivity;
import com.selverex.dd_planner.viewModels.BillingViewModel;
import com.parse.SaveCallback;

import kotlin.Unit;

/**
 * SMS In app purchase page.
 */
public class SmsInAppPurchaseActivity extends AppBaseActivity {

	private ConstraintLayout mImgExit;

	private TextView buttonBasic;
	private TextView buttonExtended;
	private TextView buttonPro;

	private TextView titleBasic;
	private TextView titleExtended;
	private TextView titlePro;

	private TextView descriptionBasic;
	private TextView descriptionExtended;
	private TextView descriptionPro;

	private static final int BUNDLE_50_AMOUNT = 50;
	private static final int BUNDLE_100_AMOUNT = 100;
	private static final int BUNDLE_200_AMOUNT = 200;
	private static final int BUNDLE_300_AMOUNT = 300;
	private static final int BUNDLE_500_AMOUNT = 500;
	private static final int BUNDLE_1000_AMOUNT = 1000;

	private View mSelectedPurchaseCell;
	private SkuDetails skuBasic, skiExtended, skuPro;

	private BillingViewModel mBillingViewModel;
	private ParseBusinessObject mBusiness;
	private static int currentAmount;
	private SkuDetails currentSku;

	@Override
	protected void beforeInit() {
		mBusiness = ParseHelper.getInstance().getBusiness();
		if (mBusiness == null || ParseHelper.getInstance().isOnTrial()) {
			finish();
		}

	}

	@Override
	protected void init() {
		mBillingViewModel = ViewModelProviders.of(this).get(BillingViewModel.class);
		mImgExit = findViewById(R.id.imgExit);

		buttonBasic = findViewById(R.id.smsCellBasicNew_Button);
		buttonExtended = findViewById(R.id.smsCellExtendedNew_Button);
		buttonPro = findViewById(R.id.smsCellProNew_Button);

		titleBasic = findViewById(R.id.smsCellBasicNew_Title);
		titleExtended = findViewById(R.id.smsCellExtendedNew_Title);
		titlePro = findViewById(R.id.smsCellProNew_Title);

		descriptionBasic = findViewById(R.id.smsCellBasicNew_Description);
		descriptionExtended = findViewById(R.id.smsCellExtendedNew_Description);
		descriptionPro = findViewById(R.id.smsCellProNew_Description);
	}

	@Override
	protected void afterInit() {
		observeLiveData();
	}

	private void setViewsClickListener() {
		mImgExit.setOnClickListener(view -> finish());

		definePurchaseButton(buttonBasic, BUNDLE_50_AMOUNT, skuBasic, titleBasic, descriptionBasic);
		definePurchaseButton(buttonBasic, BUNDLE_100_AMOUNT, skuBasic, titleBasic, descriptionBasic);
		definePurchaseButton(buttonExtended, BUNDLE_200_AMOUNT, skiExtended, titleExtended, descriptionExtended);
		definePurchaseButton(buttonPro, BUNDLE_300_AMOUNT, skuPro, titlePro, descriptionPro);
		definePurchaseButton(buttonPro, BUNDLE_500_AMOUNT, skuPro, titlePro, descriptionPro);
		definePurchaseButton(buttonPro, BUNDLE_1000_AMOUNT, skuPro, titlePro, descriptionPro);

	}

	/**
	 * currentSku must be non-null, or getTitle throws. A field stays null when none of its product
	 * ids came in the SKU list.
	 */
	private void definePurchaseButton(TextView purchaseCell, int activeBundleAmount, SkuDetails currentSku, TextView title, TextView description) {
		title.setText(currentSku.getTitle());
		description.setText(currentSku.getDescription());
		purchaseCell.setText(currentSku.getPrice());
		purchaseCell.setOnClickListener(view -> {
			// The result observer reads this state. mSelectedPurchaseCell gates the save, and
			// currentSku goes into the purchase record and is reused by the retry action.
			currentAmount = activeBundleAmount;
			mSelectedPurchaseCell = purchaseCell;
			this.currentSku = currentSku;
			mBillingViewModel.makePurchase(this, currentSku);
		});
	}

	private void observeLiveData() {
		mBillingViewModel.initGoogleBilling();

		// Logs every update of the SMS SKU details list
		mBillingViewModel.getSmsSkuDetailsListLiveData().observe(this, skuDetailsList -> {
			Logger.log("getSmsSkuDetailsListLiveData");
		});

		mBillingViewModel.getSmsSkuDetailsListLiveData().observe(this, skuDetailsList -> {

			if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
				Logger.log("skuDetails list size is: " + skuDetailsList.size());
			} else {
				Logger.log("no skuDetails");
			}

			if (skuDetailsList != null) {
				for (int i = 0; i < skuDetailsList.size(); i++) {

					SkuDetails skuDetails = skuDetailsList.get(i);
					if (skuDetails != null) {
						String skuDetailsTitle = skuDetails.getSku();

						if (!TextUtils.isEmpty(skuDetailsTitle)) {
							// bundle50 and bundle100 fill skuBasic, bundle200 fills skiExtended,
							// and bundle300, bundle500 and bundle1000 fill skuPro. When several
							// ids share a field, the one later in the list is kept.
							switch (skuDetailsTitle) {
								case "bundle50":
									skuBasic = skuDetails;
									break;
								case "bundle100":
									skuBasic = skuDetails;
									break;
								case "bundle200":
									skiExtended = skuDetails;
									break;
								case "bundle300":
									skuPro = skuDetails;
									break;
								case "bundle500":
									skuPro = skuDetails;
									break;
								case "bundle1000":
									skuPro = skuDetails;
									break;
							}
						}
					}
				}
				// Runs on every non-null emission, so the cell texts and listeners are rebuilt
				// from the latest SKUs.
				setViewsClickListener();

			}

		});

		mBillingViewModel.getGetProductBillingResultLiveData().observe(this, result -> {
			if (result != null) {
				// Only the OK response code leads to a save. Every other code, user cancellation
				// included, opens the error dialog.
				if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {

					// Nothing is recorded unless a cell was tapped on this screen.
					if (mSelectedPurchaseCell != null) {

						// Input stays blocked until updateOrdersAccumulate calls back and showUI
						// runs.
						blockUI();

						ParsePurchaseObject purchaseObject = new ParsePurchaseObject();
						purchaseObject.setData(currentSku, mBusiness.getObjectId());
						// saveEventually queues the record even while offline. The orders update
						// starts from its callback, whatever value e has.
						purchaseObject.saveEventually((SaveCallback) e -> PaymentQueryInstance.Companion.getInstance().updateOrdersAccumulate(mBusiness, () -> {
							showUI();
							MessagesHelper.showBillingSuccessDialog(
									SmsInAppPurchaseActivity.this,
									getString(R.string.dialog_thankyou_title_purchase_success),
									getString(R.string.dialog_thankyou_message_purchase_success),
									() -> IntentHelper.goMainActivity(
											SmsInAppPurchaseActivity.this));
							// The callback is a Kotlin function type, so the Java lambda must
							// return Unit.INSTANCE.
							return Unit.INSTANCE;
						}));
					}
				} else {
					// The retry button repeats makePurchase with the last chosen SKU, and the
					// other button closes this screen.
					MessagesHelper.showBillingErrorDialog(
							"",
							SmsInAppPurchaseActivity.this,
							v -> mBillingViewModel.makePurchase(this, currentSku),
							v -> finish());
				}
			}
		});


	}

	@Override
	protected int setLayout() {
		return R.layout.activity_sms_in_app_purchase_revised;
	}
}
