/*
 * Backs a dropdown list of saved mobile numbers, which are stored in preferences as one
 * comma-separated string. The static reader turns that string into an ordered set without
 * duplicates, and the caller passes the numbers in through update. Each row's delete icon removes
 * its number from the list, writes the rest back to the same preference key and refreshes the
 * list. When the tie-up flag is set, the delete icons are hidden.
 */
package dorlelor.app.com.yesmadamservices.module.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;

public class MobilesPopupAdapter extends BaseAdapter {

    /**
     * Backing list for the rows. It is filled only by update, and delete clicks remove entries
     * from it.
     */
    ArrayList<String> savedMobiles = new ArrayList<String>();

    private boolean isTieUpTypes;

    public MobilesPopupAdapter() {
    }

    /**
     * Splits the stored string on commas into a LinkedHashSet, which keeps first-seen order and
     * drops repeats. For example, "98,97,98" gives {98, 97}. Any exception while reading or
     * splitting, such as when nothing is stored, yields an empty set.
     */
    public static LinkedHashSet<String> getSavedNumbers(Context context) {

        try {
            String[] list = PreferenceHandler.readString(context, "KEY_SAVED_MOBILES", null).split(",");
            LinkedHashSet<String> result = new LinkedHashSet<>();
            result.addAll(Arrays.asList(list));
            // Drops any literal "null" entry from the split result.
            result.remove("null");
            return result;
        } catch (Exception e) {
        }
        return new LinkedHashSet<>();
    }

    @Override
    public int getCount() {
        return savedMobiles.size();
    }

    @Override
    public String getItem(int position) {
        return savedMobiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so ids are stable only until the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        MobileHolder holder;
        // Reuses the recycled row's holder so findViewById runs only when a row is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_popup_saved_mobiles,
                    parent, false);
            holder = new MobileHolder();
            holder.vMobile = convertView.findViewById(R.id.mobile);
            holder.vIcon = convertView.findViewById(R.id.delete);
            convertView.setTag(holder);
        } else {
            holder = (MobileHolder) convertView.getTag();
        }
        holder.vMobile.setText(getItem(position));
        holder.vIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is looked up by the bound position when clicked, and remove(Object)
                // then deletes its first match.
                String mobile = getItem(position);
                savedMobiles.remove(mobile);

                StringBuilder mobiles = new StringBuilder();
                // Joins the remaining numbers with a trailing comma, which is then cut. For
                // example, [a, b] minus a builds "b," and stores "b".
                for (String x : savedMobiles) {
                    mobiles.append(x + ",");
                }
                if (mobiles.length() > 0) {
                    mobiles.deleteCharAt(mobiles.lastIndexOf(","));
                    PreferenceHandler.writeString(v.getContext(), "KEY_SAVED_MOBILES", mobiles.toString());
                } else {
                    LoginActivity activity = (LoginActivity) parent.getContext();
                    PreferenceHandler.writeString(v.getContext(), "KEY_SAVED_MOBILES", null);
                }
                notifyDataSetChanged();
            }
        });

        if(isTieUpTypes){
            holder.vIcon.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void setIsTieUpTypes(boolean value){
        isTieUpTypes = value;
    }
    /**
     * Copies the given numbers into the adapter's own list, so later deletes don't touch the
     * caller's list. Returns the adapter so calls can be chained.
     */
    public MobilesPopupAdapter update(ArrayList<String> savedMobiles) {
        this.savedMobiles.clear();
        this.savedMobiles.addAll(savedMobiles);
        notifyDataSetChanged();
        return MobilesPopupAdapter.this;
    }

    public class MobileHolder {
        TextView vMobile;
        ImageView vIcon;
    }
}
