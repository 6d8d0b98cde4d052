-- The address table read by SqliteReader and JyuusyoJPDao (~/jyuusyojp/zenkoku.sqlite3), with a
-- few sample rows. Make the database with:
--   sqlite3 ~/jyuusyojp/zenkoku.sqlite3 < src/main/resources/zenkoku.sql
DROP TABLE IF EXISTS ad_address;
CREATE TABLE ad_address (
	id INTEGER PRIMARY KEY,
	ken_id INTEGER NOT NULL,
	city_id INTEGER NOT NULL,
	town_id INTEGER NOT NULL,
	zip TEXT NOT NULL,
	office_flg INTEGER NOT NULL DEFAULT 0,
	delete_flg INTEGER NOT NULL DEFAULT 0,
	ken_name TEXT,
	ken_furi TEXT,
	city_name TEXT,
	city_furi TEXT,
	town_name TEXT,
	town_furi TEXT,
	town_memo TEXT,
	kyoto_street TEXT,
	block_name TEXT,
	block_furi TEXT,
	memo TEXT,
	office_name TEXT,
	office_furi TEXT,
	office_address TEXT,
	new_id TEXT
);
INSERT INTO ad_address (id, ken_id, city_id, town_id, zip, office_flg, delete_flg, ken_name, ken_furi, city_name, city_furi, town_name, town_furi, town_memo, kyoto_street, block_name, block_furi, memo, office_name, office_furi, office_address, new_id) VALUES
(1, 1, 1102, 1102113, '0600811', 0, 0, '北海道', 'ホッカイドウ', '札幌市北区', 'サッポロシキタク', '北十一条西', 'キタ11ジョウニシ', '', '', '１丁目', '1チョウメ', '', '', '', '', ''),
(2, 1, 1102, 1102114, '0600811', 0, 0, '北海道', 'ホッカイドウ', '札幌市北区', 'サッポロシキタク', '北十一条西', 'キタ11ジョウニシ', '', '', '２丁目', '2チョウメ', '', '', '', '', ''),
(3, 27, 27128, 27128062, '5420082', 0, 0, '大阪府', 'オオサカフ', '大阪市中央区', 'オオサカシチュウオウク', '島之内', 'シマノウチ', '', '', '', '', '', '', '', '', ''),
(4, 27, 27210, 27210041, '5730084', 0, 0, '大阪府', 'オオサカフ', '枚方市', 'ヒラカタシ', '香里ケ丘', 'コウリガオカ', '', '', '', '', '', '', '', '', ''),
(5, 27, 27128, 27128026, '5410056', 0, 0, '大阪府', 'オオサカフ', '大阪市中央区', 'オオサカシチュウオウク', '久太郎町', 'キュウタロウマチ', '', '', '', '', '', '', '', '', '');

-- The zip dictionary read by ZipBasedAddressDao, in the form of Japan Post's KEN_ALL.CSV: zip without
-- hyphen, and its flag columns 一町域が二以上の郵便番号で表される to 変更理由 as 0/1 or the KEN_ALL digit.
DROP TABLE IF EXISTS zip_based_address;
CREATE TABLE zip_based_address (
	id INTEGER PRIMARY KEY,
	zip TEXT NOT NULL,
	ken_name TEXT,
	ken_furi TEXT,
	city_name TEXT,
	city_furi TEXT,
	town_name TEXT,
	town_memo TEXT,
	memo TEXT,
	has_town INTEGER NOT NULL DEFAULT 1,
	一町域が二以上の郵便番号で表される INTEGER NOT NULL DEFAULT 0,
	小字毎に番地が起番されている町域 INTEGER NOT NULL DEFAULT 0,
	丁目を有する町域 INTEGER NOT NULL DEFAULT 0,
	一つの郵便番号で二以上の町域 INTEGER NOT NULL DEFAULT 0,
	更新or削除 INTEGER NOT NULL DEFAULT 0,
	変更理由 INTEGER NOT NULL DEFAULT 0,
	町名無し次に番地が来る INTEGER NOT NULL DEFAULT 0,
	補正辞書データ INTEGER NOT NULL DEFAULT 0
);
INSERT INTO zip_based_address (id, zip, ken_name, ken_furi, city_name, city_furi, town_name, town_memo, memo, has_town, 一町域が二以上の郵便番号で表される, 小字毎に番地が起番されている町域, 丁目を有する町域, 一つの郵便番号で二以上の町域, 更新or削除, 変更理由, 町名無し次に番地が来る, 補正辞書データ) VALUES
(1, '5420082', '大阪府', 'ｵｵｻｶﾌ', '大阪市中央区', 'ｵｵｻｶｼﾁｭｳｵｳｸ', '島之内', '', '', 1, 0, 0, 1, 0, 0, 0, 0, 0),
(2, '5730084', '大阪府', 'ｵｵｻｶﾌ', '枚方市', 'ﾋﾗｶﾀｼ', '香里ケ丘', '', '', 1, 0, 0, 1, 0, 0, 0, 0, 0),
(3, '5410056', '大阪府', 'ｵｵｻｶﾌ', '大阪市中央区', 'ｵｵｻｶｼﾁｭｳｵｳｸ', '久太郎町', '', '', 1, 0, 0, 1, 0, 0, 0, 0, 0),
(4, '0600811', '北海道', 'ﾎｯｶｲﾄﾞｳ', '札幌市北区', 'ｻｯﾎﾟﾛｼｷﾀｸ', '北十一条西', '', '', 1, 0, 0, 1, 0, 0, 0, 0, 0),
(5, '1000001', '東京都', 'ﾄｳｷｮｳﾄ', '千代田区', 'ﾁﾖﾀﾞｸ', '千代田', '', '', 1, 0, 0, 0, 0, 0, 0, 0, 0);
