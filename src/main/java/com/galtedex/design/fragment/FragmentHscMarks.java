/*
 * Checks HSC eligibility from six typed marks: theory and practical for each of chemistry, physics
 * and biology. Tapping the check button first validates the upper limits, then hides the keyboard
 * and computes a percentage. The pass mark for that percentage depends on the category chosen in
 * the spinner. Editing any field clears its error and hides the result and share button, so a
 * result computed from older marks does not stay on screen. The share button captures llScreenShot
 * through takeScreenShot from BaseFragment.
 */
package com.galtedex.design.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.galtedex.R;
import com.galtedex.callback.TextChange;
import com.galtedex.design.BaseFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FragmentHscMarks extends BaseFragment {
    Spinner spCategory;
    ScrollView viewData;
    LinearLayout llEligibility, llScreenShot;
    EditText etCheTheory, etChePractical, etPhyTheory, etPhyPractical, etBioTheory, etBioPractical;
    TextView tvPercentage, tvEligibleMessage, btnCheckEligibility;
    FloatingActionButton fabShare;

    public static FragmentHscMarks getInstance() {
        return new FragmentHscMarks();
    }

    void initWidgetReference(View rootView) {
        spCategory = rootView.findViewById(R.id.spCategory);
        etCheTheory = rootView.findViewById(R.id.cheTheory);
        etChePractical = rootView.findViewById(R.id.chePractical);
        etPhyTheory = rootView.findViewById(R.id.phyTheory);
        etPhyPractical = rootView.findViewById(R.id.phyPractical);
        etBioTheory = rootView.findViewById(R.id.bioTheory);
        etBioPractical = rootView.findViewById(R.id.bioPractical);
        tvEligibleMessage = rootView.findViewById(R.id.tvEligibleMessage);
        llScreenShot = rootView.findViewById(R.id.llScreenShot);
        viewData = rootView.findViewById(R.id.viewData);
        llEligibility = rootView.findViewById(R.id.llEligibility);
        tvPercentage = rootView.findViewById(R.id.tvPercentage);
        fabShare = rootView.findViewById(R.id.fabShare);
        btnCheckEligibility = rootView.findViewById(R.id.btnCheckEligibility);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_subject_marks, null);
        initWidgetReference(rootView);
        // Listeners are wired after initWidgetReference, because every listener uses the fields it
        // fills.
        setTextChange();
        return rootView;
    }

    void setTextChange() {
        fabShare.setOnClickListener(view -> {
            // The share button is hidden while takeScreenShot runs and shown again once it
            // returns.
            fabShare.hide();
            takeScreenShot(llScreenShot, btnCheckEligibility);
            fabShare.show();
        });

        btnCheckEligibility.setOnClickListener(view -> {
            // All fields are checked before any calculation, so nothing is computed while any
            // field is over its limit.
            if (isValidMarks()) {
                hideKeyboard();
                calculateEligibility();
            }
        });
        etCheTheory.addTextChangedListener(new TextChange(s -> {
            etCheTheory.setError(null);
            setVisibility(false);
        }));
        etChePractical.addTextChangedListener(new TextChange(s -> {
            etChePractical.setError(null);
            setVisibility(false);
        }));
        etBioPractical.addTextChangedListener(new TextChange(s -> {
            etBioPractical.setError(null);
            setVisibility(false);
        }));
        etBioTheory.addTextChangedListener(new TextChange(s -> {
            etBioTheory.setError(null);
            setVisibility(false);
        }));
        etPhyPractical.addTextChangedListener(new TextChange(s -> {
            etPhyPractical.setError(null);
            setVisibility(false);
        }));
        etPhyTheory.addTextChangedListener(new TextChange(s -> {
            etPhyTheory.setError(null);
            setVisibility(false);
        }));
    }

    void calculateEligibility() {
        // Each subject adds its theory mark (at most 100) and practical mark (at most 50), giving
        // up to 150 per subject.
        double chePer = getIntValue(etChePractical.getText().toString()) + getIntValue(etCheTheory.getText().toString());
        double bioPer = getIntValue(etBioPractical.getText().toString()) + getIntValue(etBioTheory.getText().toString());
        double phyPer = getIntValue(etPhyPractical.getText().toString()) + getIntValue(etPhyTheory.getText().toString());
        // Three subjects give at most 450, so dividing by 4.5 scales the sum to a percentage. For
        // marks of 80+40, 70+35 and 90+45, the sum is 360, and 360 / 4.5 = 80.00.
        double per = (chePer + bioPer + phyPer) / 4.5;
        int selectedPos = spCategory.getSelectedItemPosition();
        // The spinner position picks the pass mark: 50 for position 0, 45 for position 1 and 40
        // for any later position. A score of 47% fails at position 0 but passes at positions 1 and
        // above.
        if (selectedPos == 0 && per >= 50.0) {
            tvEligibleMessage.setTextColor(ContextCompat.getColor(getActivity(), R.color.eligible_green));
            tvEligibleMessage.setText(getEligibleString());
        } else if (selectedPos == 1 && per >= 45.0) {
            tvEligibleMessage.setTextColor(ContextCompat.getColor(getActivity(), R.color.eligible_green));
            tvEligibleMessage.setText(getEligibleString());
        } else if (selectedPos > 1 && per >= 40.0) {
            tvEligibleMessage.setTextColor(ContextCompat.getColor(getActivity(), R.color.eligible_green));
            tvEligibleMessage.setText(getEligibleString());
        } else {
            tvEligibleMessage.setTextColor(ContextCompat.getColor(getActivity(), R.color.eligible_red));
            tvEligibleMessage.setText(getNotEligibleString());
        }
        // Formatted to two decimals with the default locale, followed by a percent sign.
        tvPercentage.setText(String.format("%.2f", per) + " %");
        // The result and share button are revealed only after the message and percentage text are
        // set.
        setVisibility(true);
    }

    void setVisibility(boolean show) {
        if (show) {
            llEligibility.setVisibility(View.VISIBLE);
            fabShare.show();
        } else {
            llEligibility.setVisibility(View.GONE);
            fabShare.hide();
        }
    }

    /**
     * Checks all six fields without stopping at the first problem, so every field over its limit
     * shows its own error at once. Only upper limits are checked: 100 for theory and 50 for
     * practical.
     */
    boolean isValidMarks() {
        boolean isValid = true;
        if (getIntValue(etCheTheory.getText().toString()) > 100) {
            etCheTheory.setError("Enter Valid Marks");
            isValid = false;
        }
        if (getIntValue(etChePractical.getText().toString()) > 50) {
            etChePractical.setError("Enter Valid Marks");
            isValid = false;
        }
        if (getIntValue(etPhyTheory.getText().toString()) > 100) {
            etPhyTheory.setError("Enter Valid Marks");
            isValid = false;
        }
        if (getIntValue(etPhyPractical.getText().toString()) > 50) {
            etPhyPractical.setError("Enter Valid Marks");
            isValid = false;
        }
        if (getIntValue(etBioTheory.getText().toString()) > 100) {
            etBioTheory.setError("Enter Valid Marks");
            isValid = false;
        }
        if (getIntValue(etBioPractical.getText().toString()) > 50) {
            etBioPractical.setError("Enter Valid Marks");
            isValid = false;
        }
        return isValid;
    }

}
