/*
 * Shows the Gujarat board list from AppController as a one-column grid and starts a screen for the
 * tapped row. Rows 0 and 1 open Home with a board name. Rows 2 and 4 open CommonHTML, and row 3
 * opens ActivityAgricultureDetail, each with a "From" extra. The board name is written both to the
 * shared Constant.BOARD field and to the intent, so Home receives it either way.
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
import com.galtedex.design.ActivityAgricultureDetail;
import com.galtedex.design.CommonHTML;
import com.galtedex.design.Home;
import com.galtedex.util.Constant;

public class FragmentHomeGujarat extends Fragment {
    RecyclerView rcvHome;

    void initWidgetReference(View rootView) {
        rcvHome = rootView.findViewById(R.id.rcvHome);
    }

    public static FragmentHomeGujarat getInstance() {
        return new FragmentHomeGujarat();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the caller attaches the returned view.
        View rootView = inflater.inflate(R.layout.fragment_home_gujrat, null);
        initWidgetReference(rootView);
        setupRecyclerView();
        return rootView;
    }

    void setupRecyclerView() {
        rcvHome.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        HomeAdapter mAdapter = new HomeAdapter(AppController.getInstance().GUJARAT_BOARD);
        rcvHome.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(pos -> {
            // Positions follow the order of GUJARAT_BOARD; a position above 4 matches no case and
            // does nothing.
            switch (pos) {
                case 0:
                    // The assignment inside putExtra sets the static Constant.BOARD to "NEET" and
                    // passes that same value as the "BOARD" extra. The field keeps this value
                    // until other code assigns it again.
                    startActivity(new Intent(getActivity(), Home.class).putExtra("BOARD", Constant.BOARD = "NEET"));
                    break;
                case 1:
                    startActivity(new Intent(getActivity(), Home.class).putExtra("BOARD", Constant.BOARD = "HSC"));
                    break;
                case 2:
                    startActivity(new Intent(getActivity(), CommonHTML.class).putExtra("From", "Pharmacy"));
                    break;
                case 3:
                    startActivity(new Intent(getActivity(), ActivityAgricultureDetail.class).putExtra("From", "Agriculture"));
                    break;
                case 4:
                    startActivity(new Intent(getActivity(), CommonHTML.class).putExtra("From", "BSC"));
                    break;
            }
        });
    }
}
