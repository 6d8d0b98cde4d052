package org.dalrozo.jaddress.parser;

import org.dalrozo.jaddress.entity.standard.SingleOrRange階層要素;
import org.dalrozo.util.collection.TreeNode;

/**
 * One step of a parse. Processors keep no state between parses, since one parser serves many.
 */
public interface AddressProcessor {

	ParsingState targetState();

	TargetStateAndElement process(ParsingTarget parsingTarget);

	/**
	 * The node of the element this step was handed; throws NoSuchElementException when the tree
	 * has none.
	 */
	default TreeNode<AddressElement> targetNode(ParsingTarget parsingTarget) {
		return parsingTarget.addressContext().addressTree()
				.find(target階層要素(parsingTarget).id()).orElseThrow();
	}

	default SingleOrRange階層要素 target階層要素(ParsingTarget parsingTarget) {
		return parsingTarget.targetStateAndElement.target階層要素;
	}
}
