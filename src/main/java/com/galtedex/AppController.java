/*
 * Serves as the app's Application object: it keeps a static handle to itself and, at startup,
 * fills three in-memory lists that other code reads through that handle. onCreate first records
 * the instance, then starts the Mobile Ads SDK, then appends the fixed Gujarat, all-India and mark
 * table entries. The lists are public and the getters hand back the live objects, so every reader
 * shares and can change the same data.
 */
package com.galtedex;

import androidx.multidex.MultiDexApplication;

import com.galtedex.gettersetter.HomeBoardModel;
import com.galtedex.gettersetter.MarkRankModel;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class AppController extends MultiDexApplication {


    /**
     * Set by onCreate to the object Android creates. Once startup has run, every getInstance call
     * returns that same object and its filled lists.
     */
    static AppController instance;


     public static synchronized AppController getInstance() {
         if(instance == null){
             instance = new AppController();
         }
        return instance;
    }


    /**
     * Filled once in onCreate by insertAllIndiaData and not cleared anywhere here. A second insert
     * call would append duplicate entries.
     */
    public ArrayList<HomeBoardModel> ALL_INDIA = new ArrayList<>();

    public ArrayList<HomeBoardModel> GUJARAT_BOARD = new ArrayList<>();
    /**
     * Each row holds five ints. The first column falls from 700 to 127 while the other four rise,
     * and rows are appended in that descending order.
     */
    public ArrayList<MarkRankModel> MARK_RANKS = new ArrayList<>();


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Any exception thrown while starting the ads SDK is only printed. Startup then goes on,
        // so the three lists still get filled even if ads fail.
        try {
            // The completion callback is empty, so nothing here waits on or reacts to the
            // initialization status.
            MobileAds.initialize(this, initializationStatus -> {

            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // These calls run after instance is set and inside Application.onCreate, which Android
        // runs before any activity starts. The lists are therefore full before screens read them.
        insertGujaratData();
        insertAllIndiaData();
        insertMarkRank();


    }


    /**
     * Returns the live list, not a copy, so a caller that adds or removes items changes what every
     * other reader sees.
     */
    public ArrayList<HomeBoardModel> getGUJARAT_BOARD() {
        return GUJARAT_BOARD;
    }

    /**
     * Replaces the shared list reference. Readers that kept the old list go on seeing the old
     * contents.
     */
    public void setGUJARAT_BOARD(ArrayList<HomeBoardModel> GUJARAT_BOARD) {
        this.GUJARAT_BOARD = GUJARAT_BOARD;
    }

    public ArrayList<HomeBoardModel> getALL_INDIA() {
        return ALL_INDIA;
    }

    public void setALL_INDIA(ArrayList<HomeBoardModel> ALL_INDIA) {
        this.ALL_INDIA = ALL_INDIA;
    }

    /**
     * Appends 59 rows without clearing MARK_RANKS first, so it must run only once. The last row
     * breaks the step of 10 by ending at 127 rather than 130.
     */
    void insertMarkRank() {
        MARK_RANKS.add(new MarkRankModel(700, 85, 1626, 17, 347));
        MARK_RANKS.add(new MarkRankModel(690, 198, 3994, 56, 900));
        MARK_RANKS.add(new MarkRankModel(680, 347, 7842, 111, 1742));
        MARK_RANKS.add(new MarkRankModel(670, 523, 13167, 184, 3026));
        MARK_RANKS.add(new MarkRankModel(660, 717, 19712, 272, 4838));
        MARK_RANKS.add(new MarkRankModel(650, 958, 27357, 386, 7288));
        MARK_RANKS.add(new MarkRankModel(640, 1281, 36183, 486, 10305));
        MARK_RANKS.add(new MarkRankModel(630, 1630, 45678, 626, 14164));
        MARK_RANKS.add(new MarkRankModel(620, 2030, 55815, 774, 18756));
        MARK_RANKS.add(new MarkRankModel(610, 2462, 66790, 958, 23825));
        MARK_RANKS.add(new MarkRankModel(600, 2942, 77970, 1163, 29344));
        MARK_RANKS.add(new MarkRankModel(590, 3426, 89377, 1394, 35505));
        MARK_RANKS.add(new MarkRankModel(580, 3938, 100995, 1647, 42152));
        MARK_RANKS.add(new MarkRankModel(570, 4439, 113124, 1936, 49177));
        MARK_RANKS.add(new MarkRankModel(560, 4961, 125531, 2242, 56707));
        MARK_RANKS.add(new MarkRankModel(550, 5457, 138173, 2597, 64517));
        MARK_RANKS.add(new MarkRankModel(540, 5980, 151201, 2935, 72646));
        MARK_RANKS.add(new MarkRankModel(530, 6515, 164310, 3305, 81204));
        MARK_RANKS.add(new MarkRankModel(520, 7053, 177689, 3726, 90200));
        MARK_RANKS.add(new MarkRankModel(510, 7516, 191538, 4130, 99530));
        MARK_RANKS.add(new MarkRankModel(500, 7986, 205888, 4561, 109125));
        MARK_RANKS.add(new MarkRankModel(490, 8454, 220501, 4991, 119394));
        MARK_RANKS.add(new MarkRankModel(480, 8901, 235791, 5430, 129925));
        MARK_RANKS.add(new MarkRankModel(470, 9367, 251432, 5890, 140670));
        MARK_RANKS.add(new MarkRankModel(460, 9755, 267098, 6294, 152059));
        MARK_RANKS.add(new MarkRankModel(450, 10148, 283549, 6742, 163994));
        MARK_RANKS.add(new MarkRankModel(440, 10570, 300445, 7201, 176341));
        MARK_RANKS.add(new MarkRankModel(430, 10980, 318377, 7615, 189203));
        MARK_RANKS.add(new MarkRankModel(420, 11418, 336906, 8024, 202645));
        MARK_RANKS.add(new MarkRankModel(410, 11774, 355668, 8433, 216655));
        MARK_RANKS.add(new MarkRankModel(400, 12186, 375394, 8839, 231330));
        MARK_RANKS.add(new MarkRankModel(390, 12533, 395458, 9249, 246699));
        MARK_RANKS.add(new MarkRankModel(380, 12926, 416380, 9644, 262958));
        MARK_RANKS.add(new MarkRankModel(370, 13308, 437952, 10041, 279716));
        MARK_RANKS.add(new MarkRankModel(360, 13660, 460703, 10456, 297392));
        MARK_RANKS.add(new MarkRankModel(350, 14080, 483932, 10877, 315908));
        MARK_RANKS.add(new MarkRankModel(340, 14491, 508359, 11250, 335151));
        MARK_RANKS.add(new MarkRankModel(330, 14919, 533245, 11666, 355256));
        MARK_RANKS.add(new MarkRankModel(320, 15329, 559081, 12089, 376154));
        MARK_RANKS.add(new MarkRankModel(310, 15779, 586331, 12514, 398362));
        MARK_RANKS.add(new MarkRankModel(300, 16218, 614438, 12966, 421395));
        MARK_RANKS.add(new MarkRankModel(290, 16653, 643596, 13380, 445543));
        MARK_RANKS.add(new MarkRankModel(280, 17071, 673941, 13808, 470166));
        MARK_RANKS.add(new MarkRankModel(270, 17531, 705875, 14228, 496642));
        MARK_RANKS.add(new MarkRankModel(260, 18025, 738933, 14716, 524266));
        MARK_RANKS.add(new MarkRankModel(250, 18468, 773309, 15212, 552808));
        MARK_RANKS.add(new MarkRankModel(240, 18906, 809435, 15694, 582910));
        MARK_RANKS.add(new MarkRankModel(230, 19335, 846905, 16188, 614431));
        MARK_RANKS.add(new MarkRankModel(220, 19753, 886565, 16678, 647275));
        MARK_RANKS.add(new MarkRankModel(210, 20163, 928357, 17179, 681952));
        MARK_RANKS.add(new MarkRankModel(200, 20575, 972422, 17641, 718662));
        MARK_RANKS.add(new MarkRankModel(190, 20972, 1019074, 18098, 757551));
        MARK_RANKS.add(new MarkRankModel(180, 21383, 1069163, 18552, 798952));
        MARK_RANKS.add(new MarkRankModel(170, 21776, 1121602, 19011, 843352));
        MARK_RANKS.add(new MarkRankModel(160, 22096, 1178067, 19431, 890944));
        MARK_RANKS.add(new MarkRankModel(150, 22349, 1238934, 19871, 941995));
        MARK_RANKS.add(new MarkRankModel(140, 22568, 1304269, 20282, 997756));
        MARK_RANKS.add(new MarkRankModel(130, 22749, 1374402, 20550, 1058674));
        MARK_RANKS.add(new MarkRankModel(127, 22804, 1395193, 20607, 1076682));
    }

    /**
     * Appends two rows, medical then paramedical. Each row pairs a title string, a subtitle string
     * and an icon drawable resource id.
     */
    void insertGujaratData() {
        GUJARAT_BOARD.add(new HomeBoardModel(R.string.medical,
                R.string.medical_sub,
                R.drawable.ic_medical));

        GUJARAT_BOARD.add(new HomeBoardModel(R.string.paramedical,
                R.string.paramedical_sub,
                R.drawable.ic_paramedical));
    }

    /**
     * Appends four entries in the order shown. The list order is the order readers of ALL_INDIA
     * receive them.
     */
    void insertAllIndiaData() {
        ALL_INDIA.add(new HomeBoardModel(R.string.mcc,
                R.string.mcc_sub,
                R.drawable.ic_neet));
        // Passes 0 in the subtitle slot instead of a string resource id. Android treats 0 as no
        // resource, so code that reads this field has to check for 0 before resolving it.
        ALL_INDIA.add(new HomeBoardModel(R.string.aiims,
                0,
                R.drawable.ic_aiims));
        ALL_INDIA.add(new HomeBoardModel(R.string.jipmer,
                0,
                R.drawable.ic_jipmer));
        ALL_INDIA.add(new HomeBoardModel(R.string.icar,
                R.string.agriculture_sub,
                R.drawable.ic_icarlogo));


    }


}
