/*
 * Backs a country-code spinner from a list of CountryCodeObject entries. Each drop-down row shows
 * the region name followed by "(+code)". A tap on a row reports the entry and its position through
 * the given callback rather than through the spinner's own selection, so the callback owner
 * decides what selection means. A null list counts as empty.
 */
package com.selverex.dd_planner.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selverex.dd_planner.R;
import com.selverex.dd_planner.helpers.objects.CountryCodeObject;
import com.selverex.dd_planner.interfaces.ICountryCodeSpinnerCallback;

import java.util.ArrayList;

public class CountryCodeSpinnerAdapter extends BaseAdapter {
	private Activity activity;
	private LayoutInflater inflater = null;
	private ICountryCodeSpinnerCallback spinnerCallback = null;
	private ArrayList<CountryCodeObject> spinnerList = null;

	public CountryCodeSpinnerAdapter(Activity activityContext, ArrayList<CountryCodeObject> filteredList, ICountryCodeSpinnerCallback spinnerCallback) {

		this.activity = activityContext;
		this.spinnerCallback = spinnerCallback;
		this.spinnerList = filteredList;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		if (spinnerList != null) {
			return spinnerList.size();
		} else {
			return 0;
		}
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Row views are reused through the holder stored as the view's tag, so findViewById runs only
	 * when a row is first inflated.
	 */
	public View getDropDownView(final int position, View itemView, ViewGroup parent) {
	    final ViewHolder holder;
	    if (itemView == null) {
				itemView = inflater.inflate(R.layout.row_spinner_drop, parent, false);
				holder = new ViewHolder();
				holder.tvSpinner = itemView.findViewById(R.id.tvSpinner);
				holder.mLlWholeRow = itemView.findViewById(R.id.linearWholeRow);
				itemView.setTag(holder);
			} else {
				holder = (ViewHolder) itemView.getTag();
			}

	    if (spinnerList != null) {
				if (spinnerList.size() > 0) {
				    final CountryCodeObject item = spinnerList.get(position);
				    // A null entry skips binding, so a reused row keeps the text and click
				    // listener of the entry it showed before.
				    if (item != null) {
								// For example, region "France" with code 33 produces "France
								// (+33)".
								StringBuilder builder = new StringBuilder(5).append(item.regionName).append(" (+")
										.append(item.countryCode).append(')');

							holder.tvSpinner.setText(builder);

							holder.mLlWholeRow.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (spinnerCallback != null) {
									spinnerCallback.onItemSelected(item,position);
							}
						}
					});
						}
				}
			}
		
		return itemView;
	}

	public View getView(int position, View itemView, ViewGroup parent) {

		if (itemView == null) {
			itemView = inflater.inflate(R.layout.row_spinner, parent, false);
			ViewHolder holder = new ViewHolder();
			holder.tvSpinner = itemView.findViewById(R.id.tvSpinner);
			itemView.setTag(holder);
		}

		return itemView;
	}

    /**
     * The lookup uses the list's equals-based indexOf and returns -1 for a null argument or an
     * entry that is not in the list.
     */
    public int getPositionForId(CountryCodeObject countryCodeObject) {
        if (countryCodeObject != null) {
            return spinnerList.indexOf(countryCodeObject);
        }
        return -1;
    }

	class ViewHolder {
		TextView tvSpinner;
		ImageView mImgDivider;
		LinearLayout mLlWholeRow;
	}
}
