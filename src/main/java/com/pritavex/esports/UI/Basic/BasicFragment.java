package com.pritavex.esports.UI.Basic;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Base of the tab fragments and their pages. initView builds the fragment's view.
 */
public abstract class BasicFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    public abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Called by MainActivity when it shows this tab again.
     */
    public abstract void reShow();

    /**
     * May be called from OkHttp's worker threads; the toast is shown on the UI thread.
     */
    public void showToast(final String msg) {
        final Activity activity = getActivity();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs action on the UI thread, for OkHttp's callbacks; once the fragment has left its
     * activity (a reply may come after that), there is no UI to update and nothing runs.
     */
    public void runOnUiThread(Runnable action) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(action);
        }
    }
}
