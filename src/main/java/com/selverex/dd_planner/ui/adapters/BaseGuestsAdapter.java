/*
 * Lists sub-admin users by name and email, and when editable gives each row a delete icon that
 * starts a three-step removal. First the "blockUser" cloud function runs with the user's id. Then,
 * only if it succeeded, the user is removed from the current user's "sub_admins" relation and the
 * current user is saved. Only after that save succeeds is the user taken out of the local list and
 * the row removal animated. A failure at any step is printed and leaves the row in place.
 */
package com.selverex.dd_planner.ui.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selverex.dd_planner.R;
import com.selverex.dd_planner.helpers.data.ArraysHelper;
import com.parse.FunctionCallback;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseRelation;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.util.ArrayList;
import java.util.HashMap;

public class BaseGuestsAdapter extends RecyclerView.Adapter<BaseGuestsAdapter.ViewHolder> {
    private static final String TAG = BaseGuestsAdapter.class.getName();
    public final Context context;
    private ArrayList<ParseUser> subAdmins;
    private ParseRelation<ParseUser> subAdminsRelation;
    private boolean editable;

    public BaseGuestsAdapter(@NonNull Context context,@NonNull ArrayList<ParseUser> subAdmins, boolean editable) {
        this.context=context;
        this.subAdminsRelation=subAdminsRelation;
        this.subAdmins =subAdmins;
        this.editable = editable;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guest, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            final ParseUser subAdmin=getItem(position);
            holder.guestName.setText(subAdmin.getString("name"));
            holder.guestEmail.setText(subAdmin.getEmail());
            // Non-editable lists hide the delete icon, so no removal can start from them.
            if (editable) {
                holder.guestDelete.setVisibility(View.VISIBLE);
                holder.guestDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //block user on cloud, if success remove from relation and save, then if success delete local
                        //cloud
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("useMasterKey", true);
                        params.put("userId", subAdmin.getObjectId());
                        ParseCloud.callFunctionInBackground("blockUser", params, new FunctionCallback<String>() {
                            @Override
                            public void done(String result, ParseException e) {
                                if (e==null) {
                                    Log.d(TAG, "Blocked User - "+subAdmin.getObjectId());
                                    // The relation is read from the current user at click time,
                                    // and the removal only becomes permanent with the save below.
                                    subAdminsRelation=ParseUser.getCurrentUser().getRelation("sub_admins");
                                    subAdminsRelation.remove(subAdmin);
                                    //parse save
                                    ParseUser.getCurrentUser().saveInBackground(new SaveCallback() {
                                        @Override
                                        public void done(ParseException e) {
                                            if (e==null) {
                                                // The index is read before removal because the user
                                                // can no longer be found in the list afterwards, and
                                                // notifyItemRemoved needs the old position.
                                                int index = subAdmins.indexOf(subAdmin);
                                                ArraysHelper.removeUser(subAdmins, subAdmin);
                                                notifyItemRemoved(index);
                                            } else e.printStackTrace();
                                        }
                                    });
                                } else e.printStackTrace();
                            }
                        });
                    }
                });
            } else holder.guestDelete.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ParseUser getItem(int position) {
        return subAdmins.get(position);
    }

    /**
     * Returns the same list the adapter displays, so the caller sees removals made by the delete
     * flow.
     */
    public ArrayList<ParseUser> getItems() {
        return subAdmins;
    }

    @Override
    public int getItemCount() {
        return subAdmins.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public Context getContext() {
        return context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView guestName;
        private TextView guestSeparator;
        private TextView guestEmail;
        private ImageView guestDelete;
        public ViewHolder(View v) {
            super(v);
            guestName = v.findViewById(com.dorroren.planner.R.id.guest_name);
            guestSeparator = v.findViewById(R.id.guest_separator);
            guestEmail = v.findViewById(com.dorroren.planner.R.id.guest_email);
            guestDelete = v.findViewById(com.dorroren.planner.R.id.guest_delete);
        }
    }
}
