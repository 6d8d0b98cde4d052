package org.dalrozo.jaddress.parser;

import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.dalrozo.util.collection.TreeNode;

/**
 * The elements a parse found, in address order: one group per range in the tree, holding the
 * non-empty single elements directly under it.
 */
public class AddressElements {

	final List<Supplier<List<AddressElement>>> groups;

	public AddressElements(TreeNode<AddressElement> addressTree) {
		groups = addressTree.stream()
				.filter(node -> node.get().singleOrRange階層要素().isRange())
				.map(node -> node.children().stream()
						.map(TreeNode::get)
						.filter(element -> element.singleOrRange階層要素().isSingle() && false == element.isEmpty())
						.collect(Collectors.toList()))
				.filter(elements -> false == elements.isEmpty())
				.<Supplier<List<AddressElement>>>map(elements -> () -> elements)
				.collect(Collectors.toList());
	}

	public List<Supplier<List<AddressElement>>> get() {
		return groups;
	}
}
