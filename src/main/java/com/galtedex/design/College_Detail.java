/*
 * Shows one college's detail screen, chosen by the "CollegeID" intent extra. onCreate loads the
 * app-title rows and the college record, fills the text views, and hides any row whose value is
 * missing. It then reads the per-board closing rows and builds one table row per board at run
 * time. Tapping a board row opens DialogClosingActivity when round-wise data exists, and the
 * website, phone and email values launch browser, dialer and mail intents. State is held in fields
 * set during onCreate and read later by the click listeners.
 */
package com.galtedex.design;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.galtedex.R;
import com.galtedex.data.Every_Time;
import com.galtedex.databasehelper.DatabaseHelperAllClosing;
import com.galtedex.databasehelper.DatabaseHelperCollegeDetail;
import com.galtedex.databasehelper.TblTitle;
import com.galtedex.gettersetter.GetterSetter_AppTitle;
import com.galtedex.gettersetter.GetterSetter_College;
import com.galtedex.gettersetter.GetterSetter_CutOff;
import com.galtedex.util.Constant;

import java.util.ArrayList;

public class College_Detail extends BaseActivity {
	DatabaseHelperCollegeDetail dbhcd;

	Activity mactivity;

	TextView tvcollegefullname, tvclosingtitle, tvaddress,
			tvphone_value, tvmobile_value, tvwebsite_value, tvemail_value,
			intakeOpen,intakeSEBC,intakeSC,intakeST,intakeMQ,intakeNRI,intakeTotal,tvFeesMsg,tvBottomMsg;

	TextView intakeAIQ,intakeEWS;

	TextView tvUniversity,tvUniversityIcon,tvCollageCode,tvCollageCodeIcon;
	TextView tvPhone_Icon, tvMobile_Icon, tvEmail_Icon, tvWebsite_Icon,
	          tvAddress_Icon,tvGovtFees,tvMgmtFees,tvNRIFees;

	CardView cvMainClosing;
	LinearLayout llAIQ,llOpen, llSEBC, llEWS, llSC, llST, llMQ,llNRI,llTotal;
	LinearLayout llphone, llmobile, llemail, llwebsite,llCollageCode,llUniversity;

	/**
	 * Closing rows for this college, one per board; each becomes one table row built in the loop
	 * below.
	 */
	ArrayList<GetterSetter_CutOff> arrayclosinggb;
	DatabaseHelperAllClosing dbhac;

	/**
	 * College record loaded once in onCreate; the website listener reads it again at tap time.
	 */
	GetterSetter_College college;
	TblTitle dbhApp;
	/**
	 * Title and subtitle rows from TblTitle. Only rows whose screen name is "College Detail" are
	 * used, to fill the closing title, the fees message and the bottom message.
	 */
	ArrayList<GetterSetter_AppTitle> AppArray;

	LinearLayout llmaingb;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_college_detail);
		// banner ad
		loadAdView(getString(R.string.aGaltedex_Banner_CollegeDetail));
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		mactivity = this;
		dbhcd = new DatabaseHelperCollegeDetail(this);
		dbhApp = new TblTitle();
		AppArray = new ArrayList<GetterSetter_AppTitle>();
		/* SELECT QUERY */
		AppArray = dbhApp.Select_Detail();

		tvcollegefullname = (TextView) findViewById(R.id.collegedetail_tv_collegefullname);
		tvaddress = (TextView) findViewById(R.id.collegedetail_tv_collegeaddress);
		tvphone_value = (TextView) findViewById(R.id.collegedetail_tv_phone_value);
		tvmobile_value = (TextView) findViewById(R.id.collegedetail_tv_mobile_value);
		tvwebsite_value = (TextView) findViewById(R.id.collegedetail_tv_website_value);
		tvemail_value = (TextView) findViewById(R.id.collegedetail_tv_email_value);
		tvFeesMsg = (TextView) findViewById(R.id.college_detail_tv_feesmsg);
		tvBottomMsg = (TextView) findViewById(R.id.college_detail_tv_bottommsg);

		tvUniversity = (TextView) findViewById(R.id.collegedetail_tv_college_university_value);
		tvUniversityIcon = (TextView) findViewById(R.id.collegedetail_tv_university);

		tvCollageCode = (TextView) findViewById(R.id.collegedetail_tv_college_code_value);
		tvCollageCodeIcon = (TextView) findViewById(R.id.collegedetail_tv_college_code);

		intakeAIQ = (TextView) findViewById(R.id.intake_aiq);
		intakeOpen = (TextView) findViewById(R.id.intake_open);
		intakeSEBC = (TextView) findViewById(R.id.intake_sebc);
		intakeSC = (TextView) findViewById(R.id.intake_sc);
		intakeST = (TextView) findViewById(R.id.intake_st);
		intakeMQ = (TextView) findViewById(R.id.intake_mq);
		intakeNRI = (TextView) findViewById(R.id.intake_nri);
		intakeTotal = (TextView) findViewById(R.id.intake_total);
		intakeEWS = (TextView) findViewById(R.id.intake_ews);


		tvclosingtitle = (TextView) findViewById(R.id.collegedetail_tv_closingtitle);
		tvPhone_Icon = (TextView) findViewById(R.id.collegedetail_tv_phone);
		tvEmail_Icon = (TextView) findViewById(R.id.collegedetail_tv_email);
		tvWebsite_Icon = (TextView) findViewById(R.id.collegedetail_tv_website);
		tvMobile_Icon = (TextView) findViewById(R.id.collegedetail_tv_mobile);
		tvAddress_Icon = (TextView) findViewById(R.id.collegedetail_tv_collegeaddress_icon);
		tvGovtFees = (TextView) findViewById(R.id.collegedetail_tv_govtfees_value);
		tvMgmtFees = (TextView) findViewById(R.id.collegedetail_tv_mgmtfees_value);
		tvNRIFees = (TextView) findViewById(R.id.collegedetail_tv_nrifees_value);


		cvMainClosing = (CardView) findViewById(R.id.cutoff_cv_result24);
		llphone = (LinearLayout) findViewById(R.id.collegedetail_ll_phone);
		llmobile = (LinearLayout) findViewById(R.id.collegedetail_ll_mobile);
		llemail = (LinearLayout) findViewById(R.id.collegedetail_ll_email);
		llwebsite = (LinearLayout) findViewById(R.id.collegedetail_ll_website);

		llCollageCode = (LinearLayout) findViewById(R.id.collegedetail_ll_college_code);
		llUniversity = (LinearLayout) findViewById(R.id.collegedetail_ll_university);

		llAIQ = (LinearLayout) findViewById(R.id.collage_details_intake_aiq);
		llOpen = (LinearLayout) findViewById(R.id.collage_details_intake_open);
		llSEBC = (LinearLayout) findViewById(R.id.collage_details_intake_sebc);
		llEWS = (LinearLayout) findViewById(R.id.collage_details_intake_ews);
		llSC = (LinearLayout) findViewById(R.id.collage_details_intake_sc);
		llST = (LinearLayout) findViewById(R.id.collage_details_intake_st);
		llMQ = (LinearLayout) findViewById(R.id.collage_details_intake_mq);
		llNRI = (LinearLayout) findViewById(R.id.collage_details_intake_nri);
		llTotal = (LinearLayout) findViewById(R.id.collage_details_intake_total);

		Typeface materialFont = Typeface.createFromAsset(getAssets(),"MaterialFont.ttf");
		tvPhone_Icon.setTypeface(materialFont);
		tvMobile_Icon.setTypeface(materialFont);
		tvEmail_Icon.setTypeface(materialFont);
		tvWebsite_Icon.setTypeface(materialFont);
		tvAddress_Icon.setTypeface(materialFont);
		tvCollageCodeIcon.setTypeface(materialFont);

		Typeface materialIcons = Typeface.createFromAsset(getAssets(),"MaterialIcons-Regular.ttf");
		tvUniversityIcon.setTypeface(materialIcons);
		// Falls back to 1 when the extra is missing. The same id feeds the detail query, the
		// closing query and each round-wise query made on a row tap.
		int collegeid = getIntent().getIntExtra("CollegeID", 1);
		/** Select Query **/
		college = dbhcd.select_College_detail(collegeid, 1);

			// Rows are scanned in list order and each match overwrites its view. When several
			// titles apply, the later row in AppArray wins; for NEET, for example, both
			// "CollegeShortName - NEET - Medical" and "CollegeShortName - NEET" set
			// tvclosingtitle. The branch checks need college, so this loop must follow the detail
			// query.
			for (int i = 0; i < AppArray.size(); i++) {
				String screenName = AppArray.get(i).getScreenname();
				String title = AppArray.get(i).getTitle();
				if (screenName.equalsIgnoreCase("College Detail")) {

					// Branch IDs 1 and 2 both look for the same title row, so these two checks set
					// the same text.
					if (Constant.BOARD.equals("NEET") && college.getBranchID()==1 && title.equalsIgnoreCase("CollegeShortName - NEET - Medical")) {
						tvclosingtitle.setText(AppArray.get(i).getSubtitle());
					}

					if (Constant.BOARD.equals("NEET") && college.getBranchID()==2 && title.equalsIgnoreCase("CollegeShortName - NEET - Medical")) {
						tvclosingtitle.setText(AppArray.get(i).getSubtitle());
					}

					if (Constant.BOARD.equals("NEET") && title.equalsIgnoreCase("CollegeShortName - NEET")) {
						tvclosingtitle.setText(AppArray.get(i).getSubtitle());
					}

					if (Constant.BOARD.equals("HSC") && title.equalsIgnoreCase("CollegeShortName")) {
						tvclosingtitle.setText(AppArray.get(i).getSubtitle());
					}

					// Applies for any board, unlike the board-specific checks around it.
					if (title.equalsIgnoreCase("FeesMsg")) {
						tvFeesMsg.setText(AppArray.get(i).getSubtitle());
					}

					if (Constant.BOARD.equals("NEET") && title.equalsIgnoreCase("BottomMsgNEET")) {
						tvBottomMsg.setText(AppArray.get(i).getSubtitle());
					}

					if (Constant.BOARD.equals("HSC") && title.equalsIgnoreCase("BottomMsgBoard")) {
						tvBottomMsg.setText(AppArray.get(i).getSubtitle());
					}

				}
			}

		// A code counts as missing when it is empty or the literal text "null" in any case. Name
		// "ABC" with code "123" gives the title "ABC (123)"; a missing code gives just "ABC".
		if(!college.getCollegecode().equalsIgnoreCase("null") && !college.getCollegecode().equalsIgnoreCase("")){
			setTitle(college.getCollegecommanname() + " (" + college.getCollegecode()+")");
		}else{
			setTitle(college.getCollegecommanname());
		}

		tvcollegefullname.setText(college.getCollegename() + " ("
				+ college.getBranchShortName() + ")");

		// Must run after setTitle, because it records the screen name together with the current
		// title, trimmed.
		new Every_Time().Insert_data(this, "College Detail", getTitle()
				.toString().trim());
		tvaddress.setText(college.getAddress());
		// Any contact value under four characters, such as "" or "NA", counts as absent and hides
		// its whole row. Otherwise the text is shown, and the listeners below act on that shown
		// text.
		if (college.getPhone().length() < 4) {
			llphone.setVisibility(View.GONE);
		} else {
			tvphone_value.setText("" + college.getPhone());
		}

		if (college.getMobile().length() < 4) {
			llmobile.setVisibility(View.GONE);
		} else {
			tvmobile_value.setText("" + college.getMobile());
		}

		if (college.getEmail().length() < 4) {
			llemail.setVisibility(View.GONE);
		} else {
			tvemail_value.setText("" + college.getEmail());

		}

		if (college.getWebsite().length() < 4) {
			llwebsite.setVisibility(View.GONE);
		} else {
			tvwebsite_value.setText("" + college.getWebsite());
		}

			// The fee thresholds differ. Government fees show with three or more characters, so
			// "500" becomes "₹500", while management and NRI fees need four. Shorter values show
			// "-", and NRI fees are shown without the rupee sign.
			if (college.getFees().length() < 3) {
				tvGovtFees.setText("-");
			} else {
				tvGovtFees.setText("₹" + college.getFees());
			}

			if (college.getFeesMQ().length() < 4) {
				tvMgmtFees.setText("-");
			} else {
				tvMgmtFees.setText("₹" + college.getFeesMQ());
			}

			if (college.getFeesNRI().length() < 4) {
				tvNRIFees.setText("-");
			} else {
				tvNRIFees.setText( "" + college.getFeesNRI());
			}


			// Uses the same empty-or-"null" rule as the title and hides the whole code row.
			if(college.getCollegecode().equalsIgnoreCase("null") || college.getCollegecode().equalsIgnoreCase("")) {
				llCollageCode.setVisibility(View.GONE);
			}else{
				tvCollageCode.setText("" + college.getCollegecode());
			}

			if(college.getUniversity().equalsIgnoreCase("null") || college.getUniversity().equalsIgnoreCase("")) {
				llUniversity.setVisibility(View.GONE);
			}else{
				tvUniversity.setText("" + college.getUniversity());
			}


		// Each intake category row is hidden when its value is empty or "null"; otherwise the raw
		// text is shown as stored.
		if(college.getIntakeAIQ().equalsIgnoreCase("null") || college.getIntakeAIQ().equalsIgnoreCase("") ) {
			llAIQ.setVisibility(View.GONE);
		}else{
			intakeAIQ.setText(college.getIntakeAIQ() );
		}

		if(college.getIntakeEWS().equalsIgnoreCase("null") || college.getIntakeEWS().equalsIgnoreCase("") ) {
				llEWS.setVisibility(View.GONE);
		}else{
				intakeEWS.setText(college.getIntakeEWS() );
		}

		if(college.getIntakeOpen().equalsIgnoreCase("null") || college.getIntakeOpen().equalsIgnoreCase("") ) {
				llOpen.setVisibility(View.GONE);
		}else{
				intakeOpen.setText(college.getIntakeOpen() );
		}

		if(college.getIntakeSEBC().equalsIgnoreCase("null") || college.getIntakeSEBC().equalsIgnoreCase("")) {
				llSEBC.setVisibility(View.GONE);
		}else{
				intakeSEBC.setText(college.getIntakeSEBC() );
		}

		if(college.getIntakeSC().equalsIgnoreCase("null") || college.getIntakeSC().equalsIgnoreCase("")) {
				llSC.setVisibility(View.GONE);
		}else{
				intakeSC.setText(college.getIntakeSC() );
		}

		if(college.getIntakeST().equalsIgnoreCase("null") || college.getIntakeST().equalsIgnoreCase("") ) {
				llST.setVisibility(View.GONE);
		}else{
				intakeST.setText(college.getIntakeST() );
		}

		if(college.getIntakeMQ().equalsIgnoreCase("null") || college.getIntakeMQ().equalsIgnoreCase("") ) {
				llMQ.setVisibility(View.GONE);
		}else{
				intakeMQ.setText(college.getIntakeMQ());
		}

			if(college.getIntakeNRI().equalsIgnoreCase("null") || college.getIntakeNRI().equalsIgnoreCase("") ) {
				llNRI.setVisibility(View.GONE);
			}else{
				intakeNRI.setText(college.getIntakeNRI());
			}


			// Total intake has no hiding check and is always shown.
			intakeTotal.setText(college.getIntake().toString());

		arrayclosinggb = new ArrayList<GetterSetter_CutOff>();
		dbhac = new DatabaseHelperAllClosing(this);

		arrayclosinggb = dbhac.select_Closing(collegeid);

		// With no closing rows the card is hidden, and the loop below adds nothing.
		if (arrayclosinggb.size() == 0) {
			cvMainClosing.setVisibility(View.GONE);
		}

		/*************************** Closing table *****************************/

		llmaingb = (LinearLayout) findViewById(R.id.allclosing_ll_mainai);

		int i = 0;
		llmaingb.setBackgroundColor(Color.rgb(252, 252, 252));
		// Rows fill the parent's width. Cells get zero width with weight 1, so the six cells in a
		// row split the width equally whatever their text length. One params object is shared by
		// every cell.
		LayoutParams row_params = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams textview_params = new LinearLayout.LayoutParams(
				0, LayoutParams.FILL_PARENT, 1f);


		for (i = 0; i < arrayclosinggb.size(); i++) {

			LinearLayout ll1 = new LinearLayout(this);
			ll1.setOrientation(LinearLayout.HORIZONTAL);
			ll1.setBackgroundResource(R.drawable.left_border);

			// Declared inside the loop and assigned once per pass, so they are effectively final
			// and the row's anonymous click listener captures this row's values.
			int boardid;
			String strBoardName;

			TextView tvname = new TextView(this);
			tvname.setGravity(Gravity.BOTTOM | Gravity.LEFT);
			tvname.setBackgroundResource(R.drawable.cell_border11);
			tvname.setTextAppearance(this,R.style.smallTextView);
			tvname.setPadding(5, 10, 0, 10);

			TextView tvopen = new TextView(this);
			tvopen.setGravity(Gravity.CENTER);
			tvopen.setBackgroundResource(R.drawable.cell_border11);
			tvopen.setPadding(5, 5, 0, 5);

			TextView tvsebc = new TextView(this);
			tvsebc.setGravity(Gravity.CENTER);
			tvsebc.setBackgroundResource(R.drawable.cell_border11);
			tvsebc.setPadding(0, 5, 0, 5);

			TextView tvebc = new TextView(this);
			tvebc.setGravity(Gravity.CENTER);
			tvebc.setBackgroundResource(R.drawable.cell_border11);
			tvebc.setPadding(0, 5, 0, 5);

			TextView tvsc = new TextView(this);
			tvsc.setGravity(Gravity.CENTER);
			tvsc.setBackgroundResource(R.drawable.cell_border11);
			tvsc.setPadding(0, 5, 0, 5);

			TextView tvst = new TextView(this);
			tvst.setGravity(Gravity.CENTER);
			// The last cell gets padding but no cell border background, unlike the other five.
			tvst.setPadding(0, 5, 0, 5);



				boardid = arrayclosinggb.get(i).getBoardid();
				strBoardName = arrayclosinggb.get(i).getBoardShortName();

				tvname.setText(arrayclosinggb.get(i).getBoardShortName());

				// A "Vac." value, compared ignoring case, gets the grey style; any other value
				// gets the normal small style. The same rule repeats for each category column.
				if(arrayclosinggb.get(i).getOPENClosing()
						.equalsIgnoreCase("Vac.")) {
					tvopen.setTextAppearance(this,R.style.smallTextView_grey);
				}else{
					tvopen.setTextAppearance(this,R.style.smallTextView);
				}

				if(arrayclosinggb.get(i).getSEBCClosing()
						.equalsIgnoreCase("Vac.")) {
					tvsebc.setTextAppearance(this,R.style.smallTextView_grey);
				}else{
					tvsebc.setTextAppearance(this,R.style.smallTextView);
				}

				if(arrayclosinggb.get(i).getEBCClosing()
						.equalsIgnoreCase("Vac.")) {
					tvebc.setTextAppearance(this,R.style.smallTextView_grey);
				}else{
					tvebc.setTextAppearance(this,R.style.smallTextView);
				}

				if(arrayclosinggb.get(i).getSCClosing()
						.equalsIgnoreCase("Vac.")) {
					tvsc.setTextAppearance(this,R.style.smallTextView_grey);
				}else{
					tvsc.setTextAppearance(this,R.style.smallTextView);
				}

				if(arrayclosinggb.get(i).getSTClosing()
						.equalsIgnoreCase("Vac.")) {
					tvst.setTextAppearance(this,R.style.smallTextView_grey);
				}else{
					tvst.setTextAppearance(this,R.style.smallTextView);
				}


				tvopen.setText(arrayclosinggb.get(i).getOPENClosing());
				tvsebc.setText(arrayclosinggb.get(i).getSEBCClosing());
				tvebc.setText(arrayclosinggb.get(i).getEBCClosing());
				tvsc.setText(arrayclosinggb.get(i).getSCClosing());
				tvst.setText(arrayclosinggb.get(i).getSTClosing());


			// Cells are added in the order name, OPEN, EBC, SEBC, SC, ST, so EBC appears before
			// SEBC on screen even though it is built after it.
			ll1.addView(tvname, textview_params);
			ll1.addView(tvopen, textview_params);
			ll1.addView(tvebc, textview_params);
			ll1.addView(tvsebc, textview_params);
			ll1.addView(tvsc, textview_params);
			ll1.addView(tvst, textview_params);

			llmaingb.addView(ll1, row_params);

			// The listener goes on the row, so a tap uses that row's board id and name. It opens
			// the dialog only if round-wise data exists for that board.
			ll1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The round-wise query runs again on each tap rather than being cached. The
					// three extras pass this row's college id, board id and board short name.
					if (dbhac.select_RoundwiseClosing(collegeid, boardid).size() > 0) {
						Intent intent = new Intent(College_Detail.this,
								DialogClosingActivity.class);
						intent.putExtra("CollegeID", collegeid);
						intent.putExtra("BoardID", boardid);
						intent.putExtra("BoardName", strBoardName);
						startActivity(intent);
					}
				}
			});
		}

		/************* Open Url *******************/
		tvwebsite_value.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String url = "http://" + college.getWebsite();
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(i);
			}
		});
		/********* Dial *************/
		tvphone_value.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Dials the text shown in the row, trimmed. ACTION_DIAL opens the dialer with the
				// number filled in and does not place the call itself.
				final String url = "tel:"
						+ tvphone_value.getText().toString().trim();
				Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
				startActivity(i);
			}
		});

		/*********** EMAIL *************/
		tvemail_value.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// ACTION_SENDTO with a mailto: URI limits handlers to mail apps. If none is
				// installed, startActivity throws ActivityNotFoundException, which the catch below
				// turns into a toast.
				final Intent emailIntent = new Intent(
						Intent.ACTION_SENDTO);
				emailIntent.setType("text/plain");
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
				emailIntent.setData(Uri.parse("mailto:"
						+ tvemail_value.getText().toString()));
				emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					startActivity(emailIntent);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(College_Detail.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
				}
			}
		});

	}

}
