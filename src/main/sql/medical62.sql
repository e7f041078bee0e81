-- Bundled database for the Gujarat medical / paramedical admission guide (com.galtedex).
-- Built with: sqlite3 -bail target/assets/databases/medical62.s3db < src/main/sql/medical62.sql
-- All rows below are invented sample data (names, numbers, addresses, phones, URLs).
-- Boards: Constant.BOARD 'NEET' = medical, 'HSC' = paramedical.
-- Closing values: 99999 = vacant ("Vac."), -5 = seat not available ("SNA"), NULL or '' = "-".

CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

CREATE TABLE MST_AppVersion (AppVersionID INTEGER PRIMARY KEY, AppVersion INTEGER);
INSERT INTO MST_AppVersion VALUES (1, 61);

CREATE TABLE MST_CollegeType (CollegeTypeID INTEGER PRIMARY KEY, CollegeTypeName TEXT);
INSERT INTO MST_CollegeType VALUES (1, 'Gov.'), (2, 'SFI');

-- BranchID 1 = MBBS and 2 = BDS (College_Detail uses the medical closing title for them).
CREATE TABLE INS_Branch (BranchID INTEGER PRIMARY KEY, BranchName TEXT, BranchShortName TEXT, DegreeName TEXT, Board TEXT, Sequence INTEGER);
INSERT INTO INS_Branch VALUES
(1, 'Medical', 'MBBS', 'MBBS', 'NEET', 1),
(2, 'Dental', 'BDS', 'BDS', 'NEET', 2),
(3, 'Ayurveda', 'BAMS', 'BAMS', 'NEET', 3),
(4, 'Homoeopathy', 'BHMS', 'BHMS', 'NEET', 4),
(5, 'Nursing', 'Nursing', 'B.Sc. Nursing', 'HSC', 5),
(6, 'Physiotherapy', 'Physiotherapy', 'BPT', 'HSC', 6),
(7, 'Optometry', 'Optometry', 'B.Optom.', 'HSC', 7);

CREATE TABLE MST_University (UniversityID INTEGER PRIMARY KEY, UniversityName TEXT);
INSERT INTO MST_University VALUES
(1, 'Gujarat University, Ahmedabad'),
(2, 'Veer Narmad South Gujarat University, Surat'),
(3, 'Maharaja Sayajirao University of Baroda, Vadodara'),
(4, 'Saurashtra University, Rajkot'),
(5, 'Gujarat Ayurved University, Jamnagar'),
(6, 'Maharaja Krishnakumarsinhji Bhavnagar University, Bhavnagar');

-- CollegeID 1-11: NEET (1-5 MBBS, 6-7 BDS, 8-9 BAMS, 10-11 BHMS); 12-18: HSC (12-14 Nursing, 15-16 Physiotherapy, 17-18 Optometry).
-- CollegeTypeID 1 = Gov. (no MQ/NRI seats), 2 = SFI. College 11 has no contact details, code or university.
CREATE TABLE INS_College (
  CollegeID INTEGER PRIMARY KEY, CollegeName TEXT, CollegeShortName TEXT, CollegeCode TEXT,
  BranchID INTEGER, UniversityID INTEGER, Address TEXT, Phone TEXT, Mobile TEXT, Website TEXT, Email TEXT,
  Fees TEXT, FeesMQ TEXT, FeesNRI TEXT,
  Intake INTEGER, Intake_AIQ INTEGER, Intake_Open INTEGER, Intake_SEBC INTEGER, Intake_EWS INTEGER,
  Intake_SC INTEGER, Intake_ST INTEGER, Intake_MQ INTEGER, Intake_NRI INTEGER,
  CollegeTypeID INTEGER);
INSERT INTO INS_College VALUES
(1, 'Government Medical College, Ahmedabad', 'GMC Ahmedabad', '101', 1, 1, 'Civil Hospital Campus, Asarwa, Ahmedabad - 380016', '079-5550 1010', '+91-55555 10101', 'www.gmc-ahmedabad.example.org', 'dean@gmc-ahmedabad.example.org', '25000', NULL, NULL, 250, 38, 85, 56, 23, 15, 33, NULL, NULL, 1),
(2, 'Government Medical College, Surat', 'GMC Surat', '102', 1, 2, 'Majura Gate, Ring Road, Surat - 395001', '0261-555 1020', '+91-55555 10202', 'www.gmc-surat.example.org', 'dean@gmc-surat.example.org', '25000', NULL, NULL, 200, 30, 68, 46, 17, 12, 27, NULL, NULL, 1),
(3, 'Government Medical College, Bhavnagar', 'GMC Bhavnagar', '103', 1, 6, 'Sir T. Hospital Road, Bhavnagar - 364001', '0278-555 1030', '+91-55555 10303', 'www.gmc-bhavnagar.example.org', 'dean@gmc-bhavnagar.example.org', '25000', NULL, NULL, 150, 23, 51, 34, 13, 9, 20, NULL, NULL, 1),
(4, 'Sardar Patel Medical Institute, Vadodara', 'SPMI Vadodara', '104', 1, 3, 'Gotri Road, Vadodara - 390021', '0265-555 1040', '+91-55555 10404', 'www.spmi-vadodara.example.org', 'admission@spmi-vadodara.example.org', '650000', '1700000', 'USD 25000', 150, NULL, 54, 30, 11, 8, 10, 15, 22, 2),
(5, 'Saurashtra Institute of Medical Sciences, Rajkot', 'SIMS Rajkot', '105', 1, 4, 'Kalavad Road, Rajkot - 360005', '0281-555 1050', '+91-55555 10505', 'www.sims-rajkot.example.org', 'info@sims-rajkot.example.org', '690000', '1800000', 'USD 26000', 150, NULL, 54, 30, 11, 8, 10, 15, 22, 2),
(6, 'Government Dental College, Ahmedabad', 'GDC Ahmedabad', '201', 2, 1, 'Civil Hospital Campus, Asarwa, Ahmedabad - 380016', '079-5550 2010', '+91-55555 20101', 'www.gdc-ahmedabad.example.org', 'dean@gdc-ahmedabad.example.org', '15000', NULL, NULL, 100, 15, 34, 23, 9, 6, 13, NULL, NULL, 1),
(7, 'Narmada Dental College, Surat', 'NDC Surat', '202', 2, 2, 'Piplod, Surat - 395007', '0261-555 2020', '+91-55555 20202', 'www.ndc-surat.example.org', 'info@ndc-surat.example.org', '275000', '550000', 'USD 12000', 100, NULL, 36, 20, 8, 5, 6, 10, 15, 2),
(8, 'Government Ayurved College, Jamnagar', 'GAC Jamnagar', '301', 3, 5, 'Chanakya Bhavan, Jamnagar - 361008', '0288-555 3010', '+91-55555 30101', 'www.gac-jamnagar.example.org', 'principal@gac-jamnagar.example.org', '12000', NULL, NULL, 100, 15, 34, 23, 9, 6, 13, NULL, NULL, 1),
(9, 'Shree Ayurved College, Vadodara', 'SAC Vadodara', '302', 3, 3, 'Waghodia Road, Vadodara - 390019', '0265-555 3020', '+91-55555 30202', 'www.sac-vadodara.example.org', 'info@sac-vadodara.example.org', '240000', '420000', NULL, 60, NULL, 22, 12, 5, 3, 3, 15, NULL, 2),
(10, 'Government Homoeopathic Medical College, Rajkot', 'GHMC Rajkot', '401', 4, 4, 'Jamnagar Road, Rajkot - 360006', '0281-555 4010', '+91-55555 40101', 'www.ghmc-rajkot.example.org', 'principal@ghmc-rajkot.example.org', '12000', NULL, NULL, 60, 9, 20, 14, 6, 4, 7, NULL, NULL, 1),
(11, 'Surat Homoeopathic Medical College', 'SHMC Surat', NULL, 4, NULL, 'Adajan, Surat - 395009', NULL, NULL, NULL, NULL, '180000', '300000', NULL, 60, NULL, 22, 12, 5, 3, 3, 15, NULL, 2),
(12, 'Government College of Nursing, Ahmedabad', 'GCN Ahmedabad', '501', 5, 1, 'Civil Hospital Campus, Asarwa, Ahmedabad - 380016', '079-5550 5010', '+91-55555 50101', 'www.gcn-ahmedabad.example.org', 'principal@gcn-ahmedabad.example.org', '7500', NULL, NULL, 60, NULL, 27, 16, 6, 4, 7, NULL, NULL, 1),
(13, 'Sanjivani College of Nursing, Rajkot', 'Sanjivani Nursing Rajkot', '502', 5, 4, 'University Road, Rajkot - 360005', '0281-555 5020', '+91-55555 50202', 'www.sanjivani-nursing.example.org', 'info@sanjivani-nursing.example.org', '85000', '150000', NULL, 60, NULL, 21, 12, 5, 3, 4, 15, NULL, 2),
(14, 'Navjivan College of Nursing, Surat', 'Navjivan Nursing Surat', '503', 5, 2, 'Athwa Lines, Surat - 395001', '0261-555 5030', '+91-55555 50303', 'www.navjivan-nursing.example.org', 'info@navjivan-nursing.example.org', '80000', '140000', NULL, 50, NULL, 18, 10, 4, 3, 3, 12, NULL, 2),
(15, 'Government Physiotherapy College, Vadodara', 'GPC Vadodara', '601', 6, 3, 'SSG Hospital Campus, Vadodara - 390001', '0265-555 6010', '+91-55555 60101', 'www.gpc-vadodara.example.org', 'principal@gpc-vadodara.example.org', '15000', NULL, NULL, 40, NULL, 18, 11, 4, 3, 4, NULL, NULL, 1),
(16, 'Sahyog College of Physiotherapy, Bhavnagar', 'Sahyog Physio Bhavnagar', '602', 6, 6, 'Waghawadi Road, Bhavnagar - 364002', '0278-555 6020', '+91-55555 60202', 'www.sahyog-physio.example.org', 'info@sahyog-physio.example.org', '120000', '200000', NULL, 40, NULL, 14, 8, 3, 2, 3, 10, NULL, 2),
(17, 'Institute of Optometry, Jamnagar', 'IO Jamnagar', '701', 7, 5, 'Guru Gobindsinh Hospital Campus, Jamnagar - 361008', '0288-555 7010', '+91-55555 70101', 'www.io-jamnagar.example.org', 'principal@io-jamnagar.example.org', '10000', NULL, NULL, 30, NULL, 14, 8, 3, 2, 3, NULL, NULL, 1),
(18, 'Drishti College of Optometry, Surat', 'Drishti Optometry Surat', '702', 7, 2, 'Ghod Dod Road, Surat - 395007', '0261-555 7020', '+91-55555 70202', 'www.drishti-optometry.example.org', 'info@drishti-optometry.example.org', '70000', '120000', NULL, 30, NULL, 11, 6, 2, 2, 2, 7, NULL, 2);

-- BoardID 1-3: HSC merit lists (merit no.); 4/5: NEET state merit no. round 1/2; 6/8: NEET marks round 1/2;
-- 9/12: All India Rank round 1/2. BoardNameSystem is appended to the college short name in cutoff results.
CREATE TABLE MST_Board (BoardID INTEGER PRIMARY KEY, BoardName TEXT, BoardShortName TEXT, BoardNameSystem TEXT, Sequence INTEGER);
INSERT INTO MST_Board VALUES
(1, 'Gujarat Board', 'GB', NULL, 1),
(2, 'Central Board of Secondary Education', 'CBSE', 'CBSE', 2),
(3, 'Indian School Certificate Examinations', 'ISCE', 'ISCE', 3),
(4, 'Merit No. - Round 1', 'Merit R1', '', 4),
(5, 'Merit No. - Round 2', 'Merit R2', 'R2', 5),
(6, 'NEET Marks - Round 1', 'Marks R1', NULL, 6),
(8, 'NEET Marks - Round 2', 'Marks R2', 'R2', 7),
(9, 'All India Rank - Round 1', 'AIR R1', '', 8),
(12, 'All India Rank - Round 2', 'AIR R2', 'R2', 9);

-- Closing values per college and board. Merit numbers and ranks: lower is better; NEET marks: higher is better.
-- EBCClosing holds the EWS closing.
CREATE TABLE INS_Cutoff (CutoffID INTEGER PRIMARY KEY, CollegeID INTEGER, BranchID INTEGER, BoardID INTEGER,
  OPENClosing INTEGER, SEBCClosing INTEGER, SCClosing INTEGER, STClosing INTEGER, EBCClosing INTEGER);
INSERT INTO INS_Cutoff VALUES
(1, 1, 1, 4, 850, 2150, 3600, 9800, 1250),
(2, 1, 1, 6, 640, 615, 590, 540, 630),
(3, 1, 1, 9, 9500, 26000, 41000, 98000, 14000),
(4, 2, 1, 4, 1350, 2900, 4300, 11200, 1800),
(5, 2, 1, 5, 1420, 3050, 4500, 11900, 1900),
(6, 2, 1, 6, 628, 605, 580, 528, 620),
(7, 2, 1, 8, 626, 603, 577, 522, 618),
(8, 2, 1, 9, 15500, 33500, 49000, 112000, 20500),
(9, 2, 1, 12, 16400, 35200, 51500, 118000, 21600),
(10, 3, 1, 4, 1900, 3600, 5100, -5, 2500),
(11, 3, 1, 6, 615, 594, 568, NULL, 606),
(12, 3, 1, 9, 22500, 41000, 58000, -5, 28500),
(13, 4, 1, 4, 5200, 7800, 10500, 16500, 6400),
(14, 4, 1, 5, 5600, 8300, 11200, 17400, 6900),
(15, 4, 1, 6, 572, 545, 515, 470, 560),
(16, 4, 1, 8, 566, 540, 508, 462, 555),
(17, 4, 1, 9, 68000, 99000, 132000, 205000, 82000),
(18, 4, 1, 12, 72000, 104000, 139000, 214000, 87000),
(19, 5, 1, 4, 6100, 8900, 12400, 99999, 7300),
(20, 5, 1, 6, 560, 532, 498, 99999, 548),
(21, 5, 1, 9, 79000, 112000, 151000, 99999, 94000),
(22, 6, 2, 4, 6800, 9600, 13500, 21000, 8200),
(23, 6, 2, 5, 7300, 10200, 14600, 22800, 8800),
(24, 6, 2, 6, 552, 525, 488, 440, 540),
(25, 6, 2, 8, 546, 518, 480, 431, 534),
(26, 6, 2, 9, 88000, 121000, 165000, 248000, 105000),
(27, 6, 2, 12, 93000, 128000, 174000, 259000, 111000),
(28, 7, 2, 4, 14500, 19800, 24500, 31000, 16900),
(29, 7, 2, 6, 478, 445, 410, 372, 465),
(30, 7, 2, 9, 176000, 232000, -5, 355000, 201000),
(31, 8, 3, 4, 9800, 13200, 17600, 26500, 11400),
(32, 8, 3, 6, 520, 492, 455, 405, 508),
(33, 8, 3, 9, 122000, 162000, 214000, 305000, 141000),
(34, 9, 3, 4, 21000, 27500, 99999, 99999, 24200),
(35, 9, 3, 6, 432, 398, 99999, 99999, 418),
(36, 9, 3, 9, 242000, 305000, 99999, 99999, 272000),
(37, 10, 4, 4, 12500, 16800, 21500, 30500, 14200),
(38, 10, 4, 6, 498, 468, 432, '', 486),
(39, 10, 4, 9, 152000, 198000, 255000, '', 171000),
(40, 11, 4, 4, 26500, 33800, 39000, 45500, NULL),
(41, 11, 4, 6, 405, 372, 340, 305, NULL),
(42, 11, 4, 9, 296000, 368000, 421000, 489000, NULL),
(43, 12, 5, 1, 1450, 3900, 5200, 8800, 2300),
(44, 12, 5, 2, 210, 520, 690, 1150, 320),
(45, 12, 5, 3, 35, 88, NULL, NULL, 52),
(46, 13, 5, 1, 6800, 10400, 12900, 17200, 8100),
(47, 13, 5, 2, 940, 1420, 1760, 2350, 1120),
(48, 13, 5, 3, 160, 245, NULL, NULL, 195),
(49, 14, 5, 1, 8200, 12100, 14800, 99999, 9600),
(50, 14, 5, 2, 1130, 1650, 2020, 99999, 1310),
(51, 14, 5, 3, 190, 290, NULL, NULL, 230),
(52, 15, 6, 1, 980, 2700, 3800, 6900, 1600),
(53, 15, 6, 2, 140, 360, 510, 930, 230),
(54, 15, 6, 3, 22, 61, '', '', 38),
(55, 16, 6, 1, 5400, 8600, 10900, 15300, 6700),
(56, 16, 6, 2, 760, 1180, 1490, -5, 920),
(57, 16, 6, 3, 128, 201, NULL, NULL, 158),
(58, 17, 7, 1, 3900, 7600, 9800, 14200, 5100),
(59, 17, 7, 2, 540, 1040, 1350, 1930, 700),
(60, 17, 7, 3, 92, 176, NULL, NULL, 120),
(61, 18, 7, 1, 11800, 16400, 19200, 24600, 13500),
(62, 18, 7, 2, 1620, 2230, 2610, 3320, 1850),
(63, 18, 7, 3, 275, 380, NULL, NULL, 315);

CREATE TABLE MST_Round (RoundID INTEGER PRIMARY KEY, Round TEXT);
INSERT INTO MST_Round VALUES (1, 'Round 1'), (2, 'Round 2'), (3, 'Round 3');

-- Round-wise closing for the last board (by MST_Board.Sequence) of college 1 (board 9), college 2 (board 12),
-- colleges 3 and 5 (board 9, one round) and college 12 (board 3), and for college 1's first board (4); the
-- last round matches INS_Cutoff.
CREATE TABLE INS_RoundwiseCutoff (RoundwiseCutoffID INTEGER PRIMARY KEY, CollegeID INTEGER, BoardID INTEGER, RoundID INTEGER,
  OPENClosing INTEGER, SEBCClosing INTEGER, SCClosing INTEGER, STClosing INTEGER, EBCClosing INTEGER);
INSERT INTO INS_RoundwiseCutoff VALUES
(1, 1, 9, 1, 8200, 23500, 37800, 91000, 12600),
(2, 1, 9, 2, 9100, 25200, 40100, 96000, 13500),
(3, 1, 9, 3, 9500, 26000, 41000, 98000, 14000),
(4, 2, 12, 1, 15800, 34100, 50200, 115000, 21000),
(5, 2, 12, 2, 16400, 35200, 51500, 118000, 21600),
(8, 3, 9, 1, 22500, 41000, 58000, -5, 28500),
(9, 5, 9, 1, 79000, 112000, 151000, 99999, 94000),
(6, 12, 3, 1, 28, 74, NULL, NULL, 45),
(7, 12, 3, 2, 35, 88, NULL, NULL, 52),
(10, 1, 4, 1, 780, 2050, 3450, 9400, 1180),
(11, 1, 4, 2, 850, 2150, 3600, 9800, 1250);

CREATE TABLE INS_Intake (IntakeID INTEGER PRIMARY KEY, CollegeID INTEGER, BranchID INTEGER, Intake INTEGER);

CREATE TABLE LOC_District (DistrictID INTEGER PRIMARY KEY, DistrictName TEXT);
INSERT INTO LOC_District VALUES (1, 'Ahmedabad'), (2, 'Surat'), (3, 'Vadodara'), (4, 'Rajkot'), (5, 'Bhavnagar'), (6, 'Jamnagar');

CREATE TABLE LOC_City (CityID INTEGER PRIMARY KEY, CityName TEXT, DistrictID INTEGER);
INSERT INTO LOC_City VALUES (1, 'Ahmedabad', 1), (2, 'Surat', 2), (3, 'Vadodara', 3), (4, 'Rajkot', 4), (5, 'Bhavnagar', 5), (6, 'Jamnagar', 6);

-- CollegeID -99 = help centre not linked to a college.
CREATE TABLE HelpCenter (HelpCenterID INTEGER PRIMARY KEY, HelpCenterName TEXT, Address TEXT, City TEXT, Board TEXT, CollegeID INTEGER);
INSERT INTO HelpCenter VALUES
(1, 'Government Medical College, Ahmedabad', 'Civil Hospital Campus, Asarwa, Ahmedabad - 380016', 'Ahmedabad', 'NEET', 1),
(2, 'Admission Help Centre, Navrangpura', 'Near Gujarat University, Navrangpura, Ahmedabad - 380009', 'Ahmedabad', 'NEET', -99),
(3, 'Government Medical College, Surat', 'Majura Gate, Ring Road, Surat - 395001', 'Surat', 'NEET', 2),
(4, 'Admission Help Centre, Sayajigunj', 'Opp. Railway Station, Sayajigunj, Vadodara - 390020', 'Vadodara', 'NEET', -99),
(5, 'Government College of Nursing, Ahmedabad', 'Civil Hospital Campus, Asarwa, Ahmedabad - 380016', 'Ahmedabad', 'HSC', 12),
(6, 'Paramedical Help Centre, Race Course', 'Race Course Road, Rajkot - 360001', 'Rajkot', 'HSC', -99),
(7, 'Sanjivani College of Nursing, Rajkot', 'University Road, Rajkot - 360005', 'Rajkot', 'HSC', 13),
(8, 'Paramedical Help Centre, Alkapuri', 'R.C. Dutt Road, Alkapuri, Vadodara - 390007', 'Vadodara', 'HSC', -99);

-- Bank branches that accept the admission fee: NEET (HDFC Bank) and HSC (Axis Bank).
CREATE TABLE BankBranch (BankBranchID INTEGER PRIMARY KEY, BranchName TEXT, Address TEXT, Phone TEXT, City TEXT, Board TEXT);
INSERT INTO BankBranch VALUES
(1, 'Navrangpura Branch', 'Stadium Road, Navrangpura, Ahmedabad - 380009', '079-5551 0001', 'Ahmedabad', 'NEET'),
(2, 'Maninagar Branch', 'Jawahar Chowk, Maninagar, Ahmedabad - 380008', '079-5551 0002', 'Ahmedabad', 'NEET'),
(3, 'Satellite Branch', 'Jodhpur Cross Road, Satellite, Ahmedabad - 380015', '079-5551 0003', 'Ahmedabad', 'NEET'),
(4, 'Athwa Lines Branch', 'Athwa Lines, Surat - 395001', '0261-555 0004', 'Surat', 'NEET'),
(5, 'Adajan Branch', 'Honey Park Road, Adajan, Surat - 395009', '0261-555 0005', 'Surat', 'NEET'),
(6, 'Alkapuri Branch', 'R.C. Dutt Road, Alkapuri, Vadodara - 390007', '0265-555 0006', 'Vadodara', 'NEET'),
(7, 'Kalavad Road Branch', 'Kalavad Road, Rajkot - 360005', '0281-555 0007', 'Rajkot', 'NEET'),
(8, 'Yagnik Road Branch', 'Yagnik Road, Rajkot - 360001', '0281-555 0008', 'Rajkot', 'NEET'),
(9, 'Waghawadi Road Branch', 'Waghawadi Road, Bhavnagar - 364002', '0278-555 0009', 'Bhavnagar', 'NEET'),
(10, 'Ranjit Sagar Road Branch', 'Ranjit Sagar Road, Jamnagar - 361005', '0288-555 0010', 'Jamnagar', 'NEET'),
(11, 'C.G. Road Branch', 'C.G. Road, Ellisbridge, Ahmedabad - 380006', '079-5552 0011', 'Ahmedabad', 'HSC'),
(12, 'Vastrapur Branch', 'Vastrapur Lake Road, Ahmedabad - 380054', '079-5552 0012', 'Ahmedabad', 'HSC'),
(13, 'Ghod Dod Road Branch', 'Ghod Dod Road, Surat - 395007', '0261-555 0013', 'Surat', 'HSC'),
(14, 'Sayajigunj Branch', 'Sayajigunj, Vadodara - 390020', '0265-555 0014', 'Vadodara', 'HSC'),
(15, 'Manjalpur Branch', 'Manjalpur, Vadodara - 390011', '0265-555 0015', 'Vadodara', 'HSC'),
(16, 'Race Course Branch', 'Race Course Road, Rajkot - 360001', '0281-555 0016', 'Rajkot', 'HSC'),
(17, 'Kalanala Branch', 'Kalanala, Bhavnagar - 364001', '0278-555 0017', 'Bhavnagar', 'HSC');

CREATE TABLE MST_HTML (HTMLID INTEGER PRIMARY KEY, HTMLName TEXT, HTMLValue TEXT);
INSERT INTO MST_HTML VALUES
(1, 'keydates_NEET', '<h3>Key Dates - NEET Medical Admission</h3><ul><li>Online registration: June</li><li>Provisional merit list: July</li><li>Round 1 choice filling and allotment: July - August</li></ul>'),
(2, 'keydates_HSC', '<h3>Key Dates - HSC Paramedical Admission</h3><ul><li>Online registration: June</li><li>Merit list: July</li><li>Round 1 allotment: August</li></ul>'),
(3, 'admissionadvertise_NEET', '<h3>Admission Advertisement - NEET Medical Courses</h3><p>Applications are invited for MBBS, BDS, BAMS and BHMS seats of Gujarat through NEET.</p>'),
(4, 'admissionadvertise_HSC', '<h3>Admission Advertisement - HSC Paramedical Courses</h3><p>Applications are invited for Nursing, Physiotherapy and Optometry seats on the basis of HSC marks.</p>'),
(5, 'aiims', '<h3>AIIMS Admission</h3><p>MBBS seats at AIIMS are filled through NEET and the all India counselling.</p>'),
(6, 'pharmacy', '<h3>Pharmacy Admission</h3><p>B.Pharm and D.Pharm seats are filled through a separate admission committee.</p>'),
(7, 'agriculture', '<h3>Agriculture Admission</h3><p>B.Sc. Agriculture and allied seats of the state agricultural universities.</p>'),
(8, 'scholarship_HSC', '<h3>Scholarship Schemes</h3><p>Students may apply for state and central scholarships after admission.</p>'),
(9, 'bscAdmission', '<h3>B.Sc. Admission</h3><p>B.Sc. seats in science colleges are filled by the universities on merit.</p>'),
(10, 'jipmerHtml', '<h3>JIPMER Admission</h3><p>MBBS seats at JIPMER are filled through NEET and the all India counselling.</p>'),
(11, 'icar', '<h3>ICAR All India Quota</h3><p>Agriculture seats under the ICAR all India quota.</p>'),
(12, 'MBBSBond', '<h3>MBBS Bond</h3><p>Students of government colleges sign a bond to serve in rural areas after MBBS.</p>'),
(13, 'neetIntro', '<h3>NEET Introduction</h3><p>NEET is the national entrance test for medical and dental courses.</p>'),
(14, 'neetschedule', '<h3>NEET Schedule</h3><p>Application in February - March, exam in May, result in June.</p>'),
(15, 'neetRegistration', '<h3>NEET Registration</h3><p>Register online on the official NEET website with photo and signature.</p>'),
(16, 'neetAdmission', '<h3>NEET Admission</h3><p>Admission is given through state quota and all India quota counselling.</p>'),
(17, 'aiimsIntroduction', '<h3>AIIMS Introduction</h3><p>The All India Institutes of Medical Sciences are autonomous medical institutes.</p>'),
(18, 'aiimsAdmission', '<h3>AIIMS Admission Process</h3><p>AIIMS MBBS seats are allotted through the all India counselling.</p>'),
(19, 'aiimsCutoff', '<h3>AIIMS Cutoff</h3><p>Last year closing ranks of AIIMS institutes.</p>'),
(20, 'agricultureIntroduction', '<h3>Agriculture Introduction</h3><p>Courses offered by the state agricultural universities.</p>'),
(21, 'keydates_AGRI', '<h3>Key Dates - Agriculture Admission</h3><ul><li>Online registration: June</li><li>Merit list: July</li></ul>'),
(22, 'agricultureRegistration', '<h3>Agriculture Registration</h3><p>Register online and submit documents at a help centre.</p>'),
(23, 'agricultureAdmission', '<h3>Agriculture Admission Process</h3><p>Seats are allotted on merit in online rounds.</p>'),
(24, 'agricultureSeatMatrix', '<h3>Agriculture Seat Matrix</h3><p>College-wise seats of agriculture courses.</p>'),
(25, 'agricultureCutoff', '<h3>Agriculture Cutoff</h3><p>Last year closing merit of agriculture courses.</p>'),
(26, 'scholarship_NEET', '<h3>Scholarship Schemes - NEET Medical Courses</h3><p>Students of MBBS, BDS, BAMS and BHMS may apply for state and central scholarships after admission.</p>');

CREATE TABLE MST_Website (WebsiteID INTEGER PRIMARY KEY, WebsiteTitle TEXT, WebsiteUrl TEXT, Sequence INTEGER);
INSERT INTO MST_Website VALUES
(1, 'Medical Admission Committee, Gujarat', 'https://www.medadmission.example.gov.in', 1),
(2, 'Paramedical Admission Committee, Gujarat', 'https://www.paramedical.example.gov.in', 2),
(3, 'NEET - National Testing Agency', 'https://neet.example.org', 3),
(4, 'Medical Counselling Committee (All India Quota)', 'https://mcc.example.org', 4),
(5, 'Fee Regulatory Committee, Gujarat', 'https://www.frc.example.gov.in', 5);

-- NEET merit list sample. Names are upper case; row 6 has no AIR.
CREATE TABLE MST_Merit2018 (Merit2018ID INTEGER PRIMARY KEY, UserID TEXT, RollNo TEXT, MeritNo INTEGER, AIR INTEGER,
  NEETMark INTEGER, NEETPR REAL, Name TEXT, Category TEXT, CategoryMeritNo INTEGER);
INSERT INTO MST_Merit2018 VALUES
(1, 'U240101', '3104010101', 12, 1450, 681, 99.9921, 'PATEL AARAV RAJESHKUMAR', 'OPEN', 12),
(2, 'U240102', '3104010102', 48, 5120, 662, 99.9723, 'SHAH DHRUVI MEHULBHAI', 'OPEN', 48),
(3, 'U240103', '3104010103', 215, 14800, 641, 99.9182, 'DESAI KRISH NILESHBHAI', 'SEBC', 61),
(4, 'U240104', '3104010104', 640, 31200, 618, 99.8256, 'JOSHI NIRALI ASHOKBHAI', 'EWS', 98),
(5, 'U240105', '3104010105', 1320, 56300, 596, 99.6854, 'PARMAR VIVEK DINESHBHAI', 'SC', 44),
(6, 'U240106', '3104010106', 2480, NULL, 571, 99.4410, 'VASAVA ANJALI RAMESHBHAI', 'ST', 35),
(7, 'U240107', '3104010107', 3950, 118400, 548, 99.1032, 'MEHTA HEER PARESHBHAI', 'OPEN', 2870),
(8, 'U240108', '3104010108', 5610, 152700, 523, 98.6321, 'RATHOD YASH BHARATBHAI', 'SEBC', 1905),
(9, 'U240109', '3104010109', 7820, 198300, 497, 97.9914, 'TRIVEDI KAVYA HITESHBHAI', 'OPEN', 5630),
(10, 'U240110', '3104010110', 10450, 251600, 468, 97.0207, 'CHAUDHARI PARTH SURESHBHAI', 'SEBC', 3720);

-- Marks to merit number lookup (MeritMarks <= entered marks, highest first).
CREATE TABLE MST_Merit (MeritID INTEGER PRIMARY KEY, MeritMarks REAL, OpenMeritNo INTEGER, CategoryMeritNo INTEGER, Category TEXT, Board TEXT);
INSERT INTO MST_Merit VALUES
(1, 650, 120, 120, 'OPEN', 'NEET'),
(2, 600, 1500, 1500, 'OPEN', 'NEET'),
(3, 550, 4200, 4200, 'OPEN', 'NEET'),
(4, 500, 7800, 7800, 'OPEN', 'NEET'),
(5, 650, 120, 40, 'SEBC', 'NEET'),
(6, 600, 1500, 520, 'SEBC', 'NEET'),
(7, 550, 4200, 1450, 'SEBC', 'NEET'),
(8, 500, 7800, 2700, 'SEBC', 'NEET'),
(9, 95, 150, 150, 'OPEN', 'HSC'),
(10, 90, 900, 900, 'OPEN', 'HSC'),
(11, 85, 2100, 2100, 'OPEN', 'HSC'),
(12, 80, 3900, 3900, 'OPEN', 'HSC'),
(13, 95, 150, 55, 'SEBC', 'HSC'),
(14, 90, 900, 310, 'SEBC', 'HSC'),
(15, 85, 2100, 760, 'SEBC', 'HSC'),
(16, 80, 3900, 1380, 'SEBC', 'HSC');

CREATE TABLE Scholarship (ScholarshipID INTEGER PRIMARY KEY, ScholarshipName TEXT);
INSERT INTO Scholarship VALUES
(1, 'Mukhyamantri Yuva Swavalamban Yojana (MYSY)'),
(2, 'Post Matric Scholarship for SC / ST / SEBC Students');

-- Screen titles and messages. College_Detail applies matching rows in table order, so the general
-- 'CollegeShortName - NEET' row comes before the MBBS / BDS specific 'CollegeShortName - NEET - Medical' row.
CREATE TABLE MST_AppTitle (AppTitleID INTEGER PRIMARY KEY, AppName TEXT, ScreenName TEXT, Title TEXT, SubTitle TEXT, Remarks TEXT);
INSERT INTO MST_AppTitle VALUES
(1, 'Medical Admission Guide', 'Home', 'Gujarat Medical Admission', 'Medical and Paramedical Admission 2025', 'Home screen title'),
(2, 'Medical Admission Guide', 'College Detail', 'CollegeShortName - NEET', 'Closing 2024 (Merit No. / NEET Marks / All India Rank)', 'Closing table title for NEET colleges'),
(3, 'Medical Admission Guide', 'College Detail', 'CollegeShortName - NEET - Medical', 'Closing 2024 - MBBS / BDS (Merit No. / NEET Marks / All India Rank)', 'Closing table title for MBBS and BDS'),
(4, 'Medical Admission Guide', 'College Detail', 'CollegeShortName', 'Closing Merit No. 2024 (Board-wise)', 'Closing table title for HSC colleges'),
(5, 'Medical Admission Guide', 'College Detail', 'FeesMsg', 'Fees are per year, as declared by the fee regulatory committee.', 'Fees note'),
(6, 'Medical Admission Guide', 'College Detail', 'BottomMsgNEET', 'Tap the closing table for round-wise closing. Vac. = seat vacant, SNA = seat not available.', 'NEET bottom note'),
(7, 'Medical Admission Guide', 'College Detail', 'BottomMsgBoard', 'GB = Gujarat Board, CBSE = Central Board, ISCE = ICSE Board. Vac. = seat vacant, SNA = seat not available.', 'HSC bottom note'),
(34, 'Medical Admission Guide', 'Share', 'Share App', 'Gujarat Medical / Paramedical Admission guide: college details, seats, fees and last year closing. Download the free app: https://apps.example.org/medical-admission', 'Share message');

CREATE TABLE MST_Disclaimer (DisclaimerID INTEGER PRIMARY KEY, DisclaimerText TEXT);
INSERT INTO MST_Disclaimer VALUES
(1, '<h3>Disclaimer</h3><p>This app gives information for guidance only. Seats, fees and closing ranks may change every year. Always check the official admission committee website before taking any decision.</p>');

-- Written by the app (favourite merit search); empty in the bundled database.
CREATE TABLE MF_MeritNo (MeritNo INTEGER, CollegeType TEXT, Category TEXT, BoardID INTEGER);

CREATE TABLE MF_Branch (MFBranchID INTEGER PRIMARY KEY, BranchName TEXT);

PRAGMA user_version = 61;
