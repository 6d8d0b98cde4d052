package org.dalrozo.jaddress.parser.processor;

import io.vavr.Tuple2;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.dalrozo.jaddress.entity.standard.SingleOrRange階層要素;
import org.dalrozo.jaddress.entity.standard.定義済みRange階層要素;
import org.dalrozo.jaddress.entity.standard.階層要素;
import org.dalrozo.jaddress.entity.zip.ZipBasedAddress;
import org.dalrozo.jaddress.parser.AddressContext;
import org.dalrozo.jaddress.parser.AddressElement;
import org.dalrozo.jaddress.parser.AddressElementFactory;
import org.dalrozo.jaddress.parser.AddressProcessor;
import org.dalrozo.jaddress.parser.ParsingState;
import org.dalrozo.jaddress.parser.ParsingTarget;
import org.dalrozo.jaddress.parser.SeparatorKind;
import org.dalrozo.jaddress.parser.StringAndCharacterKinds;
import org.dalrozo.jaddress.parser.StringIndex;
import org.dalrozo.jaddress.parser.TargetStateAndElement;
import org.dalrozo.util.collection.TreeNode;

/**
 * Handles 都道府県から町名までを分割する: finds in the address the prefecture, city, ward and town that a
 * row of the zip names, puts them under 都道府県から町名まで in the row's spelling, and hands the text
 * after the town on as 町名より後.
 */
public class PrefectureToTownNameTokenizer implements AddressProcessor {

	static final Pattern 市と区 = Pattern.compile("(.+?市)(.+区)");
	static final Pattern 郡と町村 = Pattern.compile("(.+?郡)(.+)");

	@Override
	public ParsingState targetState() {
		return ParsingState.都道府県から町名までを分割する;
	}

	/**
	 * The first row and town name found wins. The prefecture and city parts may be left out of the
	 * address; each one counts only when the town follows it, as in "千代田区千代田". With no town
	 * found nothing is added and the whole address is handed on.
	 */
	@Override
	public TargetStateAndElement process(ParsingTarget parsingTarget) {
		AddressContext addressContext = parsingTarget.addressContext();
		AddressElement address = addressContext.addressTree().get();
		TreeNode<AddressElement> targetNode = targetNode(parsingTarget);

		int end = 0;
		search:
		for (ZipBasedAddress row : parsingTarget.intermediateResult().zipBasedAddresses()) {
			List<Tuple2<String, 階層要素>> parts = parts(row);
			for (String townName : row.allTownNames()) {
				List<AddressElement> elements = new ArrayList<>();
				int position = 0;
				for (Tuple2<String, 階層要素> part : parts) {
					int at = indexOf(address, part._1, position);
					if (at >= 0 && indexOf(address, townName, at + part._1.length()) >= 0) {
						elements.add(element(part._1, part._2));
						position = at + part._1.length();
					}
				}
				int town = indexOf(address, townName, position);
				if (town >= 0) {
					// A city part that is a town or village makes the town an 町または大字.
					elements.add(element(townName, parts.stream().anyMatch(part -> part._2 == 階層要素.町村)
							? 階層要素.町または大字 : 階層要素.町村));
					elements.forEach(element -> addressContext.addChild(targetNode, element));
					end = town + townName.length();
					break search;
				}
			}
		}
		addressContext.addChild(addressContext.addressTree(), new AddressElement(
				address.substring(StringIndex.of(end), SeparatorKind.domainSpecificSeparator, SeparatorKind.terminator)
						.stringAndCharacterKinds().strip(),
				SingleOrRange階層要素.of(定義済みRange階層要素.町名より後),
				SeparatorKind.domainSpecificSeparator, SeparatorKind.terminator));

		return new TargetStateAndElement(ParsingState.町名から丁目の階層種類をDBを用いて求める,
				定義済みRange階層要素.町名より後);
	}

	/**
	 * The prefecture and the parts of the row's city name, in address order: "大阪市中央区" gives 市 and
	 * 区, "XX郡YY町" 群 and 町村, a ward of 東京都 東京23区, any other name 市.
	 */
	static List<Tuple2<String, 階層要素>> parts(ZipBasedAddress row) {
		List<Tuple2<String, 階層要素>> parts = new ArrayList<>();
		parts.add(new Tuple2<>(row.kenName(), 階層要素.都道府県));
		Matcher 市区 = 市と区.matcher(row.cityName());
		Matcher 郡町村 = 郡と町村.matcher(row.cityName());
		if (市区.matches()) {
			parts.add(new Tuple2<>(市区.group(1), 階層要素.市));
			parts.add(new Tuple2<>(市区.group(2), 階層要素.区));
		} else if (郡町村.matches()) {
			parts.add(new Tuple2<>(郡町村.group(1), 階層要素.群));
			parts.add(new Tuple2<>(郡町村.group(2), 階層要素.町村));
		} else {
			parts.add(new Tuple2<>(row.cityName(), "東京都".equals(row.kenName()) && row.cityName().endsWith("区")
					? 階層要素.東京23区 : 階層要素.市));
		}
		return parts;
	}

	/**
	 * Searches the address-normalized text, so "香里ヶ丘" finds "香里ケ丘"; -1 when absent.
	 */
	static int indexOf(AddressElement address, String word, int from) {
		return address.stringAndCharacterKinds().indexOf(word, StringIndex.of(from)).value;
	}

	/**
	 * The element takes the row's spelling of the name, which the later lookups by name expect.
	 */
	static AddressElement element(String name, 階層要素 _階層要素) {
		return AddressElementFactory.of(StringAndCharacterKinds.of(name, false), _階層要素,
				SeparatorKind.domainSpecificSeparator, SeparatorKind.domainSpecificSeparator);
	}
}
