/*
 * Splits one line of address text into tokens and tags each token with a hierarchy element based
 * on its position and shape. The constructor runs split and then kaisouDetector, and pairs token i
 * with kaisouList entry i in a DataElement.
 */
package org.dalrozo.jaddress.gremlin;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.dalrozo.jaddress.entity.standard.階層要素;

//漢字の後の数字にタブを入れていない場合
public class TsvData {

	Logger logger = LoggerFactory.getLogger(getClass());

	private Pattern p = Pattern.compile("[０-９]+");
	private Pattern p1 = Pattern.compile("([市|区|郡])(?!\t)");
	private Pattern p2 = Pattern.compile("([^０-９－\t])([０-９])");
	private Pattern p3 = Pattern.compile("([^Ａ-Ｚ－\t])([Ａ-Ｚ])");

	private List<DataElement> list;
	private List<階層要素> kaisouList;

	public TsvData(String text) {
		String[] data = split(text);
		int length = data.length;
		kaisouDetector(data , length);

		list = new ArrayList<>();
		for(int i=0 ; i < length ; i++) {
			list.add(new DataElement(i,data[i] ,kaisouList.get(i) , i));
		}
	}

	public List<DataElement> getData(){
		return list;
	}

	public void debugPrint() {

		list.forEach(e->System.out.println(e.print()));
	}
	/**
	 * For example, X 東京都 千代田区千代田１－１ gives X, 東京都, 千代田区, 千代田, １, １. Tabs are inserted only after
	 * the first 市, 区 or 郡 and before full-width digits or capitals.
	 */
	private String[] split(String line) {
		line = line.replaceAll("[ |　]+", "\t");
		line = line.replaceAll("\t+", "\t");
		line = p1.matcher(line).replaceFirst("$1\t");
		line = p2.matcher(line).replaceAll("$1\t$2");
		line = p3.matcher(line).replaceAll("$1\t$2");
		return line.split("\t|－");
	}

	/**
	 * Each iteration adds exactly one entry, so add(i, ...) appends. For the tokens X, 東京都, 千代田区,
	 * 千代田, １, １ the tags are dummy suffix, 都道府県, 東京23区, 町または大字, 丁目, 地番.
	 */
	private void kaisouDetector(String[] data , int length) {
		kaisouList = new ArrayList<>();
		kaisouList.add(0, 階層要素.ダミーサフィックス);
		for(int i=1;i<length;i++) {
			try {
				String val = data[i];
				if(i==1) {
					kaisouList.add(i, 階層要素.都道府県);
					continue;
				}
				if(i==2) {
					if(val.endsWith("市")) {
						kaisouList.add(i, 階層要素.市);
						continue;
					}
					if(val.endsWith("区")) {
						kaisouList.add(i,階層要素.東京23区);
						continue;
					}
					if(val.endsWith("郡")) {
						kaisouList.add(i,階層要素.群);
						continue;
					}
				}
				if(i==3 && val.endsWith("区")) {
					kaisouList.add(i, 階層要素.区);
					continue;
				}
				boolean isNumBlock = p.matcher(data[i]).matches();
				if(i >= 3 && i <= 7 ) {
					// A text token followed by a number block becomes 町または大字, at most once; the
					// length check keeps data[i+1] in range.
					if(length > i+1 && p.matcher(data[i+1]).matches() && !isNumBlock && !kaisouList.contains(階層要素.町または大字) ) {
						kaisouList.add(i, 階層要素.町または大字);
						continue;
					}else if(isNumBlock) {
						if(!kaisouList.contains(階層要素.丁目)) {
							kaisouList.add(i, 階層要素.丁目);
							continue;
						}else if(!kaisouList.contains(階層要素.地番)) {
							kaisouList.add(i, 階層要素.地番);
							continue;
						}else if(!kaisouList.contains(階層要素.支号)) {
							kaisouList.add(i, 階層要素.支号);
							continue;
						}
					}
				}
				// From the seventh token on, text ending in 方 is 方書き and other text is 建物; a
				// number ending in 棟 is 棟, and a plain number is 部屋番号 only after a 建物.
				if(i >= 6) {
					// A number with the wing character, e.g. "１棟", counts as a number block here.
					boolean isWing = val.endsWith("棟") && p.matcher(val.substring(0, val.length() - 1)).matches();
					if(!isNumBlock && !isWing) {
						if(val.endsWith("方")) {
							kaisouList.add(i, 階層要素.方書き);
							continue;
						}else {
							kaisouList.add(i, 階層要素.建物);
							continue;
						}
					}else{
						if(val.endsWith("棟")) {
							kaisouList.add(i, 階層要素.棟);
							continue;
						}
						if(kaisouList.contains(階層要素.建物)) {
							kaisouList.add(i, 階層要素.部屋番号);
							continue;
						}
					}
				}
				kaisouList.add(i, 階層要素.ダミーサフィックス);
			}catch(IndexOutOfBoundsException e) {
				e.printStackTrace();
				throw e;
			}
		}
	}
}
