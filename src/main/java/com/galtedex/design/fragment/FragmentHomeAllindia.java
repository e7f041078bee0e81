/*
 * Shows the all-India list from AppController as a one-column grid and opens a screen for the
 * tapped row. onCreateView inflates the layout and looks up the RecyclerView before
 * setupRecyclerView runs, because setupRecyclerView uses rcvHome. A tap is routed by its position.
 * Rows 0 and 4 open NEETActivity and row 1 opens ActivityAiimsDetail. Rows 2 and 3 open CommonHTML
 * with a "From" extra naming the page it should show.
 */
package com.galtedex.design.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtedex.AppController;
import com.galtedex.R;
import com.galtedex.adapter.HomeAdapter;
import com.galtedex.design.ActivityAiimsDetail;
import com.galtedex.design.CommonHTML;
import com.galtedex.design.NEETActivity;

public class FragmentHomeAllindia extends Fragment {
    RecyclerView rcvHome;

    void initWidgetReference(View rootView) {
        rcvHome = rootView.findViewById(R.id.rcvHome);
    }

    /**
     * New instances carry no arguments; everything this fragment shows comes from AppController.
     */
    public static FragmentHomeAllindia getInstance() {
        return new FragmentHomeAllindia();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the caller attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_home_gujrat, null);
        initWidgetReference(rootView);
        setupRecyclerView();
        return rootView;
    }

    void setupRecyclerView() {
        // A span count of 1 lays the rows out as a single vertical column.
        rcvHome.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        HomeAdapter mAdapter = new HomeAdapter(AppController.getInstance().ALL_INDIA);
        rcvHome.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new HomeAdapter.OnClickItem() {
            @Override
            public void onClickItem(int pos) {
                // Positions follow the order of the ALL_INDIA list; a position above 4 matches no
                // case and does nothing.
                switch (pos) {
                    case 0:
                        startActivity(new Intent(getActivity(), NEETActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(getActivity(), ActivityAiimsDetail.class));
                        break;
                    case 2:
                        Intent jipermerHtml = new Intent(getActivity(), CommonHTML.class);
                        jipermerHtml.putExtra("From", "jipmerHtml");
                        startActivity(jipermerHtml);
                        break;
                    case 3:
                        Intent intent = new Intent(getActivity(), CommonHTML.class);
                        intent.putExtra("From", "icar");
                        startActivity(intent);
                        break;
                    case 4:
                        startActivity(new Intent(getActivity(), NEETActivity.class));
                        break;
                }
            }
        });
    }
}
