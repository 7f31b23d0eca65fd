/*
 * Wraps the view built by SupportMapFragment in a MapWrapperLayout and hands the wrapper the drag
 * listener. The listener may be set before or after the view exists: it is kept in a field, passed
 * on in onCreateView, and also set directly on a wrapper that already exists.
 */
package dorlelor.app.com.yesmadamservices.module.address;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

import dorlelor.app.com.yesmadamservices.misc.MapWrapperLayout;

/**
 * A map fragment whose view sits in a MapWrapperLayout, so every touch on the map reaches the drag
 * listener.
 */
public class CustomMapFragment extends SupportMapFragment {

    private MapWrapperLayout mWrapper;
    private MapWrapperLayout.OnDragListener mOnDragListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mapView = super.onCreateView(inflater, container, savedInstanceState);
        mWrapper = new MapWrapperLayout(inflater.getContext());
        mWrapper.setOnDragListener(mOnDragListener);
        mWrapper.addView(mapView);
        return mWrapper;
    }

    public void setOnDragListener(MapWrapperLayout.OnDragListener onDragListener) {
        mOnDragListener = onDragListener;
        // The wrapper is null until onCreateView runs; the field copy covers that case.
        if (mWrapper != null) {
            mWrapper.setOnDragListener(onDragListener);
        }
    }
}
