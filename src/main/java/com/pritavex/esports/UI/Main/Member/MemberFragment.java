/*
 * Builds the 我的 tab for each new view: a fixed feedback row, then one TextView per entry of
 * venue_title, created in code and tagged with its index. A single click handler serves both kinds
 * of row. It tells the feedback row apart by its id, and for a venue row the tag picks the same
 * index out of all three arrays to fill the extras for HuWaiInfoActivity.
 */
package com.pritavex.esports.UI.Main.Member;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritavex.esports.R;
import com.pritavex.esports.UI.Basic.BasicFragment;
import com.pritavex.esports.UI.Main.Home.FanKuiActivity;
import com.pritavex.esports.UI.Main.Publication.HuWaiInfoActivity;

/**
 * The 我的 tab: a row that opens the feedback screen, and a row for each venue of the venue_*
 * arrays, which opens HuWaiInfoActivity at that venue's position.
 */
public class MemberFragment extends BasicFragment {
    private String[] titles, addrs, texts;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member, container, false);
        view.findViewById(R.id.tv_fankui).setOnClickListener(this);
        // The three arrays are read side by side by index, so venue_addr and venue_text need at
        // least as many items as venue_title, or a click throws ArrayIndexOutOfBoundsException.
        titles = getResources().getStringArray(R.array.venue_title);
        addrs = getResources().getStringArray(R.array.venue_addr);
        texts = getResources().getStringArray(R.array.venue_text);
        LinearLayout ll_venues = view.findViewById(R.id.ll_venues);
        // This is 16dp converted to pixels. For example, density 2.0 gives 32 and density 1.5
        // gives 24, with the cast dropping any fraction.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            TextView row = new TextView(getContext());
            row.setText(titles[i]);
            row.setTextSize(16);
            row.setPadding(padding, padding, padding, padding);
            // The index is stored boxed as an Integer, and onClick unboxes it to choose the venue.
            row.setTag(i);
            row.setOnClickListener(this);
            ll_venues.addView(row);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_fankui) {
            startActivity(new Intent(getActivity(), FanKuiActivity.class));
            return;
        }
        // Only the feedback row and the tagged venue rows use this listener, and the feedback row
        // returned above, so every view reaching this line carries an index.
        int pos = (int) v.getTag();
        startActivity(new Intent(getActivity(), HuWaiInfoActivity.class)
                .putExtra("title", titles[pos])
                .putExtra("addr", addrs[pos])
                .putExtra("text", texts[pos])
                .putExtra("pos", pos));
    }

    @Override
    public void reShow() {

    }
}
