/*
 * Binds the views of the admin_scrollable layout to typed fields, so callers reach each widget
 * without doing their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or hands an already inflated root to bind directly.
 * bind looks up each required id in a fixed order and stops at the first one that is not found,
 * throwing a NullPointerException that names that id's resource name. Only when every lookup
 * succeeds does it call the private constructor, which stores each view in a public final field.
 * The resulting object holds no other state, and getRoot returns the ConstraintLayout at the top
 * of the layout.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;

/**
 * Holds one reference per required view of the layout, plus the root. Every field is final and set
 * once in the constructor, so a binding stays tied to the view tree it was built from. To read a
 * different inflated tree, build a new binding with bind rather than reusing this one.
 */
public final class AdminScrollableBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object bind received, cast to ConstraintLayout, and the
   * merge field points at it too.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id Monday. Like every field here it is non-null once bind returns, because bind
   * throws before constructing if any lookup fails.
   */
  @NonNull
  public final RadioButton Monday;

  @NonNull
  public final RadioButton Sunday;

  @NonNull
  public final TextView about;

  @NonNull
  public final TextView activityTip;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView addTablesButton;

  @NonNull
  public final TextView businessCode;

  @NonNull
  public final TextView businessCodeLabel;

  @NonNull
  public final TextView businessLogo;

  @NonNull
  public final ImageView businessLogoImage;

  @NonNull
  public final TextView businessName;

  @NonNull
  public final EditText businessNameEdit;

  @NonNull
  public final TextView businessNameTip;

  /**
   * Found by id business_timezone and typed as AppCompatSpinner. The layout must declare a view
   * assignable to that class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatSpinner businessTimezone;

  @NonNull
  public final TextView defaultsTip;

  @NonNull
  public final TextView defaultsTitle;

  @NonNull
  public final TextView devCode;

  @NonNull
  public final TextView englishBusinessName;

  @NonNull
  public final EditText englishBusinessNameEdit;

  @NonNull
  public final EditText etSmsTemplate;

  @NonNull
  public final RadioGroup firstDayGroup;

  @NonNull
  public final TextView firstDayTip;

  @NonNull
  public final TextView firstDayTitle;

  @NonNull
  public final TextView guestAddIcon;

  /**
   * Guidelines are looked up and kept like any other view, so removing one from the layout makes
   * bind fail even if no code reads this field.
   */
  @NonNull
  public final Guideline guideVert05;

  @NonNull
  public final Guideline guideVert25;

  @NonNull
  public final Guideline guideVert50;

  @NonNull
  public final Guideline guideVert75;

  @NonNull
  public final TextView hostsTitle;

  @NonNull
  public final TextView interval;

  /**
   * Bound to id interval_15 through the local interval_15 in bind; interval30 and interval60
   * follow the same pattern with their own ids.
   */
  @NonNull
  public final RadioButton interval15;

  @NonNull
  public final RadioButton interval30;

  @NonNull
  public final RadioButton interval60;

  /**
   * Checked by bind as its own id, independently of interval15, interval30 and interval60. Each of
   * the four must exist on its own for the binding to be built.
   */
  @NonNull
  public final RadioGroup intervals;

  @NonNull
  public final AppCompatSpinner languageSpinner;

  @NonNull
  public final TextView languageTip;

  @NonNull
  public final TextView languageTitle;

  @NonNull
  public final TextView maxTime;

  /**
   * Bound to the view with id max_time_1. The field names drop the underscores of the ids, so
   * maxTime15 below holds the view with id max_time_1_5, not one with id max_time_15.
   */
  @NonNull
  public final RadioButton maxTime1;

  @NonNull
  public final RadioButton maxTime15;

  @NonNull
  public final RadioButton maxTime2;

  @NonNull
  public final RadioGroup maxTimes;

  /**
   * Not a separate child. bind sets it to the root view itself, so merge and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout merge;

  @NonNull
  public final TextView personalMessage;

  /**
   * Separators are held as plain View because bind looks them up without a narrower type. Only
   * View methods are available on them without a cast.
   */
  @NonNull
  public final View separatorActivityDaysHours;

  @NonNull
  public final View separatorHostsEditRemoveAdd;

  @NonNull
  public final View separatorIntervalReservationsSetup;

  @NonNull
  public final View separatorLanguageAppSetup;

  @NonNull
  public final View separatorSmsBusinessNameEnSetup;

  @NonNull
  public final View separatorTablesTypeNew;

  @NonNull
  public final View separatorTimezone;

  @NonNull
  public final TextView skin;

  @NonNull
  public final TextView skinColorTip;

  @NonNull
  public final Button skinPicker;

  @NonNull
  public final TextView smsTemplateCount;

  @NonNull
  public final TextView smsTemplateDetails;

  @NonNull
  public final TextView smsTip;

  @NonNull
  public final TextView smsTitle;

  @NonNull
  public final TextView specificDays;

  @NonNull
  public final TextView specificDaysButton;

  @NonNull
  public final TextView tableAdd;

  @NonNull
  public final TextView tableAddTip;

  @NonNull
  public final TextView timezoneTip;

  @NonNull
  public final TextView timezoneTitle;

  @NonNull
  public final TextView translateTip;

  @NonNull
  public final TextView updateLogo;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * view. The call in bind must pass arguments in exactly this parameter order: many parameters
   * share a type, so a swap would compile but bind the wrong view to a field.
   */
  private AdminScrollableBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton Monday,
      @NonNull RadioButton Sunday, @NonNull TextView about, @NonNull TextView activityTip,
      @NonNull TextView activityTitle, @NonNull TextView addTablesButton,
      @NonNull TextView businessCode, @NonNull TextView businessCodeLabel,
      @NonNull TextView businessLogo, @NonNull ImageView businessLogoImage,
      @NonNull TextView businessName, @NonNull EditText businessNameEdit,
      @NonNull TextView businessNameTip, @NonNull AppCompatSpinner businessTimezone,
      @NonNull TextView defaultsTip, @NonNull TextView defaultsTitle, @NonNull TextView devCode,
      @NonNull TextView englishBusinessName, @NonNull EditText englishBusinessNameEdit,
      @NonNull EditText etSmsTemplate, @NonNull RadioGroup firstDayGroup,
      @NonNull TextView firstDayTip, @NonNull TextView firstDayTitle,
      @NonNull TextView guestAddIcon, @NonNull Guideline guideVert05,
      @NonNull Guideline guideVert25, @NonNull Guideline guideVert50,
      @NonNull Guideline guideVert75, @NonNull TextView hostsTitle, @NonNull TextView interval,
      @NonNull RadioButton interval15, @NonNull RadioButton interval30,
      @NonNull RadioButton interval60, @NonNull RadioGroup intervals,
      @NonNull AppCompatSpinner languageSpinner, @NonNull TextView languageTip,
      @NonNull TextView languageTitle, @NonNull TextView maxTime, @NonNull RadioButton maxTime1,
      @NonNull RadioButton maxTime15, @NonNull RadioButton maxTime2,
      @NonNull RadioGroup maxTimes, @NonNull ConstraintLayout merge,
      @NonNull TextView personalMessage, @NonNull View separatorActivityDaysHours,
      @NonNull View separatorHostsEditRemoveAdd, @NonNull View separatorIntervalReservationsSetup,
      @NonNull View separatorLanguageAppSetup, @NonNull View separatorSmsBusinessNameEnSetup,
      @NonNull View separatorTablesTypeNew, @NonNull View separatorTimezone,
      @NonNull TextView skin, @NonNull TextView skinColorTip, @NonNull Button skinPicker,
      @NonNull TextView smsTemplateCount, @NonNull TextView smsTemplateDetails,
      @NonNull TextView smsTip, @NonNull TextView smsTitle, @NonNull TextView specificDays,
      @NonNull TextView specificDaysButton, @NonNull TextView tableAdd,
      @NonNull TextView tableAddTip, @NonNull TextView timezoneTip,
      @NonNull TextView timezoneTitle, @NonNull TextView translateTip,
      @NonNull TextView updateLogo) {
    // Each assignment copies a reference only; no view is wrapped or checked again here.
    this.rootView = rootView;
    this.Monday = Monday;
    this.Sunday = Sunday;
    this.about = about;
    this.activityTip = activityTip;
    this.activityTitle = activityTitle;
    this.addTablesButton = addTablesButton;
    this.businessCode = businessCode;
    this.businessCodeLabel = businessCodeLabel;
    this.businessLogo = businessLogo;
    this.businessLogoImage = businessLogoImage;
    this.businessName = businessName;
    this.businessNameEdit = businessNameEdit;
    this.businessNameTip = businessNameTip;
    this.businessTimezone = businessTimezone;
    this.defaultsTip = defaultsTip;
    this.defaultsTitle = defaultsTitle;
    this.devCode = devCode;
    this.englishBusinessName = englishBusinessName;
    this.englishBusinessNameEdit = englishBusinessNameEdit;
    this.etSmsTemplate = etSmsTemplate;
    this.firstDayGroup = firstDayGroup;
    this.firstDayTip = firstDayTip;
    this.firstDayTitle = firstDayTitle;
    this.guestAddIcon = guestAddIcon;
    this.guideVert05 = guideVert05;
    this.guideVert25 = guideVert25;
    this.guideVert50 = guideVert50;
    this.guideVert75 = guideVert75;
    this.hostsTitle = hostsTitle;
    this.interval = interval;
    this.interval15 = interval15;
    this.interval30 = interval30;
    this.interval60 = interval60;
    this.intervals = intervals;
    this.languageSpinner = languageSpinner;
    this.languageTip = languageTip;
    this.languageTitle = languageTitle;
    this.maxTime = maxTime;
    this.maxTime1 = maxTime1;
    this.maxTime15 = maxTime15;
    this.maxTime2 = maxTime2;
    this.maxTimes = maxTimes;
    this.merge = merge;
    this.personalMessage = personalMessage;
    this.separatorActivityDaysHours = separatorActivityDaysHours;
    this.separatorHostsEditRemoveAdd = separatorHostsEditRemoveAdd;
    this.separatorIntervalReservationsSetup = separatorIntervalReservationsSetup;
    this.separatorLanguageAppSetup = separatorLanguageAppSetup;
    this.separatorSmsBusinessNameEnSetup = separatorSmsBusinessNameEnSetup;
    this.separatorTablesTypeNew = separatorTablesTypeNew;
    this.separatorTimezone = separatorTimezone;
    this.skin = skin;
    this.skinColorTip = skinColorTip;
    this.skinPicker = skinPicker;
    this.smsTemplateCount = smsTemplateCount;
    this.smsTemplateDetails = smsTemplateDetails;
    this.smsTip = smsTip;
    this.smsTitle = smsTitle;
    this.specificDays = specificDays;
    this.specificDaysButton = specificDaysButton;
    this.tableAdd = tableAdd;
    this.tableAddTip = tableAddTip;
    this.timezoneTip = timezoneTip;
    this.timezoneTitle = timezoneTitle;
    this.translateTip = translateTip;
    this.updateLogo = updateLogo;
  }

  /**
   * Returns the root passed to bind. After the three-argument inflate with attachToParent true,
   * this root is already a child of that parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static AdminScrollableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true the code calls
   * parent.addView, so a null parent then throws NullPointerException.
   */
  @NonNull
  public static AdminScrollableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent. The
    // parent is still passed so the root receives layout params suited to that container.
    View root = inflater.inflate(R.layout.admin_scrollable, parent, false);
    // Attaching by hand after inflation gives the same tree as attaching during inflation, while
    // still leaving root as the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflation path ends here, so the missing-view check in bind also covers freshly
    // inflated layouts.
    return bind(root);
  }

  /**
   * rootView must be the top of the layout and a ConstraintLayout. findViewById searches it and
   * its descendants, so passing a child view makes lookups for views outside that child fail, and
   * a non-ConstraintLayout root fails the cast.
   */
  @NonNull
  public static AdminScrollableBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // The labelled block lets each failed lookup jump past the return to the shared error path
    // below with one break, instead of repeating the throw for every view.
    missingId: {
      // Lookups run in field order and id is overwritten before each one. If both about and skin
      // are missing, the block stops at about, so only about's name appears in the exception.
      id = R.id.Monday;
      RadioButton Monday = rootView.findViewById(id);
      if (Monday == null) {
        break missingId;
      }

      id = R.id.Sunday;
      RadioButton Sunday = rootView.findViewById(id);
      if (Sunday == null) {
        break missingId;
      }

      id = R.id.about;
      TextView about = rootView.findViewById(id);
      if (about == null) {
        break missingId;
      }

      id = R.id.activity_tip;
      TextView activityTip = rootView.findViewById(id);
      if (activityTip == null) {
        break missingId;
      }

      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.add_tables_button;
      TextView addTablesButton = rootView.findViewById(id);
      if (addTablesButton == null) {
        break missingId;
      }

      id = R.id.business_code;
      TextView businessCode = rootView.findViewById(id);
      if (businessCode == null) {
        break missingId;
      }

      id = R.id.business_code_label;
      TextView businessCodeLabel = rootView.findViewById(id);
      if (businessCodeLabel == null) {
        break missingId;
      }

      id = R.id.business_logo;
      TextView businessLogo = rootView.findViewById(id);
      if (businessLogo == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.business_logo_image;
      ImageView businessLogoImage = rootView.findViewById(id);
      if (businessLogoImage == null) {
        break missingId;
      }

      id = R.id.business_name;
      TextView businessName = rootView.findViewById(id);
      if (businessName == null) {
        break missingId;
      }

      id = R.id.business_name_edit;
      EditText businessNameEdit = rootView.findViewById(id);
      if (businessNameEdit == null) {
        break missingId;
      }

      id = R.id.business_name_tip;
      TextView businessNameTip = rootView.findViewById(id);
      if (businessNameTip == null) {
        break missingId;
      }

      id = R.id.business_timezone;
      AppCompatSpinner businessTimezone = rootView.findViewById(id);
      if (businessTimezone == null) {
        break missingId;
      }

      id = R.id.defaults_tip;
      TextView defaultsTip = rootView.findViewById(id);
      if (defaultsTip == null) {
        break missingId;
      }

      id = R.id.defaults_title;
      TextView defaultsTitle = rootView.findViewById(id);
      if (defaultsTitle == null) {
        break missingId;
      }

      id = R.id.dev_code;
      TextView devCode = rootView.findViewById(id);
      if (devCode == null) {
        break missingId;
      }

      id = R.id.english_business_name;
      TextView englishBusinessName = rootView.findViewById(id);
      if (englishBusinessName == null) {
        break missingId;
      }

      id = R.id.english_business_name_edit;
      EditText englishBusinessNameEdit = rootView.findViewById(id);
      if (englishBusinessNameEdit == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.etSmsTemplate;
      EditText etSmsTemplate = rootView.findViewById(id);
      if (etSmsTemplate == null) {
        break missingId;
      }

      id = R.id.first_day_group;
      RadioGroup firstDayGroup = rootView.findViewById(id);
      if (firstDayGroup == null) {
        break missingId;
      }

      id = R.id.first_day_tip;
      TextView firstDayTip = rootView.findViewById(id);
      if (firstDayTip == null) {
        break missingId;
      }

      id = R.id.first_day_title;
      TextView firstDayTitle = rootView.findViewById(id);
      if (firstDayTitle == null) {
        break missingId;
      }

      id = R.id.guest_add_icon;
      TextView guestAddIcon = rootView.findViewById(id);
      if (guestAddIcon == null) {
        break missingId;
      }

      id = R.id.guide_vert05;
      Guideline guideVert05 = rootView.findViewById(id);
      if (guideVert05 == null) {
        break missingId;
      }

      id = R.id.guide_vert25;
      Guideline guideVert25 = rootView.findViewById(id);
      if (guideVert25 == null) {
        break missingId;
      }

      id = R.id.guide_vert50;
      Guideline guideVert50 = rootView.findViewById(id);
      if (guideVert50 == null) {
        break missingId;
      }

      id = R.id.guide_vert75;
      Guideline guideVert75 = rootView.findViewById(id);
      if (guideVert75 == null) {
        break missingId;
      }

      id = R.id.hosts_title;
      TextView hostsTitle = rootView.findViewById(id);
      if (hostsTitle == null) {
        break missingId;
      }

      id = R.id.interval;
      TextView interval = rootView.findViewById(id);
      if (interval == null) {
        break missingId;
      }

      // The local uses the id's underscore form, interval_15, and is passed to the constructor
      // parameter interval15.
      id = R.id.interval_15;
      RadioButton interval_15 = rootView.findViewById(id);
      if (interval_15 == null) {
        break missingId;
      }

      id = R.id.interval_30;
      RadioButton interval_30 = rootView.findViewById(id);
      if (interval_30 == null) {
        break missingId;
      }

      id = R.id.interval_60;
      RadioButton interval_60 = rootView.findViewById(id);
      if (interval_60 == null) {
        break missingId;
      }

      id = R.id.intervals;
      RadioGroup intervals = rootView.findViewById(id);
      if (intervals == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.language_spinner;
      AppCompatSpinner languageSpinner = rootView.findViewById(id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = R.id.language_tip;
      TextView languageTip = rootView.findViewById(id);
      if (languageTip == null) {
        break missingId;
      }

      id = R.id.language_title;
      TextView languageTitle = rootView.findViewById(id);
      if (languageTitle == null) {
        break missingId;
      }

      id = R.id.max_time;
      TextView maxTime = rootView.findViewById(id);
      if (maxTime == null) {
        break missingId;
      }

      id = R.id.max_time_1;
      RadioButton maxTime_1 = rootView.findViewById(id);
      if (maxTime_1 == null) {
        break missingId;
      }

      // Local maxTime_1_5 feeds the constructor's maxTime15 parameter; the id carries the extra
      // underscores, the field does not.
      id = R.id.max_time_1_5;
      RadioButton maxTime_1_5 = rootView.findViewById(id);
      if (maxTime_1_5 == null) {
        break missingId;
      }

      id = R.id.max_time_2;
      RadioButton maxTime_2 = rootView.findViewById(id);
      if (maxTime_2 == null) {
        break missingId;
      }

      id = R.id.max_times;
      RadioGroup maxTimes = rootView.findViewById(id);
      if (maxTimes == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root itself. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout, and that happens only after
      // every lookup above has succeeded.
      ConstraintLayout merge = (ConstraintLayout) rootView;

      id = R.id.personal_message;
      TextView personalMessage = rootView.findViewById(id);
      if (personalMessage == null) {
        break missingId;
      }

      // Fetched as plain View, so any view type in the layout satisfies the lookup; only the id
      // has to exist.
      id = R.id.separator_activity_days_hours;
      View separatorActivityDaysHours = rootView.findViewById(id);
      if (separatorActivityDaysHours == null) {
        break missingId;
      }

      id = R.id.separator_hosts_edit_remove_add;
      View separatorHostsEditRemoveAdd = rootView.findViewById(id);
      if (separatorHostsEditRemoveAdd == null) {
        break missingId;
      }

      id = R.id.separator_interval_reservations_setup;
      View separatorIntervalReservationsSetup = rootView.findViewById(id);
      if (separatorIntervalReservationsSetup == null) {
        break missingId;
      }

      id = R.id.separator_language_app_setup;
      View separatorLanguageAppSetup = rootView.findViewById(id);
      if (separatorLanguageAppSetup == null) {
        break missingId;
      }

      id = R.id.separator_sms_business_name_en_setup;
      View separatorSmsBusinessNameEnSetup = rootView.findViewById(id);
      if (separatorSmsBusinessNameEnSetup == null) {
        break missingId;
      }

      id = R.id.separator_tables_type_new;
      View separatorTablesTypeNew = rootView.findViewById(id);
      if (separatorTablesTypeNew == null) {
        break missingId;
      }

      id = R.id.separator_timezone;
      View separatorTimezone = rootView.findViewById(id);
      if (separatorTimezone == null) {
        break missingId;
      }

      id = R.id.skin;
      TextView skin = rootView.findViewById(id);
      if (skin == null) {
        break missingId;
      }

      id = R.id.skin_color_tip;
      TextView skinColorTip = rootView.findViewById(id);
      if (skinColorTip == null) {
        break missingId;
      }

      // Declared Button. If the layout puts a view with this id that is not a Button, the
      // assignment fails with ClassCastException rather than taking the missing-view path.
      id = com.dorroren.planner.R.id.skin_picker;
      Button skinPicker = rootView.findViewById(id);
      if (skinPicker == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.sms_template_count;
      TextView smsTemplateCount = rootView.findViewById(id);
      if (smsTemplateCount == null) {
        break missingId;
      }

      id = R.id.sms_template_details;
      TextView smsTemplateDetails = rootView.findViewById(id);
      if (smsTemplateDetails == null) {
        break missingId;
      }

      id = R.id.sms_tip;
      TextView smsTip = rootView.findViewById(id);
      if (smsTip == null) {
        break missingId;
      }

      id = R.id.sms_title;
      TextView smsTitle = rootView.findViewById(id);
      if (smsTitle == null) {
        break missingId;
      }

      id = R.id.specific_days;
      TextView specificDays = rootView.findViewById(id);
      if (specificDays == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.specific_days_button;
      TextView specificDaysButton = rootView.findViewById(id);
      if (specificDaysButton == null) {
        break missingId;
      }

      id = R.id.table_add;
      TextView tableAdd = rootView.findViewById(id);
      if (tableAdd == null) {
        break missingId;
      }

      id = R.id.table_add_tip;
      TextView tableAddTip = rootView.findViewById(id);
      if (tableAddTip == null) {
        break missingId;
      }

      id = R.id.timezone_tip;
      TextView timezoneTip = rootView.findViewById(id);
      if (timezoneTip == null) {
        break missingId;
      }

      id = R.id.timezone_title;
      TextView timezoneTitle = rootView.findViewById(id);
      if (timezoneTitle == null) {
        break missingId;
      }

      id = R.id.translate_tip;
      TextView translateTip = rootView.findViewById(id);
      if (translateTip == null) {
        break missingId;
      }

      // Last required lookup. When it succeeds, every local above is non-null and the block falls
      // through to the return.
      id = R.id.update_logo;
      TextView updateLogo = rootView.findViewById(id);
      if (updateLogo == null) {
        break missingId;
      }

      // merge and the cast rootView are the same object, so the constructor receives the root
      // twice, once as rootView and once as merge.
      return new AdminScrollableBinding((ConstraintLayout) rootView, Monday, Sunday, about,
          activityTip, activityTitle, addTablesButton, businessCode, businessCodeLabel,
          businessLogo, businessLogoImage, businessName, businessNameEdit, businessNameTip,
          businessTimezone, defaultsTip, defaultsTitle, devCode, englishBusinessName,
          englishBusinessNameEdit, etSmsTemplate, firstDayGroup, firstDayTip, firstDayTitle,
          guestAddIcon, guideVert05, guideVert25, guideVert50, guideVert75, hostsTitle, interval,
          interval_15, interval_30, interval_60, intervals, languageSpinner, languageTip,
          languageTitle, maxTime, maxTime_1, maxTime_1_5, maxTime_2, maxTimes, merge, personalMessage,
          separatorActivityDaysHours, separatorHostsEditRemoveAdd,
          separatorIntervalReservationsSetup, separatorLanguageAppSetup,
          separatorSmsBusinessNameEnSetup, separatorTablesTypeNew, separatorTimezone, skin,
          skinColorTip, skinPicker, smsTemplateCount, smsTemplateDetails, smsTip, smsTitle,
          specificDays, specificDaysButton, tableAdd, tableAddTip, timezoneTip, timezoneTitle,
          translateTip, updateLogo);
    }
    // Reached only through a break, so id holds the first id that was not found. getResourceName
    // turns it into the package:type/name form, and throws Resources.NotFoundException if the
    // number is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a missing view fails at bind time with the id named,
    // rather than later when a caller reads a field that would otherwise have been null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
