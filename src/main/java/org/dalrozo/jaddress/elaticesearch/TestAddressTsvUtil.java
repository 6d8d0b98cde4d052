/*
 * Builds and reads expected results for an address test set kept as testAddress.tsv, .expect,
 * .patch and .diff in the main subproject's test resources. createExpects reads each tab-separated
 * input line (zip, address, optional building text) and derives the expected AddressElements in
 * expecteResult with fixed string and regex rules. It writes them as one level:value line per
 * input. getExpectWithPatch pairs input and expect lines by position into TestData, and outputDiff
 * writes the lines it is given to the diff file.
 */
package org.dalrozo.jaddress.elaticesearch;

import static org.dalrozo.jaddress.entity.standard.階層要素.*;
import static org.dalrozo.jaddress.parser.SeparatorKind.domainSpecificSeparator;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.dalrozo.jaddress.GradleStructure;
import org.dalrozo.jaddress.ProjectContext;
import org.dalrozo.jaddress.SubProjects;
import org.dalrozo.jaddress.entity.standard.階層要素;
import org.dalrozo.jaddress.parser.AddressElement;

public class TestAddressTsvUtil {

	private final Path inputFile;
	private final Path expectFile;
	private final Path diffFile;
	private final Path patchFile;

	private final String heyaTou = "[０-９一二三四五六七八九〇]+[ａ-ｚＡ-Ｚ]?";
	/**
	 * Matches a 丁目 number written either in full-width digits (t1) or in kanji numerals (t2).
	 */
	private Pattern p1 = Pattern.compile("(?<t1>[０-９]+)丁目|(?<t2>[一二三四五六七八九〇]+)丁目");
	/**
	 * Splits the remaining address into runs of non-digit text (str) and runs of full-width digits
	 * (num). Spaces and full-width hyphens belong to neither group, so they only separate tokens.
	 */
	private Pattern p2 = Pattern.compile("(?<str>[^０-９ 　－]+)|(?<num>[０-９]+)");
	/**
	 * Every alternative is anchored at the end and needs a number, optionally followed by one
	 * full-width letter, so a room number is only taken from the end of the building text.
	 */
	private Pattern p3 = Pattern.compile("(?<h1>[０-９一二三四五六七八九〇]+[ａ-ｚＡ-Ｚ]?)号室$|(?<h2>[０-９一二三四五六七八九〇]+[ａ-ｚＡ-Ｚ]?)号$|"
			+ "(?<h3>[０-９一二三四五六七八九〇]+[ａ-ｚＡ-Ｚ]?)室$|(?<h4>[０-９一二三四五六七八九〇]+[ａ-ｚＡ-Ｚ]?)$|"
			+ "（(?<h5>[０-９一二三四五六七八九〇]+[ａ-ｚＡ-Ｚ]?)）$");
	private Pattern p4 = Pattern.compile("(?<h1>[０-９一二三四五六七八九〇]+[ａ-ｚＡ-Ｚ]?)号棟$|(?<h2>[０-９一二三四五六七八九〇]+[ａ-ｚＡ-Ｚ]?)棟$|"
			+ "(?<h3>[０-９一二三四五六七八九〇]+[ａ-ｚＡ-Ｚ]?)$");
	/**
	 * Maps each kanji numeral to a full-width digit for numToNum.
	 */
	private Map<String,String> numMap;

	public TestAddressTsvUtil() {

		inputFile = getPath("tsv");
		expectFile = getPath("expect");
		patchFile = getPath("patch");
		diffFile = getPath("diff");
		numMap = new HashMap<>();
		numMap.put("一", "１");
		numMap.put("二", "２");
		numMap.put("三", "３");
		numMap.put("四", "４");
		numMap.put("五", "５");
		numMap.put("六", "６");
		numMap.put("七", "７");
		numMap.put("八", "８");
		numMap.put("九", "９");
		numMap.put("〇", "０");
	}
	
	/**
	 * If writing one line fails, the error is printed and the remaining lines are still written.
	 */
	public void outputDiff(List<String> results) throws IOException {
		
		try( BufferedWriter bw = Files.newBufferedWriter(diffFile)) {
			results.forEach(s->{
				try {
					bw.write(s + "\n");
				} catch (IOException e) {
					e.printStackTrace();
				}
			});
		}
	}

	private Path getPath(String ext) {
		return ProjectContext.getPath(SubProjects.main, GradleStructure.testResources, "testAddress." + ext);
	}

	public List<TestData> getExpectWithPatch() throws IOException {

		List<TestData> list = new ArrayList<>();

		try (BufferedReader br = Files.newBufferedReader(inputFile);
				BufferedReader br2 = Files.newBufferedReader(expectFile);) {
			String input = null;
			String expect = null;
			int line = 0;
			// The input file drives the loop; once the expect file runs out, readLine returns null
			// and the TestData gets a null expect.
			while ((input = br.readLine()) != null) {
				expect = br2.readLine();
				line++;
				list.add(new TestData(line, input, expect));
			}
		}
		if( patchFile.toFile().exists()) {
			try (BufferedReader br = Files.newBufferedReader(patchFile)){
				if( br != null) br.close();
			}
		}
		return list;
	}

	public void createExpects() throws IOException {

		try (BufferedReader br = Files.newBufferedReader(inputFile);
				BufferedWriter bw = Files.newBufferedWriter(expectFile);) {
			String text = null;
			int i = 0;
			while ((text = br.readLine()) != null) {

				i++;

				List<String> list = Arrays.asList(text.split("\t"));
				
				List<AddressElement> ret1 = expecteResult(list,i);
				String buf = toCsv(ret1);
				if( !buf.isBlank())
					bw.write(buf + "\n");
			}
		}
	}

	/**
	 * Produces level:value pairs joined by commas, with the trailing comma removed.
	 */
	private String toCsv(List<AddressElement> list) {
		StringBuilder sb = new StringBuilder();
		for(AddressElement a:list) {
			sb.append(a.階層要素().level);
			sb.append(":");
			sb.append(a.asString());
			sb.append(",");
		}
		if( sb.length() > 0)
			sb.deleteCharAt(sb.length() -1);
		return sb.toString();
	}

	/**
	 * Index 1 of list is the address, and index 2, when present, is the building text. i is the
	 * line number used in printed messages.
	 */
	private List<AddressElement> expecteResult(List<String> list,int i) {
		List<AddressElement> results = new ArrayList<>();
	
		String address = list.get(1);
		// Text up to and including the first 府 becomes the 都道府県 element; without 府, indexOf gives
		// -1, pos becomes 0 and the element is empty.
		int pos = address.indexOf("府") +1;
		String buf = address.substring(0, pos );
		results.add(newAddressElement(buf, 都道府県));
		address = address.substring(pos).trim();
		StringBuilder sb = new StringBuilder();
		
		boolean separate = false;
		
		// When separate is true, the municipality part and the 区 part become separate elements;
		// otherwise both are joined into one 市 element.
		if( separate ) {
		
			Optional<階層要素> kaisou=Optional.empty();
			
			pos = address.indexOf("市");
			if( pos == -1) {
				pos = address.indexOf("郡");
				if( pos != -1) {
					
					kaisou = Optional.of( 群);
				}else {
					
					pos = address.indexOf("町");
					
					if( pos != -1) {
						kaisou = Optional.of( 町村);
					} else {
						pos = address.indexOf("村");
						if( pos != -1) {
							kaisou = Optional.of( 町村);
						}
					}
				}
			}else {
				kaisou = Optional.of(市);
			}
			
			if( kaisou.isPresent()) {
				buf = address.substring(0, pos +1  );
				results.add(newAddressElement(buf,kaisou.get()));
				address = address.substring(pos+1);
			}
			pos = address.indexOf("区");
			if( pos != -1) {
				buf = address.substring(0, pos + 1);
				results.add(newAddressElement(buf,区));
				address = address.substring(pos+1);
			}
			
		}else {
		
			Optional<階層要素> kaisou=Optional.empty();
			
			// The first 市 wins; only when it is missing are 郡, then 町, then 村 searched, and
			// everything up to that character is taken. For 大阪市北区梅田１－２－３, sb becomes 大阪市北区 and
			// 梅田１－２－３ remains.
			pos = address.indexOf("市");
			if( pos == -1) {
				pos = address.indexOf("郡");
				if( pos != -1) {
					
					kaisou = Optional.of( 群);
				}else {
					
					pos = address.indexOf("町");
					
					if( pos != -1) {
						kaisou = Optional.of( 町村);
					} else {
						pos = address.indexOf("村");
						if( pos != -1) {
							kaisou = Optional.of( 町村);
						}
					}
				}
			}else {
				kaisou = Optional.of(市);
			}
			
			if( kaisou.isPresent()) {
				buf = address.substring(0, pos +1  );
				sb.append(buf);
				
				address = address.substring(pos+1);
			}
			pos = address.indexOf("区");
			if( pos != -1) {
				buf = address.substring(0, pos +1 );
				sb.append(buf);
				address = address.substring(pos+1);
			}
			results.add(newAddressElement(sb.toString(), 市));
		}
		
		for(AddressElement a:results) {
			address = address.replace(a.asString(), "");
		}
		address = address.trim();
		Matcher matcher1 = p1.matcher(address);
		if( matcher1.find()) {
			String val = matcher1.group();
			String res = null;
			if( matcher1.group("t1") != null) {
				res = matcher1.group("t1");
			}else  if( matcher1.group("t2") != null) {
				res = numToNum(matcher1.group("t2"));
			}
			// The 丁目 suffix becomes a full-width hyphen so its number joins the digit list:
			// 梅田二丁目３－４ becomes 梅田２－３－４.
			address = address.replace(val, res + "－" );
		}
		
		List<String> numList = new ArrayList<>();
		Matcher matcher2 = p2.matcher(address);
		while(matcher2.find()) {
			String str = matcher2.group();
			if( matcher2.group("str") != null) {
				results.add(newAddressElement(str, 町村));
			}else if( matcher2.group("num") != null) {
				numList.add(str);
			}
		}
		
		// The number of digit runs decides their roles: for 梅田２－３－４, 梅田 becomes a 町村 element and
		// ２, ３, ４ become 丁目, 地番 and 支号. Zero runs or more than five runs throw.
		switch (numList.size()) {
		case 1:
			results.add(newAddressElement(numList.get(0),地番));
			break;

		case 2:
			results.add(newAddressElement(numList.get(0),地番));
			results.add(newAddressElement(numList.get(1),支号));
			break;
		case 3:
			results.add(newAddressElement(numList.get(0),丁目));
			results.add(newAddressElement(numList.get(1),地番));
			results.add(newAddressElement(numList.get(2),支号));
			break;
		case 4:
			results.add(newAddressElement(numList.get(0),丁目));
			results.add(newAddressElement(numList.get(1),地番));
			results.add(newAddressElement(numList.get(2),支号));
			results.add(newAddressElement(numList.get(3),部屋番号));
			break;
		case 5:
			results.add(newAddressElement(numList.get(0),丁目));
			results.add(newAddressElement(numList.get(1),地番));
			results.add(newAddressElement(numList.get(2),支号));
			results.add(newAddressElement(numList.get(3),棟));
			results.add(newAddressElement(numList.get(4),部屋番号));
			break;
		default:
			throw new IllegalArgumentException("Unexpected value: " + numList.size() + " :" + address);
		}
		
		if( list.size() ==2) {
			return results;
		}
		
		String tatemono = list.get(2);
		if( tatemono.isBlank()) {
			return results;
		}
		
		tatemono = endTrim(tatemono);
		Matcher matcher3 = p3.matcher(tatemono);
		// Every p3 alternative is anchored at the end, so find succeeds at most once. The matcher
		// keeps scanning the string it was created on, not the shortened tatemono.
		while(matcher3.find()) {
			String val = null;
			if( matcher3.group("h1") != null ) {
				val = numToNum(matcher3.group("h1"));
			} else if( matcher3.group("h2") != null ) {
				val = numToNum(matcher3.group("h2"));
			} else if( matcher3.group("h3") != null ) {
				val = numToNum(matcher3.group("h3"));
			} else if( matcher3.group("h4") != null ) {
				val = numToNum(matcher3.group("h4"));
			
			} else if( matcher3.group("h5") != null ) {
				val = numToNum(matcher3.group("h5"));
			
			}
			// A room number equal to one already taken is not added again. A different one is only
			// printed, and tatemono is then left uncut.
			int ret = isExists(results, 部屋番号, val);
			if( ret == 0) {
				results.add(newAddressElement(val, 部屋番号));
				tatemono = tatemono.substring(0, matcher3.start()).trim();
			}else if( ret == 1) {
				tatemono = tatemono.substring(0, matcher3.start()).trim();
			}else if( ret == -1) {
				System.out.println(i+":3[" + tatemono +"]");
			}
			tatemono = endTrim(tatemono);
		}
		if( tatemono.isBlank()) {
			return results;
		}
		
		// Uses the same end-anchored matching as p3, for a number given with 号棟, with 棟 or bare,
		// and checks it against 棟 elements.
		Matcher matcher4 = p4.matcher(tatemono);
		while( matcher4.find()) {
			String val = null;
			if( matcher4.group("h1") != null ) {
				val = numToNum(matcher4.group("h1"));
			} else if( matcher4.group("h2") != null ) {
				val = numToNum(matcher4.group("h2"));
			} else if( matcher4.group("h3") != null ) {
				val = numToNum(matcher4.group("h3"));
			} 			
			int ret = isExists(results, 棟, val);
			if( ret == 0) {
				results.add(newAddressElement(val, 棟));
				tatemono = tatemono.substring(0, matcher4.start()).trim();
			}else if( ret == 1) {
				tatemono = tatemono.substring(0, matcher4.start()).trim();
			}else if( ret == -1) {
				System.out.println(i+":4[" + tatemono +"]");
			}
			tatemono = endTrim(tatemono);
		}
		if( tatemono.isBlank()) {
			return results;
		}
		
		//方書き
		for( String val:Arrays.asList("方","寮","病院","宿舎")) {
			if( tatemono.endsWith(val)) {
				results.add(newAddressElement(tatemono, 方書き));
				return results; 
			}
		}
		
		//建物
		results.add(newAddressElement(tatemono, 建物));		
		
		return results;
	}

	/**
	 * Removes at most one trailing character of each kind, in list order. ABC－ followed by a space
	 * loses both characters, but ABC followed by a space and then a hyphen loses only the hyphen.
	 */
	private String endTrim(String input) {
		for(String val: Arrays.asList(" ", "　", "－","―")) {
			if(input.endsWith(val)) {
				input = input.substring(0,input.length() -1);
			}
		}
		return input;
	}

	/**
	 * Returns 0 when results has no element of that level, 1 when one of them equals val, and -1
	 * when such elements exist but none equals val.
	 */
	private int isExists(List<AddressElement> results, 階層要素 kaisou, String val) {
		int dup = 0;
		for(AddressElement a:results) {
			if( !(a.階層要素() == kaisou)) continue;
				
			dup = -1;
			if(val.equals(a.asString())) {
				dup = 1;
				break;
			}
		}
		return dup;
	}

	/**
	 * Converts character by character, not by numeric value: 二三 becomes ２３, and 十 stays as it is
	 * because numMap has no entry for it.
	 */
	private String numToNum(String input) {
		return Arrays.asList(input.split("")).stream().map(c->{
			return numMap.getOrDefault(c, c);
		}).collect(Collectors.joining());
	}

	/**
	 * Passes domainSpecificSeparator for both separator arguments.
	 */
	static AddressElement newAddressElement(String word, 階層要素 _階層要素) {
		return new AddressElement(word, _階層要素, 
				domainSpecificSeparator, 
				domainSpecificSeparator);
	}
		
}
