/*
 * Shows an HTML page in a WebView, chosen by a name passed to getInstance. The name is stored in
 * the fragment's arguments and read back in loadData. It is looked up through
 * DataBaseHelperHTML.getKeyDates, and the result is handed to BaseActivity.loadDataToWeb.
 */
package com.galtedex.design.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galtedex.R;
import com.galtedex.databasehelper.DataBaseHelperHTML;
import com.galtedex.design.BaseActivity;

public class FragmentWebDetail extends Fragment {
    WebView neetWeb;

    void initWidgetReference(View rootView) {
        neetWeb = rootView.findViewById(R.id.neet_web);
    }

    public static FragmentWebDetail getInstance(String htmlName) {
        Bundle bundle = new Bundle();
        // The arguments bundle is kept by the framework when it recreates the fragment, so the
        // name is still available in onCreateView.
        bundle.putString("htmlName", htmlName);
        FragmentWebDetail frag = new FragmentWebDetail();
        frag.setArguments(bundle);
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_web, null);
        initWidgetReference(rootView);
        loadData();
        return rootView;
    }

    void loadData() {
        // Needs an instance made through getInstance; without arguments, getArguments() returns
        // null here.
        BaseActivity.loadDataToWeb(neetWeb, DataBaseHelperHTML.getInstance(getActivity()).getKeyDates(getArguments().getString("htmlName")));
    }
}
