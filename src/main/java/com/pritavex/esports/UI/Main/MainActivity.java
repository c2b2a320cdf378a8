/*
 * Hosts a bottom tab bar and five fragments. initFragment adds all five to one container in a
 * single transaction with only the first visible. switchFragment then shows the chosen one by
 * hiding and showing, so fragments keep their state instead of being rebuilt. Tab taps, the
 * launching intent's "fragment" extra and one permission result all route through switchFragment,
 * which resets every tab to its plain look, highlights the chosen tab and sets the status bar.
 * onCreate also asks for storage, camera and location permissions, and the back key sends the user
 * to the home screen instead of closing this activity.
 */
package com.pritavex.esports.UI.Main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.pritavex.esports.R;
import com.pritavex.esports.UI.Basic.BasicActivity;
import com.pritavex.esports.UI.Basic.BasicFragment;
import com.pritavex.esports.UI.Main.Home.HomeFragment;
import com.pritavex.esports.UI.Main.Member.MemberFragment;
import com.pritavex.esports.UI.Main.Publication.PublicationFragment;
import com.pritavex.esports.UI.Main.RegProgramme.RegProgrammeFragment;
import com.pritavex.esports.UI.Main.Shopping.ShoppingFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BasicActivity {
    /**
     * A position in this list is the index passed to switchFragment, and the constants below
     * select fragments by that position.
     */
    private List<BasicFragment> fragmentBeanList;
    ImageView iv_home, iv_reservation, iv_shopping, iv_qrcode, iv_member;
    TextView tv_home, tv_reservation, tv_shopping, tv_reg_programme, tv_member;
    ConstraintLayout cl_home, cl_reservation, cl_shopping, cl_qrcode, cl_member;

    /**
     * The fragment now shown. switchFragment compares against it to decide whether a transaction
     * is needed.
     */
    private BasicFragment currentFragment = null;
    /**
     * Set to the latest instance in onCreate.
     */
    public static MainActivity mainActivity;
    public static final String FRAGMENT_TYPE = "fragment";
    /**
     * Tab indexes, used both as positions in fragmentBeanList and as the cases in switchFragment.
     */
    public static final int HOME_FRAGMENT = 0;
    public static final int PUBLICATION_FRAGMENT = 1;
    public static final int QR_CODE_FRAGMENT = 2;
    public static final int SHOPPING_FRAGMENT = 3;
    public static final int MEMBER_FRAGMENT = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        cl_home = findViewById(R.id.cl_home);
        cl_home.setOnClickListener(this);
        cl_reservation = findViewById(R.id.cl_reservation);
        cl_reservation.setOnClickListener(this);
        cl_qrcode = findViewById(R.id.cl_qrcode);
        cl_qrcode.setOnClickListener(this);
        cl_shopping = findViewById(R.id.cl_shopping);
        cl_shopping.setOnClickListener(this);
        cl_member = findViewById(R.id.cl_member);
        cl_member.setOnClickListener(this);

        iv_home = findViewById(R.id.iv_home);
        tv_home = findViewById(R.id.tv_home);
        iv_reservation = findViewById(R.id.iv_reservation);
        tv_reservation = findViewById(R.id.tv_reservation);
        iv_shopping = findViewById(R.id.iv_shopping);
        tv_shopping = findViewById(R.id.tv_shopping);
        iv_qrcode = findViewById(R.id.iv_reg_programme);
        tv_reg_programme = findViewById(R.id.tv_reg_programme);
        iv_member = findViewById(R.id.iv_member);
        tv_member = findViewById(R.id.tv_member);

        checkPermission();
        setBlackTextStatusBar(false);
        mainActivity = this;
        // Views must be looked up before this call, because its call to switchFragment styles the
        // tab views right away.
        initFragment();
    }

    protected void initFragment() {
        // The order of adds decides what each index shows: 0 RegProgrammeFragment, 1
        // ShoppingFragment, 2 PublicationFragment, 3 HomeFragment, 4 MemberFragment. So
        // HOME_FRAGMENT (0) shows the RegProgrammeFragment while highlighting the home tab.
        fragmentBeanList = new ArrayList<>();
        fragmentBeanList.add(new RegProgrammeFragment());
        fragmentBeanList.add(new ShoppingFragment());
        fragmentBeanList.add(new PublicationFragment());
        fragmentBeanList.add(new HomeFragment());
        fragmentBeanList.add(new MemberFragment());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.add(R.id.fl_frame, fragmentBeanList.get(0));
        transaction.add(R.id.fl_frame, fragmentBeanList.get(1));
        transaction.add(R.id.fl_frame, fragmentBeanList.get(2));
        transaction.add(R.id.fl_frame, fragmentBeanList.get(3));
        transaction.add(R.id.fl_frame, fragmentBeanList.get(4));
        // All five go into the same container. Hiding 1 to 4 leaves index 0 visible, which matches
        // currentFragment below.
        transaction.hide(fragmentBeanList.get(1));
        transaction.hide(fragmentBeanList.get(2));
        transaction.hide(fragmentBeanList.get(3));
        transaction.hide(fragmentBeanList.get(4));
        transaction.commit();
        // Must match the one fragment left visible; otherwise the hide/show in switchFragment
        // would hide the wrong fragment.
        currentFragment = fragmentBeanList.get(0);
        // With no extra, 0 is used, and since currentFragment is already index 0 the call only
        // styles the tab and status bar. An extra of 3 instead hides index 0, shows index 3 and
        // calls its reShow.
        int type = getIntent().getIntExtra(FRAGMENT_TYPE, HOME_FRAGMENT);
        switchFragment(type);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    int lastIndex = 0;


    //切换不同界面
    public void switchFragment(int index) {
        // An index outside 0 to 4 throws IndexOutOfBoundsException here, before any view changes.
        BasicFragment fragment = fragmentBeanList.get(index);
        // Resetting every tab first means exactly one tab ends up highlighted after the case
        // below.
        initStatus();
        switch (index) {
            case HOME_FRAGMENT:
                iv_home.setImageDrawable(getDrawable(R.drawable.ic_home_coloa));
                tv_home.setTextColor(getResources().getColor(R.color.colorAccent));
                tv_home.setTextSize(11);
                if (fragment == null) {
                    fragment = new HomeFragment();
                }
                setSystemBarHeight();
                setSystemBarColor(getResources().getDrawable(R.drawable.bg_star_end));
                setBlackTextStatusBar(false);
                break;
            //比赛
            case PUBLICATION_FRAGMENT:
                setBlackTextStatusBar(false);
                iv_reservation.setImageDrawable(getDrawable(R.drawable.ic_bisai_coloa));
                tv_reservation.setTextColor(getResources().getColor(R.color.colorAccent));
                tv_reservation.setTextSize(11);
                if (fragment == null) {
                    fragment = new PublicationFragment();
                }
                setSystemBarHeight();
                setSystemBarColor(getResources().getDrawable(R.drawable.bg_star_end));
                break;
            case QR_CODE_FRAGMENT:
                iv_qrcode.setImageDrawable(getDrawable(R.drawable.ic_remen_coloa));
                tv_reg_programme.setTextColor(getResources().getColor(R.color.colorAccent));
                tv_reg_programme.setTextSize(11);
                if (fragment == null) {
                    fragment = new RegProgrammeFragment();
                }
                setSystemBarHeight();
                setBlackTextStatusBar(false);
                setSystemBarColor(getResources().getDrawable(R.drawable.bg_star_end));
                break;
            //赛事
            case SHOPPING_FRAGMENT:
                tv_shopping.setTextColor(getResources().getColor(R.color.colorAccent));
                iv_shopping.setImageDrawable(getDrawable(R.drawable.ic_saishi_coloa));
                tv_shopping.setTextSize(11);
                if (fragment == null) {
                    fragment = new ShoppingFragment();
                }
                setSystemBarHeight();
                setBlackTextStatusBar(false);
                setSystemBarColor(getResources().getDrawable(R.drawable.bg_star_end));
                break;
            //我的
            case MEMBER_FRAGMENT:
                // The member tab is the only one with a plain color bar and dark status bar text;
                // the other four use bg_star_end with light text.
                tv_member.setTextSize(11);
                iv_member.setImageDrawable(getDrawable(R.drawable.ic_my_coloa));
                tv_member.setTextColor(getResources().getColor(R.color.colorAccent));
                if (fragment == null) {
                    fragment = new MemberFragment();
                }
                setSystemBarHeight();
                setSystemBarColor(getResources().getDrawable(R.color.color_f9));
                setBlackTextStatusBar(true);
                break;
        }


        // Tapping the tab already shown commits nothing and skips reShow. Only a real change hides
        // the old fragment, shows the new one and calls reShow on it.
        if (currentFragment != null) {
            if (!currentFragment.equals(fragment)) {
                getSupportFragmentManager().beginTransaction().hide(currentFragment).show(fragment).commit();
                fragment.reShow();
            }
        }

        currentFragment = fragment;
    }


    //重置底部标签状态
    private void initStatus() {
        // Unselected look: _tr icons and color_d2 text at size 10. switchFragment then gives the
        // chosen tab size 11 and colorAccent.
        iv_home.setImageDrawable(getDrawable(R.drawable.ic_home_tr));
        iv_reservation.setImageDrawable(getDrawable(R.drawable.ic_bisai_tr));
        iv_qrcode.setImageDrawable(getDrawable(R.drawable.ic_remen_tr));
        iv_member.setImageDrawable(getDrawable(R.drawable.ic_my_tr));
        iv_shopping.setImageDrawable(getDrawable(R.drawable.ic_saishi_tr));
        tv_home.setTextColor(getResources().getColor(R.color.color_d2));
        tv_shopping.setTextColor(getResources().getColor(R.color.color_d2));
        tv_reg_programme.setTextColor(getResources().getColor(R.color.color_d2));
        tv_member.setTextColor(getResources().getColor(R.color.color_d2));
        tv_reservation.setTextColor(getResources().getColor(R.color.color_d2));

        tv_home.setTextSize(10);
        tv_shopping.setTextSize(10);
        tv_reg_programme.setTextSize(10);
        tv_member.setTextSize(10);
        tv_reservation.setTextSize(10);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_home:
                switchFragment(HOME_FRAGMENT);
                break;
            case R.id.cl_reservation:
                switchFragment(PUBLICATION_FRAGMENT);
                break;
            case R.id.cl_qrcode:
                switchFragment(QR_CODE_FRAGMENT);
                break;
            case R.id.cl_shopping:
                switchFragment(SHOPPING_FRAGMENT);
                break;
            case R.id.cl_member:
                switchFragment(MEMBER_FRAGMENT);
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back starts the home screen and returns true, so the key is consumed and this activity
        // stays alive in the background instead of finishing.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory(Intent.CATEGORY_HOME);
            this.startActivity(home);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 权限申请
     */
    public void checkPermission() {
        String[] permissions =
                {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                };
        // Stays 0 if the package lookup fails, and 0 makes the check below skip the request.
        int target = 0;
        //获取应用的targetSdkVersion
        try {
            target = getPackageManager().getPackageInfo(getPackageName(), 0).applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Runtime permission requests apply only when both the device level and the app's target
        // level are 23 or above; below that, permissions are granted at install.
        if (Build.VERSION.SDK_INT >= 23 && target >= 23) {
            //检测，如果没有全部授权，就申请授权
            if (!checkPermissionAllGranted(permissions)) {
                // Request code 1 is the code onRequestPermissionsResult checks for this batch.
                ActivityCompat.requestPermissions(this, permissions, 1);
            }
        }
    }

    //检查是否拥有全部权限
    private boolean checkPermissionAllGranted(String[] permissions) {
        // Returns false at the first permission not granted, and an empty array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    //请求权限的回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            boolean flag = true;
            // flag becomes false if any single permission was denied. An empty grantResults array,
            // as when the request is interrupted, leaves it true.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    flag = false;
                }
            }

            if (flag) {
                Log.e("err", "权限都授权了");
            }
        }
        // A result with request code 111 switches to index 1 whatever was granted.
        if (requestCode == 111) {
            switchFragment(PUBLICATION_FRAGMENT);
        }
    }
}
