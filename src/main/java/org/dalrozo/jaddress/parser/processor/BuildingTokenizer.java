package org.dalrozo.jaddress.parser.processor;

import org.dalrozo.jaddress.entity.standard.定義済みRange階層要素;
import org.dalrozo.jaddress.entity.standard.階層要素;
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
import org.dalrozo.util.collection.Comparators;
import org.dalrozo.util.collection.TreeNode;

/**
 * Handles 建物以降を建物と建物より後に分割する. A known building name found in the text after the block
 * numbers becomes the 建物, and what follows it 建物より後, which the next step splits. With no known
 * name the whole text goes on, and the building is what the pickers leave of it.
 */
public class BuildingTokenizer implements AddressProcessor {

	@Override
	public ParsingState targetState() {
		return ParsingState.建物以降を建物と建物より後に分割する;
	}

	/**
	 * Names are tried longest first, so a name that holds a shorter one wins.
	 */
	@Override
	public TargetStateAndElement process(ParsingTarget parsingTarget) {
		AddressContext addressContext = parsingTarget.addressContext();
		TreeNode<AddressElement> targetNode = targetNode(parsingTarget);
		AddressElement 建物以降 = targetNode.get();

		return parsingTarget.intermediateResult().buidingNames().stream()
				.sorted(Comparators.longerIsFirst)
				.filter(name -> 建物以降.asString().contains(name))
				.findFirst()
				.map(name -> {
					int at = 建物以降.asString().indexOf(name);
					addressContext.addChild(targetNode, AddressElementFactory.of(StringAndCharacterKinds.of(name, false),
							階層要素.建物, SeparatorKind.domainSpecificSeparator, SeparatorKind.domainSpecificSeparator));
					addressContext.addChild(targetNode, AddressElementFactory.of(
							建物以降.substring(StringIndex.of(at + name.length()), SeparatorKind.domainSpecificSeparator,
									SeparatorKind.terminator),
							定義済みRange階層要素.建物より後));
					return new TargetStateAndElement(ParsingState.建物より後の分割をする,
							定義済みRange階層要素.建物より後);
				})
				.orElseGet(() -> new TargetStateAndElement(ParsingState.建物より後の分割をする, target階層要素(parsingTarget)));
	}
}
