package org.dalrozo.jaddress.parser;

import java.util.Map;

import org.dalrozo.jaddress.entity.standard.定義済みRange階層要素;

public interface AddressParser {

	Map<ParsingState, AddressProcessor> processorByState();

	/**
	 * Starts in ZIPから住所JPレコード取得 on the whole address and follows the state and element each
	 * processor returns, until a state that has no processor. The context's AddressContext is
	 * changed in place and returned; its results() tell the state the parse ended in.
	 */
	default AddressContext parse(ParsingContext parsingContext) {
		TargetStateAndElement current = new TargetStateAndElement(
				ParsingState.ZIPから住所JPレコード取得, 定義済みRange階層要素.全体);
		AddressProcessor processor;
		while ((processor = processorByState().get(current.state)) != null) {
			current = processor.process(new ParsingTarget(parsingContext, current));
		}
		parsingContext.addressContext.setParsingState(current.state);
		return parsingContext.addressContext;
	}
}
