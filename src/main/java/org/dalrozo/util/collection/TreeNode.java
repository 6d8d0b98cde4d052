package org.dalrozo.util.collection;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Stream;

import org.dalrozo.jaddress.entity.standard.IDHolder;

/**
 * A node holding a value and its ordered children.
 */
public class TreeNode<T extends IDHolder> {

	final T value;
	final List<TreeNode<T>> children = new ArrayList<>();

	public TreeNode(T value) {
		this.value = value;
	}

	public T get() {
		return value;
	}

	public List<TreeNode<T>> children() {
		return children;
	}

	/**
	 * Appends a child and returns its node.
	 */
	public TreeNode<T> addChild(T value) {
		return addChild(children.size(), value);
	}

	public TreeNode<T> addChild(int index, T value) {
		TreeNode<T> child = new TreeNode<>(value);
		children.add(index, child);
		return child;
	}

	/**
	 * Depth first, this node before its children.
	 */
	public Stream<TreeNode<T>> stream() {
		return Stream.concat(Stream.of(this), children.stream().flatMap(TreeNode::stream));
	}

	/**
	 * The first node, in {@link #stream()} order, whose value has the id.
	 */
	public Optional<TreeNode<T>> find(ID id) {
		return stream().filter(node -> node.value.id().equals(id)).findFirst();
	}

	/**
	 * Removes every descendant whose value matches, with its subtree.
	 */
	public void remove(Predicate<T> predicate) {
		children.removeIf(child -> predicate.test(child.value));
		children.forEach(child -> child.remove(predicate));
	}
}
