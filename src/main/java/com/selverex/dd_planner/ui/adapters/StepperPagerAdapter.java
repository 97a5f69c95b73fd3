/*
 * Pages through one image per entry of a TypedArray of resources, inflating item_stepper for each
 * page and loading the image with Glide. The inflated view itself serves as the page key, which is
 * why isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.selverex.dd_planner.ui.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.selverex.dd_planner.R;

public class StepperPagerAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private TypedArray resources;

    public StepperPagerAdapter(Context context, TypedArray resources) {
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.resources = resources;
    }

    @Override
    public int getCount() {
        return resources.length();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The cast means the root of item_stepper must be a LinearLayout, or this check throws
        // ClassCastException.
        return view == ((LinearLayout) o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = layoutInflater.inflate(R.layout.item_stepper, container, false);
        ImageView imageView = itemView.findViewById(R.id.image);
        // -1 is the value getResourceId returns when there is no resource at this position.
        Glide.with(context).load(resources.getResourceId(position, -1)).into(imageView);
        // The page has to be added to the container here because the pager does not attach the
        // returned view itself.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
