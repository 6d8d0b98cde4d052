/*
 * Last step of the parse: it takes the node for the part after the building, preferring 建物より後 over
 * 建物以降, and drains the PickerResults that earlier steps in the same AddressContext filled. Each
 * non-blank token becomes a 不明 child of that node, and the parse is then marked complete on 全体.
 */
package org.dalrozo.jaddress.parser.processor;

import java.util.Optional;
import java.util.stream.Stream;

import org.dalrozo.jaddress.entity.standard.定義済みRange階層要素;
import org.dalrozo.jaddress.entity.standard.階層要素;
import org.dalrozo.jaddress.parser.AddressContext;
import org.dalrozo.jaddress.parser.AddressElement;
import org.dalrozo.jaddress.parser.AddressElementFactory;
import org.dalrozo.jaddress.parser.AddressProcessor;
import org.dalrozo.jaddress.parser.ParsingState;
import org.dalrozo.jaddress.parser.ParsingTarget;
import org.dalrozo.jaddress.parser.PickerResults;
import org.dalrozo.jaddress.parser.PickerResults.PredecessorOrSuccessor;
import org.dalrozo.jaddress.parser.TargetStateAndElement;
import org.dalrozo.util.collection.TreeNode;

/**
 * Handles 建物より後のTokenをmappingする: every token the pickers left unread becomes a 不明 element
 * after the building's, and the parse ends in 解析完了.
 */
public class RemainsTokenMapper implements AddressProcessor {

	@Override
	public ParsingState targetState() {
		return ParsingState.建物より後のTokenをmappingする;
	}

	@Override
	public TargetStateAndElement process(ParsingTarget parsingTarget) {
		AddressContext addressContext = parsingTarget.addressContext();
		PickerResults pickerResults = addressContext.pickerResults();

		// Optional.or calls its supplier only when 建物より後 is absent, so 建物以降 is looked up only as a
		// fallback.
		Optional<TreeNode<AddressElement>> node = addressContext.find(定義済みRange階層要素.建物より後)
				.or(() -> addressContext.find(定義済みRange階層要素.建物以降));

		// With neither node present nothing is added, but the parse still completes. Tokens come
		// in the declaration order of PredecessorOrSuccessor.values(), then in getAll's order for
		// each side, and children are appended in that order.
		node.ifPresent(parent -> Stream.of(PredecessorOrSuccessor.values())
				.flatMap(predecessorOrSuccessor -> pickerResults.getAll(predecessorOrSuccessor).stream())
				.map(entry -> entry.getValue())
				.filter(token -> false == token.asString().isBlank())
				.forEach(token -> addressContext.addChild(parent,
						AddressElementFactory.of(token, 階層要素.不明))));

		// The state returned is the same whether or not a node was found or any token was added.
		return new TargetStateAndElement(ParsingState.解析完了, 定義済みRange階層要素.全体);
	}
}
