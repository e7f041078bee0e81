/*
 * Looks up an HSC result by seat number from a SOAP service and turns it into an eligibility
 * verdict. The search button normalises the seat number and starts GetStudentResult.
 * GetStudentResult clears the stored result, calls the service on a worker thread and parses the
 * reply as a JSON array. The array's first object is kept in jsonObject_APP and passed to
 * calculateEligibility. That method sums the three science subjects, compares the percentage with
 * the category pass mark and lists each subject's marks as rows. Changing the category spinner
 * re-runs calculateEligibility on the stored object without a new request.
 */
package com.galtedex.design.fragment;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.galtedex.R;
import com.galtedex.callback.TextChange;
import com.galtedex.design.BaseActivity;
import com.galtedex.design.BaseFragment;
import com.galtedex.util.Constant;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class FragmentHscSeatNo extends BaseFragment {
    EditText etSeatNo;
    Spinner spCategory;
    LinearLayout llSubWiseAttendance, llScreenShot;
    TextView tvPercentage, tvEligibleMessage, btnSearch;
    FloatingActionButton fabShare;

    public static FragmentHscSeatNo getInstance() {
        return new FragmentHscSeatNo();
    }

    void initWidgetReference(View rootView) {
        etSeatNo = rootView.findViewById(R.id.etSeatNo);
        spCategory = rootView.findViewById(R.id.spCategory);
        llSubWiseAttendance = rootView.findViewById(R.id.llSubWiseAttendance);
        tvPercentage = rootView.findViewById(R.id.tvPercentage);
        tvEligibleMessage = rootView.findViewById(R.id.tvEligibleMessage);
        llScreenShot = rootView.findViewById(R.id.llScreenShot);
        fabShare = rootView.findViewById(R.id.fabShare);
        btnSearch = rootView.findViewById(R.id.btnSearch);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_hsc_seat_no, null);
        initWidgetReference(rootView);
        setEvent();
        return rootView;
    }

    void setEvent() {
        etSeatNo.addTextChangedListener(new TextChange(s -> {
            etSeatNo.setError(null);
            // Editing the seat number hides the result shown for the previous number.
            showViews(false);
        }));
        spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Nothing is computed until a search has stored a result; selection events before
                // that, or during a request, are ignored.
                if (jsonObject_APP != null)
                    calculateEligibility(jsonObject_APP);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Shares the captured result area through takeScreenShot from BaseFragment.
        fabShare.setOnClickListener(view -> takeScreenShot(llScreenShot, fabShare));
        btnSearch.setOnClickListener(view -> {
            // An empty field only sets an error, and no request is made.
            if (etSeatNo.getText().toString().length() > 0) {
                hideKeyboard();
                String seatNo = etSeatNo.getText().toString();
                // The seat number sent always starts with an upper-case B. An entry of "123"
                // becomes "B123", and "b123" becomes "B123" because the whole entry is
                // upper-cased.
                if (!seatNo.toLowerCase().startsWith("b"))
                    seatNo = "B" + seatNo;
                else seatNo = seatNo.toUpperCase();
                // The seat number goes in through the constructor; execute is called with no
                // parameters.
                new GetStudentResult(seatNo).execute();
            } else {
                etSeatNo.setError("Enter Seat No.");
            }
        });
    }

    void showViews(boolean show) {
        if (show) {
            llScreenShot.setVisibility(View.VISIBLE);
            fabShare.show();
        } else {
            llScreenShot.setVisibility(View.GONE);
            fabShare.hide();
        }
    }

    void calculateEligibility(JSONObject jsonObject_App) {
        // Cleared first so that a repeated call, such as after a category change, replaces the
        // three subject rows instead of adding three more.
        llSubWiseAttendance.removeAllViews();
        try {
            // A mark containing "+" counts only the number before it, so "45+3" counts as 45; any
            // other mark goes straight to getIntValue.
            double chePer = (jsonObject_App.getString("ChemistryPrac").toLowerCase().contains("+") ? getValueBeforePlus(jsonObject_App.getString("ChemistryPrac")) : getIntValue(jsonObject_App.getString("ChemistryPrac")))
                    + (jsonObject_App.getString("Chemistry").toLowerCase().contains("+") ? getValueBeforePlus(jsonObject_App.getString("Chemistry")) : getIntValue(jsonObject_App.getString("Chemistry")));
            double bioPer = (jsonObject_App.getString("BiologyPrac").toLowerCase().contains("+") ? getValueBeforePlus(jsonObject_App.getString("BiologyPrac")) : getIntValue(jsonObject_App.getString("BiologyPrac")))
                    + (jsonObject_App.getString("Biology").toLowerCase().contains("+") ? getValueBeforePlus(jsonObject_App.getString("Biology")) : getIntValue(jsonObject_App.getString("Biology")));
            double phyPer = (jsonObject_App.getString("PhysicsPrac").toLowerCase().contains("+") ? getValueBeforePlus(jsonObject_App.getString("PhysicsPrac")) : getIntValue(jsonObject_App.getString("PhysicsPrac")))
                    + (jsonObject_App.getString("Physics").toLowerCase().contains("+") ? getValueBeforePlus(jsonObject_App.getString("Physics")) : getIntValue(jsonObject_App.getString("Physics")));
            // Theory plus practical for all three subjects is divided by 4.5, so a sum of 360
            // gives 80.00%.
            double per = (chePer + phyPer + bioPer) / 4.5;

            int selectionPos = spCategory.getSelectedItemPosition();
            // The pass marks per spinner position are 50 for position 0, 45 for position 1 and 40
            // for any later position.
            if (selectionPos == 0 && per >= 50.0) {
                tvEligibleMessage.setTextColor(ContextCompat.getColor(getActivity(), R.color.eligible_green));
                tvEligibleMessage.setText(getEligibleString());
            } else if (selectionPos == 1 && per >= 45.0) {
                tvEligibleMessage.setTextColor(ContextCompat.getColor(getActivity(), R.color.eligible_green));
                tvEligibleMessage.setText(getEligibleString());
            } else if (selectionPos > 1 && per >= 40.0) {
                tvEligibleMessage.setTextColor(ContextCompat.getColor(getActivity(), R.color.eligible_green));
                tvEligibleMessage.setText(getEligibleString());
            } else {
                tvEligibleMessage.setTextColor(ContextCompat.getColor(getActivity(), R.color.eligible_red));
                tvEligibleMessage.setText(getNotEligibleString());
            }

            // Three rows are appended in the order Chemistry, Physics, Biology. Each row shows the
            // raw theory and practical strings, including any "+" part.
            for (int i = 0; i < 3; i++) {
                View child = LayoutInflater.from(getActivity()).inflate(R.layout.view_row_subject, null);
                ViewHolderItem holderItem = new ViewHolderItem(child);

                switch (i) {
                    case 0:
                        holderItem.tvSubject.setText("Chemistry");
                        holderItem.tvTheory.setText(jsonObject_App.getString("Chemistry"));
                        holderItem.tvPractical.setText(jsonObject_App.getString("ChemistryPrac"));
                        break;
                    case 1:
                        holderItem.tvSubject.setText("Physics");
                        holderItem.tvTheory.setText(jsonObject_App.getString("Physics"));
                        holderItem.tvPractical.setText(jsonObject_App.getString("PhysicsPrac"));
                        break;
                    case 2:
                        holderItem.tvSubject.setText("Biology");
                        holderItem.tvTheory.setText(jsonObject_App.getString("Biology"));
                        holderItem.tvPractical.setText(jsonObject_App.getString("BiologyPrac"));
                        break;
                }
                llSubWiseAttendance.addView(child, llSubWiseAttendance.getChildCount());
            }
            llSubWiseAttendance.invalidate();
            // A "fail" Result replaces the verdict above with the fail message in red, whatever
            // the percentage. The percentage is still shown.
            if (jsonObject_App.getString("Result").toLowerCase().equalsIgnoreCase("fail")) {
                tvEligibleMessage.setTextColor(ContextCompat.getColor(getActivity(), R.color.eligible_red));
                tvEligibleMessage.setText(getFailMessage());
            }

            tvPercentage.setText(String.format("%.2f", per) + " %");
            showViews(true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    int getValueBeforePlus(String strVal) {
        // Takes the text before the first "+" and trims it, so " 45 + 3" gives "45".
        String val = strVal.split("\\+")[0].trim();
        return getIntValue(val);
    }

    /**
     * Holds the last parsed result. It is null before any search, while a search runs, and after a
     * search that found nothing.
     */
    JSONObject jsonObject_APP = null;

    /**
     * Runs one seat-number lookup. onPreExecute and onPostExecute run on the main thread, and
     * doInBackground runs on a worker thread.
     */
    public class GetStudentResult extends AsyncTask<String, Void, String> {
        ProgressDialog progDailog;
        String webResponse_App;
        String seatNo = "";

        public GetStudentResult(String seatNo) {
            this.seatNo = seatNo;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cleared first so a category change during the request cannot recompute from the
            // previous seat number's result.
            jsonObject_APP = null;
            progDailog = new ProgressDialog(getActivity());
            progDailog.setMessage("Loading...");
            progDailog.setIndeterminate(false);
            progDailog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // The user can cancel the dialog; this closes only the dialog, and the request still
            // runs to its end.
            progDailog.setCancelable(true);
            progDailog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // The request carries a single "SeatNo" string property.
            SoapObject request = new SoapObject(Constant.NAMESPACE, Constant.METHOD_NAME_GET_RESULT);
            PropertyInfo seatNoProperty = new PropertyInfo();
            seatNoProperty.setName("SeatNo");
            seatNoProperty.setValue(seatNo);
            seatNoProperty.setType(String.class);
            request.addProperty(seatNoProperty);

            // dotNet changes how the request is encoded for the server.
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE ht = new HttpTransportSE(Constant.URL_App);
            SoapPrimitive sa = null;
            try {
                // A transport or parse failure is only logged; getResponse below then finds no
                // usable response.
                ht.call(Constant.SOAP_ACTION_RESULT, envelope);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }
            try {
                // A response that is not a SoapPrimitive throws ClassCastException and takes the
                // generic branch below. A SoapFault leaves sa null.
                sa = (SoapPrimitive) envelope.getResponse();
            } catch (SoapFault e) {
                e.printStackTrace();
            } catch (Exception e) {
                // Any failure other than a SOAP fault dismisses the dialog here and returns an
                // empty string. onPostExecute then finds no array and shows the connection problem.
                if (progDailog.isShowing())
                    progDailog.dismiss();
                Log.d("Server Connection", "Connection Lost...");
                return "";
            }
            // A null response becomes an empty string, which fails to parse as JSON and leads to
            // the network alert.
            webResponse_App = sa == null ? "" : sa.toString();
            return webResponse_App;

        }

        @Override
        protected void onPostExecute(String result) {
            // The screen was left while loading: there is nothing left to show the result on.
            if (getActivity() == null)
                return;
            if (progDailog != null && progDailog.isShowing())
                progDailog.dismiss();
            JSONArray jsonArray = null;
            try {
                // Unparseable text, including the empty string from a failed call, leaves
                // jsonArray null.
                jsonArray = new JSONArray(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // An empty array throws JSONException and leaves jsonObject_APP null. A null
                // jsonArray throws NullPointerException, which the second handler catches.
                jsonObject_APP = jsonArray.getJSONObject(0);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The outcome depends on what parsed. With no array, the call failed and the network
            // alert is shown. With an array but no first object, the seat number had no result.
            if (jsonArray == null) {
                ((BaseActivity) getActivity()).showNetworkAlert(false);
            } else if (jsonObject_APP == null) {
                Toast.makeText(getActivity(), "No Result Found", Toast.LENGTH_SHORT).show();
            } else {
                calculateEligibility(jsonObject_APP);
            }
        }

    }

    /**
     * Holds the three text views of one subject row inflated from view_row_subject.
     */
    class ViewHolderItem {
        TextView tvSubject, tvTheory, tvPractical;

        void initWidgetReference(View rootView) {
            tvSubject = rootView.findViewById(R.id.tvSubject);
            tvTheory = rootView.findViewById(R.id.tvTheory);
            tvPractical = rootView.findViewById(R.id.tvPractical);
        }

        ViewHolderItem(View view) {
            initWidgetReference(view);
        }
    }
}
