package org.dalrozo.jaddress.parser;

import java.util.Map;

import org.dalrozo.jaddress.entity.standard.u5b9au7fa9u6e08u307fRangeu968eu5c64u8981u7d20;

public interface AddressParser {

	Map<ParsingState, AddressProcessor> processorByState();

	/**
	 * Starts in ZIPから住所JPレコード取得 on the whole address and follows the state and element each
	 * processor returns, until a state that has no processor. The context's AddressContext is
	 * changed in place and returned; its results() tell the state the parse ended in.
	 */
	default AddressContext parse(ParsingContext parsingContext) {
		TargetStateAndElement current = new TargetStateAndElement(
				ParsingState.ZIPから住所JPレコード取得, u5b9au7fa9u6e08u307fRangeu968eu5c64u8981u7d20.全体);
		AddressProcessor processor;
		while ((processor = processorByState().get(current.state)) != null) {
			current = processor.process(new ParsingTarget(parsingContext, current));
		}
		parsingContext.addressContext.setParsingState(current.state);
		return parsingContext.addressContext;
	}
}
