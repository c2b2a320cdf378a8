/*
 * Hosts four tabs in a ViewPager, each a PublicationItemFragment created with one of the category
 * id constants. initView inflates the layout and calls initData. initData rebuilds the fragment
 * and title lists, attaches an adapter that reads both lists by position, and links the TabLayout
 * to the pager. The selected tab is then given a custom view. The fragment list is static, so
 * every instance of this fragment shares it and clears it on each build.
 */
package com.pritavex.esports.UI.Main.Publication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pritavex.esports.R;
import com.pritavex.esports.UI.Basic.BasicFragment;

import java.util.ArrayList;

public class PublicationFragment extends BasicFragment {
    /**
     * These ids are passed to PublicationItemFragment.newInstance, one per tab.
     */
    public static final String REMEN = "1";//热门ID
    public static final String YXLM = "2";
    public static final String WZRY = "3";
    public static final String XJZB = "4";
    private ArrayList<String> mTitles = new ArrayList<>();
    private TabLayout mTabLayout;
    private ViewPager mVpContent;

    /**
     * Static, so it outlives this fragment and is shared by all its instances.
     */
    private static ArrayList<PublicationItemFragment> mFragments = new ArrayList<>();

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_publication, null);
        mTabLayout = view.findViewById(R.id.tl_my_article_title);
        mVpContent = view.findViewById(R.id.vp_content);

        initData();

        return view;
    }


    private void initData() {
        // Without clearing, a second initView would append four more fragments and titles, giving
        // eight pages.
        mFragments.clear();
        mTitles.clear();
        mFragments.add(PublicationItemFragment.newInstance(REMEN));
        mFragments.add(PublicationItemFragment.newInstance(YXLM));
        mFragments.add(PublicationItemFragment.newInstance(WZRY));
        mFragments.add(PublicationItemFragment.newInstance(XJZB));
        // Titles pair with mFragments by index: 热门 goes with REMEN, 英雄联盟 with YXLM, and so on.
        mTitles.add("热门");
        mTitles.add("英雄联盟");
        mTitles.add("王者荣耀");
        mTitles.add("星际争霸");
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // With four pages (indices 0 to 3), a limit of 4 puts every page in range from any
        // position, so all of them are created and kept.
        mVpContent.setOffscreenPageLimit(4);
        // The pages are this fragment's children, so they live and go with its view.
        mVpContent.setAdapter(new ArticleAdapter(getChildFragmentManager()));
        // The tabs are built from getPageTitle, which is why the titles must be filled in before
        // this call.
        mTabLayout.setupWithViewPager(mVpContent);

        // The listener below only fires on later changes, so the first selected tab is given its
        // custom view by hand here.
        TabLayout.Tab tab = mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition());
        tab.setCustomView(R.layout.item_tab);
        TextView textView = tab.getCustomView().findViewById(R.id.tv_tab);
        textView.setText(tab.getText());

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                                @Override
                                                public void onTabSelected(TabLayout.Tab tab) {
                                                    // The selected tab switches to the item_tab layout
                                                    // and copies its own title into it.
                                                    tab.setCustomView(R.layout.item_tab);
                                                    TextView textView = tab.getCustomView().findViewById(R.id.tv_tab);
                                                    textView.setText(tab.getText().toString());
                                                }

                                                @Override
                                                public void onTabUnselected(TabLayout.Tab tab) {
                                                    // Setting null puts the tab back to the default look
                                                    // when another tab is chosen.
                                                    tab.setCustomView(null);
                                                }

                                                @Override
                                                public void onTabReselected(TabLayout.Tab tab) {

                                                }
                                            }
        );
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void reShow() {

    }

    /**
     * Pages and titles are looked up by the same index in the two outer lists.
     */
    public class ArticleAdapter extends FragmentPagerAdapter {
        public ArticleAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the shared instance from the list rather than building a new fragment.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }
}
