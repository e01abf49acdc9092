/*
 * An ArrayAdapter whose drop-down rows show which item is selected: the row at the stored position
 * gets black bold text on a light tinted background, and every other row gets grey regular text on
 * white. Callers build it from an array or from a list of strings, and must call
 * setSelectedPosition whenever the choice changes.
 */
package com.ixvoro.android.training.view.fragment.learnrecord;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvoro.android.training.R;

import java.util.List;

/**
 * ArrayAdapter that highlights the selected item in its drop-down list.
 */
public class SelectableArrayAdapter<T> extends ArrayAdapter<T> {

    /**
     * Index of the highlighted drop-down row. It defaults to 0, so the first item is highlighted
     * until setSelectedPosition is called.
     */
    private int selectedPosition;

    public SelectableArrayAdapter(@NonNull Context context, int resource, @NonNull T[] objects) {
        super(context, resource, objects);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        TextView textView = (TextView) view;
        // Both branches set colour, bold and background, because a recycled convertView keeps
        // whatever styling it had for an earlier position.
        if (selectedPosition == position) {
            textView.setTextColor(getContext().getResources().getColor(R.color.black));
            textView.getPaint().setFakeBoldText(true);
            view.setBackgroundColor(getContext().getResources().getColor(R.color.c_e8f6ef));
        } else {
            textView.setTextColor(getContext().getResources().getColor(R.color.c_333333));
            textView.getPaint().setFakeBoldText(false);
            view.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }
        return view;
    }

    @NonNull
    public static SelectableArrayAdapter<CharSequence> createFromList(
            @NonNull Context context, List<String> titleList, @LayoutRes int textViewResourceId) {
        // Copies the strings into a CharSequence array so the adapter is typed on CharSequence; a
        // null list throws on size().
        CharSequence[] resArray = titleList.toArray(new CharSequence[titleList.size()]);
        return new SelectableArrayAdapter<>(context, textViewResourceId, resArray);
    }
}
