/*
 * Turns one tab-separated line (zip, address, optional building column) into a flat map from Field
 * names to strings. The constructor runs parse, which stores the raw columns and then calls
 * address1 and, when a third column exists, manshon1. Both write through add, so a later value for
 * the same field replaces an earlier one. Tokens that fit no expected shape are printed with the
 * id, and some shapes throw IllegalArgumentException.
 */
package org.dalrozo.jaddress.elaticesearch;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RequestData {
	
	public String id;
	public Map<String,String> map;

	/**
	 * Group 1 is the text before the first run of full-width digits and full-width hyphens, and
	 * group 2 is that run: 梅田１－２－３ gives 梅田 and １－２－３.
	 */
	private Pattern pattern = Pattern.compile("([^０-９－]+)([０-９－]+)");
	/**
	 * Greedy, so the split falls after the last 市 or 郡 that still has text after it: 大阪市北区 gives
	 * 大阪市 and 北区.
	 */
	private Pattern pattern2 = Pattern.compile("(.+[市郡])(.+)");
	private final String SPACE = " +|　+";
	
	enum Field{
		text,zip,address,
		manshon,
		
		todoufuken,shikutyousongun,kutyouson,
		mati,tyoume,banti,gou,
		tatemono,tou,heyabangou;
		
		public String keyword() {
			return name() + ".keyword";
		}
	}
	
	public RequestData(int id,String text) {
		
		this.id = String.valueOf(id);
		parse(text);
	}

	/**
	 * The address column is required: a line without a tab makes split[1] throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private void parse(String text) {
		map = new HashMap<>();
		String[] split =text.split("\t");
		add(Field.text,text);
		add(Field.zip,split[0]);
		add(Field.address,split[1]);
		address1();
		if( split.length == 3) {
			add(Field.manshon,split[2]);
			manshon1();
		}
	}
	
	/**
	 * The address needs at least three space-separated tokens, since split[1] and split[2] are
	 * read without a length check.
	 */
	private void address1() {
		String val = map.get(Field.address.name());
		String[] split = val.split(SPACE);
		if( split[0].endsWith("府")) {
			add(Field.todoufuken,split[0]);
		} else {
			System.out.println(id + ":"+split[0]); 
		}
		// Drops a repeat of the municipality token from the third token before that token is
		// matched against pattern.
		if( split[2].contains(split[1])) {
			split[2] = split[2].replace( split[1], "");
		}
		if( split[1].endsWith("市")) {
			add(Field.shikutyousongun, split[1]);
		} else {
			Matcher ma = pattern2.matcher(split[1]);
			if( ma.find()) {
				if( ma.groupCount() == 2) {
					add(Field.shikutyousongun, ma.group(1));
					add(Field.kutyouson,ma.group(2));
				} else {
					System.out.println(id + ":E1:"+split[1]);
				}
			}else {
				if( split[1].endsWith("郡")) {
					add(Field.shikutyousongun, split[1]);
				} else {
					// A name with no 市 or 郡 is looked up in getShikutyousongun, which throws for
					// any name outside its fixed table.
					add(Field.shikutyousongun, getShikutyousongun(split[1]));
					add(Field.kutyouson,split[1]);
				}
				
			}
		}
		Matcher ma = pattern.matcher(split[2]);
		if( ma.find()) {
			if( ma.groupCount() ==2 ) {
				add(Field.mati, ma.group(1));
				tyoumeSpliter(ma.group(2));
			} else {
				System.out.println(id + ":E2:"+ma.group(1));
			}
		} else {
			// When the third token has no digits, the fourth token supplies the numbers, and the
			// two tokens are joined into mati.
			String fourth = split.length > 3 ? split[3] : "";
			ma = pattern.matcher(fourth);
			if( ma.find()) {
				if( ma.groupCount() == 2) {
					add(Field.mati, split[2] + ma.group(1));
					tyoumeSpliter(ma.group(2));
				}else {
					System.out.println(id+":E3:"+ma.group(1));
				}
			}else {
				System.out.println(id+":E4:"+fourth);
			}
		}
	}
	
	/**
	 * The number of parts between full-width hyphens picks the fields: １－２－３ gives tyoume １, banti
	 * ２ and gou ３, and a single part goes only to banti. split drops trailing empty parts, so １－２－
	 * counts as two.
	 */
	private void tyoumeSpliter(String val) {
		String[] tmp2 = val.split("－");
		switch (tmp2.length) {
		case 1:
			add(Field.banti,tmp2[0]);
			break;
		case 2:
			add(Field.tyoume,tmp2[0]);
			add(Field.banti,tmp2[1]);
			break;
		case 3:
			add(Field.tyoume,tmp2[0]);
			add(Field.banti,tmp2[1]);
			add(Field.gou,tmp2[2]);
			break;
		case 4:
			add(Field.tyoume,tmp2[0]);
			add(Field.banti,tmp2[1]);
			add(Field.gou,tmp2[2]);
			add(Field.heyabangou,tmp2[3]);
			break;
		case 5:
			add(Field.tyoume,tmp2[0]);
			add(Field.banti,tmp2[1]);
			add(Field.gou,tmp2[2]);
			add(Field.tou,tmp2[3]);
			add(Field.heyabangou,tmp2[4]);
			break;
		default:
			System.out.println(id +":E5:"+val);
			throw new IllegalArgumentException("Unexpected value: " + tmp2.length);
		}
		
	}
	
	/**
	 * The last token becomes heyabangou and the tokens before it, rejoined with half-width spaces,
	 * become tatemono. This runs after address1, so it overwrites any heyabangou that
	 * tyoumeSpliter set.
	 */
	private void manshon1() {
		String val = map.get(Field.manshon.name());
		String[] wk = val.split(SPACE);
		switch (wk.length) {
		case 1 :
			add(Field.tatemono, val);
			break;
		case 2 :
			add(Field.tatemono, wk[0]);
			add(Field.heyabangou, wk[1]);
			break;
		case 3 :
			add(Field.tatemono, wk[0] +" " + wk[1]);
			add(Field.heyabangou, wk[2]);
			break;
		case 4 :
			add(Field.tatemono, wk[0]+" "+wk[1]+" "+wk[2]);
			add(Field.heyabangou, wk[3]);
			break;

		default:
			System.out.println(id + ":E6:"+val);
			throw new IllegalArgumentException("Unexpected value: " + val);
		}
		
	}

	private void add(Field field,String value) {
		map.put(field.name(), value);
	}

	private String getShikutyousongun(String val) {
		
		if( val.equals("堺区")) {
			return "堺市";
		}
		if( val.equals("城東区")) {
			return "大阪市";
		}
		if( val.equals("生野区")) {
			return "大阪市";
		}
		if(val.equals("忠岡町")) {
			return "泉北郡";
		}
		if(val.equals("浪速区")) {
			return "大阪市";
		}
		throw new IllegalArgumentException("Unexpected value: " + val);
	}
	
}
