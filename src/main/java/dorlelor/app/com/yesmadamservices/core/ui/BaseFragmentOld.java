/*
 * Gives fragments the same helpers as BaseActivityOld by passing dialog and loader calls to the
 * host activity. It also sends requests through Api with itself as the receiver of results. The
 * layout comes from getFragmentLayout. The no-data container is looked up in onViewCreated, so
 * noDataFound does nothing before the view exists or when the layout lacks that view.
 */
package dorlelor.app.com.yesmadamservices.core.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.HashMap;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.api.Api;
import dorlelor.app.com.yesmadamservices.core.api.ApiCalls;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public abstract class BaseFragmentOld extends Fragment implements ApiCalls {

    private LinearLayout vNoData;

    public void dialog(String msg) {
        if (getBaseActivity() != null) {
            getBaseActivity().dialog(msg);
        }
    }

    @Override
    public void get(String url, String tag) {
        new Api().setRequestTag(Utility.getCallingClassName()).setContext(getContext()).get(url, tag, this);
    }

    /**
     * Returns null when the fragment is detached. It also returns null, after logging, when the
     * host is not a BaseActivityOld, because the failed cast is caught. In either case dialog and
     * loader quietly do nothing.
     */
    public BaseActivityOld getBaseActivity() {
        try {
            return (BaseActivityOld) getActivity();
        } catch (Exception e) {
            Log.exception(e);
            return null;
        }
    }

    public void loader(boolean show) {
        if (getBaseActivity() != null) {
            getBaseActivity().loader(show);
        }
    }

    /**
     * vNoData stays null until onViewCreated runs, and also when the layout has no
     * vContainerNoData.
     */
    public void noDataFound(boolean show) {
        if (vNoData == null) {
            return;
        }
        if (show) {
            vNoData.setVisibility(View.VISIBLE);
        } else {
            vNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onApiResult(String url, String tag, String type, Object response) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it to container, as onCreateView requires.
        return inflater.inflate(getFragmentLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        vNoData = view.findViewById(R.id.vContainerNoData);
    }

    @Override
    public void post(String url, HashMap<String, ? extends Object> data) {
        new Api().setRequestTag(Utility.getCallingClassName()).setContext(getContext()).post(url, data, this);
    }

    /**
     * Unlike the activity version, this always sets both the calling-class request tag and the
     * given tag, even when object is null.
     */
    public void post(String url, HashMap<String, ? extends Object> data, Object object) {
        new Api().setRequestTag(Utility.getCallingClassName()).setTag(object).setContext(getContext()).post(url, data, this);
    }

    protected abstract int getFragmentLayout();
}
