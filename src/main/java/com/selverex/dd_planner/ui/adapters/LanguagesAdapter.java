/*
 * Fills a spinner-style list with rows pairing each language name with its icon. The drop-down
 * uses the same row as the closed view.
 */
package com.selverex.dd_planner.ui.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selverex.dd_planner.R;

/**
 * Language names and their icons are paired by index. The names are also the superclass's list,
 * so getItem answers for each position getCount reports.
 */
public class LanguagesAdapter extends ArrayAdapter<String> {
    private static final String TAG = LanguagesAdapter.class.getName();
    private Context context;
    private String[] languages;
    private TypedArray languageIcons;

    public LanguagesAdapter(@NonNull Context context, @NonNull String[] languages, @NonNull TypedArray languageIcons) {
        super(context, R.layout.item_language, languages);
        this.context=context;
        this.languages=languages;
        this.languageIcons=languageIcons;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    @Override
    public int getCount() {
        return languages.length;
    }

    @NonNull
    @Override
    public View getView(final int position, View view, @NonNull ViewGroup parent) {
        // A fresh holder is built on every call, but when a view is reused it is replaced by the
        // one stored in the view's tag.
        ViewHolder holder = new ViewHolder();
        if (view == null) {
            final LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.item_language, parent, false);
            holder.flag = view.findViewById(R.id.flag);
            holder.title = view.findViewById(com.hbb20.R.id.title);
            view.setTag(holder);
        }
        else holder = (ViewHolder)view.getTag();
        // -1 is the value getResourceId returns when the icon array has no resource at this index.
        holder.flag.setImageResource(languageIcons.getResourceId(position, -1));
        holder.title.setText(languages[position]);
        return view;
    }
//holders
    private static class ViewHolder {
        public ImageView flag;
        public TextView title;
    }
}
