/*
 * Builds a screen with two panels that the user switches between by tapping two header labels. One
 * panel is a tabbed pager whose pages each load paged article lists for one game id. The other is
 * a single recommendation list that loads once. Every request goes through OkHttp and is parsed
 * with Gson on the worker thread, and rows reach the adapters only on the UI thread. Tapping an
 * item opens InfosZiXUnActivity, passing either the row's id or the row's fields as extras.
 */
package com.pritavex.esports.UI.Main.RegProgramme;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pritavex.esports.Adapter.GongLueAdapter;
import com.pritavex.esports.Adapter.TuiJianAdapter;
import com.pritavex.esports.NetWork.respond.GongLueData;
import com.pritavex.esports.NetWork.respond.TuiJianData;
import com.pritavex.esports.R;
import com.pritavex.esports.UI.Basic.BasicFragment;
import com.pritavex.esports.utils.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RegProgrammeFragment extends BasicFragment {

    private TextView tv_tuijian, tv_zixun;
    private LinearLayout ll_1;
    private ConstraintLayout ll_2;
    private TabLayout mTabLayouts;
    private ViewPager mVpContents;
    private ArrayList<String> mTitles = new ArrayList<>();
    /**
     * Static, so every instance of this class shares it. initData clears and refills it, and
     * ArticleAdapter serves pages from it, so its order must match mTitles.
     */
    private static ArrayList<ItemFragment> mFragments = new ArrayList<>();

    private SmartRefreshLayout srf_content2;
    private RecyclerView rv_xuanshou;
    private TuiJianAdapter adapter2;
    private ArrayList<TuiJianData.DataBean.ListBean> tjData = new ArrayList<>();

    /**
     * The length of this array fixes the page count. Index i also becomes ItemFragment type i,
     * which indexes ItemFragment.id, so both arrays must stay the same length (five).
     */
    private String[] name = new String[]{"全部", "英雄联盟", "王者荣耀", "DATA2", "CSGO"};

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View f_view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_reg_programme, null);

        ll_1 = f_view.findViewById(R.id.ll_1);
        ll_2 = f_view.findViewById(R.id.ll_2);
        tv_tuijian = f_view.findViewById(R.id.tv_tuijian);
        tv_tuijian.setOnClickListener(this);
        tv_zixun = f_view.findViewById(R.id.tv_zixun);
        tv_zixun.setOnClickListener(this);
        mTabLayouts = f_view.findViewById(R.id.tl_my_article_titles);
        mVpContents = f_view.findViewById(R.id.vp_contents);
        srf_content2 = f_view.findViewById(R.id.refreshLayout2);
        rv_xuanshou = f_view.findViewById(R.id.rv_xuanshou);

        // The first label starts at 25sp, the same size onClick gives a selected label; the other
        // label keeps its layout size.
        tv_tuijian.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);

        // initAdapter must run before getTuiJianData, because the response callback writes into
        // adapter2.
        initAdapter();

        initData();

        getTuiJianData();

        return f_view;
    }

    private void initAdapter() {

        //设置 Footer 为 球脉冲 样式
        srf_content2.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));
        // On this list, pull-to-refresh only plays the header animation for one second, and
        // load-more only shows a toast; neither one fetches data.
        srf_content2.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                showToast("没有更多了");
                refreshLayout.finishLoadMore(1000);
            }
        });

        rv_xuanshou.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter2 = new TuiJianAdapter(getActivity(), new TuiJianAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                // The clicked position indexes tjData directly. This works because the adapter was
                // given tjData, so positions line up with rows.
                startActivity(new Intent(getActivity(), InfosZiXUnActivity.class)
                        .putExtra("id", tjData.get(position).getId())
                        .putExtra("title", "推荐")
                );
            }
        });
        rv_xuanshou.setAdapter(adapter2);
    }

    private void getTuiJianData() {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url("https://apis.zhanqi.com/esports/v1/information/article/4/0/0/15.json")
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showToast(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the OkHttp worker thread. Parsing is tried only for a
                // successful status; otherwise bean stays null and the toast shows the HTTP code,
                // for example 404.
                String string = response.body().string();
                Type type = new TypeToken<TuiJianData>() {
                }.getType();
                TuiJianData bean = response.isSuccessful() ? GsonUtil.fromJson(new Gson(), string, type) : null;
                if (bean == null || bean.getData() == null) {
                    showToast("请求失败：" + response.code());
                    return;
                }

                // This request is sent once per initView; each response replaces tjData's rows, on
                // the UI thread, where the adapter reads them.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tjData.clear();
                        tjData.addAll(bean.getData().getList());
                        adapter2.setDatas(tjData);
                    }
                });
            }
        });
    }

    /**
     * Creates one ItemFragment per entry in name, installs the pager adapter and builds tabs from
     * the page titles. With an offscreen limit of name.length (5), every page stays alive, so each
     * page fetches once and keeps its rows when swiped away.
     */
    private void initData() {
        mTitles.clear();
        // Clearing first keeps the shared static list at exactly name.length entries when initView
        // runs again. Without it, getCount would grow past mTitles.size() and getPageTitle would
        // index out of range.
        mFragments.clear();
        for (int i = 0; i < name.length; i++) {
            mFragments.add(ItemFragment.newInstance(i));
            mTitles.add(name[i]);
        }
        mTabLayouts.setTabMode(TabLayout.MODE_SCROLLABLE);//可滑动
        mVpContents.setOffscreenPageLimit(name.length);
        mVpContents.setAdapter(new RegProgrammeFragment.ArticleAdapter(getChildFragmentManager()));
        // setupWithViewPager creates the tabs from getPageTitle, so getTabAt below has a tab to
        // return only after this call.
        mTabLayouts.setupWithViewPager(mVpContents);

        //第一个标签-------------------------------
        TabLayout.Tab tabfirst = mTabLayouts.getTabAt(mTabLayouts.getSelectedTabPosition());
        // The listener is added only after this point, so onTabSelected never fires for the tab
        // selected at setup (position 0). Its custom view is therefore set here by hand.
        tabfirst.setCustomView(R.layout.item_tab);
        View customerview = tabfirst.getCustomView();
        TextView textView = customerview.findViewById(R.id.tv_tab);
        textView.setText(tabfirst.getText());

        mTabLayouts.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the selected tab uses the item_tab layout: selecting a tab inflates it with
                // the tab's title, and unselecting sets the tab back to its default view.
                tab.setCustomView(R.layout.item_tab);
                View customerview = tab.getCustomView();
                TextView textView = customerview.findViewById(R.id.tv_tab);
                textView.setText(tab.getText().toString());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Resets both labels to 20sp and hides both panels. onClick calls this first, so exactly one
     * panel is visible afterwards.
     */
    private void initViewSize() {
        tv_tuijian.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv_zixun.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        ll_1.setVisibility(View.GONE);
        ll_2.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {

        // Both cases follow the same steps: reset everything, enlarge the tapped label, then show
        // its panel (ll_1 for tv_tuijian, ll_2 for tv_zixun).
        switch (v.getId()) {
            case R.id.tv_tuijian:
                initViewSize();
                tv_tuijian.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
                ll_1.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_zixun:
                initViewSize();
                tv_zixun.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
                ll_2.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public void reShow() {

    }

    /**
     * One pager page. Its type, taken from the arguments, picks the game id sent with every
     * request. glData accumulates rows across pages until a refresh clears it.
     */
    public static class ItemFragment extends BasicFragment {

        /**
         * Stores type under "key" in the arguments, which initView reads back. Arguments are kept
         * when the system re-creates the fragment, unlike constructor fields.
         */
        public static ItemFragment newInstance(int type) {
            Bundle args = new Bundle();
            args.putInt("key", type);
            ItemFragment fragment = new ItemFragment();
            fragment.setArguments(args);
            return fragment;
        }

        private int type;
        /**
         * The last page number requested. Refresh sets it to 1, and load-more increments it before
         * requesting, so after two load-mores it is 3 and the request carries pagenum=3.
         */
        private int index = 1;
        private SmartRefreshLayout srf_content1;
        private RecyclerView rv_xuanshou;
        private GongLueAdapter adapter1;
        private ArrayList<GongLueData.DataDTO.ListDTO> glData = new ArrayList<>();
        /**
         * Maps type 0..4 to the game_id query value. For example, type 2 sends game_id=7.
         */
        private String[] id = new String[]{"0", "1", "7", "2", "3"};

        @Override
        public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View f_view = inflater.inflate(R.layout.item_sort_title, container, false);
            rv_xuanshou = f_view.findViewById(R.id.rv_xuanshou);
            srf_content1 = f_view.findViewById(R.id.refreshLayout);

            // This must run before getGongLueData, because id[type] depends on it.
            type = getArguments().getInt("key");

            initAdapter();

            getGongLueData(id[type], index);

            return f_view;
        }

        /**
         * Requests 20 rows of the given page for one game id. For example, id "1" and page 2
         * produce pagenum=2 and game_id=1 in the query string.
         */
        private void getGongLueData(String id, int page) {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .get()
                    .url("http://open.taiesport.com/client/NewsList?pagesize=20&pagenum=" + page + "&reads=0&publish_time=1&game_id=" + id)
                    .build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    showToast(e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String string = response.body().string();
                    Type type = new TypeToken<GongLueData>() {
                    }.getType();
                    GongLueData bean = response.isSuccessful() ? GsonUtil.fromJson(new Gson(), string, type) : null;
                    if (bean == null || bean.getData() == null) {
                        showToast("请求失败：" + response.code());
                        return;
                    }

                    // Runs on the OkHttp worker thread; the list and the adapter are updated only
                    // on the UI thread below.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Appends rather than replaces, so each loaded page extends the list,
                            // and the adapter is handed the whole accumulated list every time.
                            glData.addAll(bean.getData().getList());
                            adapter1.setDatas(glData);
                        }
                    });
                }
            });
        }

        private void initAdapter() {

            //设置 Footer 为 球脉冲 样式
            srf_content1.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));
            srf_content1.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
                @Override
                public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Clears the list and notifies at once, so old rows disappear before page 1
                    // arrives. index returns to 1, so the next load-more asks for page 2.
                    glData.clear();
                    adapter1.notifyDataSetChanged();
                    index = 1;
                    getGongLueData(id[type], 1);
                    // Both finish calls end the animation after a fixed second, whether or not the
                    // response has arrived.
                    refreshLayout.finishRefresh(1000);
                }

                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // Raises the counter before the request, so page n+1 is asked for and its rows
                    // are appended by the response callback.
                    index++;
                    getGongLueData(id[type], index);
                    refreshLayout.finishLoadMore(1000);
                }
            });

            rv_xuanshou.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter1 = new GongLueAdapter(getActivity(), new GongLueAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position, View view) {
                    // Reads the fields of the row at the clicked position in glData, which the
                    // adapter also holds. Each field travels as a separate extra.
                    startActivity(new Intent(getActivity(), InfosZiXUnActivity.class)
                            .putExtra("biaoqian", glData.get(position).getAuthor())
                            .putExtra("title", glData.get(position).getTitle())
                            .putExtra("date", glData.get(position).getPublish_time())
                            .putExtra("img", glData.get(position).getTopurl())
                            .putExtra("content", glData.get(position).getContent())
                    );
                }
            });
            rv_xuanshou.setAdapter(adapter1);
        }

        @Override
        public void reShow() {

        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * An inner (non-static) class, so it reads the outer mTitles. Pages come from the static
     * mFragments, and getCount follows mFragments. getPageTitle assumes mTitles has the same size,
     * which initData ensures by filling both lists in one loop.
     */
    public class ArticleAdapter extends FragmentPagerAdapter {
        public ArticleAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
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
