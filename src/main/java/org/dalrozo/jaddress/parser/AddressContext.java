package org.dalrozo.jaddress.parser;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.dalrozo.jaddress.entity.standard.SingleOrRange階層要素;
import org.dalrozo.jaddress.entity.standard.定義済みRange階層要素;
import org.dalrozo.jaddress.entity.standard.郵便番号;
import org.dalrozo.jaddress.entity.standard.階層要素;
import org.dalrozo.util.Either;
import org.dalrozo.util.collection.ID;
import org.dalrozo.util.collection.TreeNode;

/**
 * One address being parsed. The columns, joined by a space, are the text of the 全体 root; the steps
 * of a parse hang the elements they find under it.
 */
public class AddressContext {

	public final ID id;
	public final 郵便番号 zip;
	final TreeNode<AddressElement> addressTree;
	final PickerResults pickerResults = new PickerResults();
	ParsingState parsingState;

	public AddressContext(ID id, 郵便番号 zip, List<String> columns) {
		this.id = id;
		this.zip = zip;
		this.addressTree = new TreeNode<>(new AddressElement(
				StringAndCharacterKinds.of(String.join(" ", columns), false),
				SingleOrRange階層要素.of(定義済みRange階層要素.全体),
				SeparatorKind.terminator, SeparatorKind.terminator));
	}

	public 郵便番号 zip() {
		return zip;
	}

	public TreeNode<AddressElement> addressTree() {
		return addressTree;
	}

	public Optional<TreeNode<AddressElement>> find(定義済みRange階層要素 _定義済みRange階層要素) {
		return addressTree.find(_定義済みRange階層要素.id());
	}

	public PickerResults pickerResults() {
		return pickerResults;
	}

	public void addChild(TreeNode<AddressElement> parent, AddressElement child) {
		parent.addChild(child);
	}

	public void addChild(int index, TreeNode<AddressElement> parent, AddressElement child) {
		parent.addChild(index, child);
	}

	/**
	 * Removes every element below the root that matches, with the elements under it.
	 */
	public void remove(Predicate<AddressElement> predicate) {
		addressTree.remove(predicate);
	}

	/**
	 * The single elements from 都道府県 down to 町域Top4, in address order, keyed by their 階層要素; the
	 * first of two on one level is kept.
	 */
	public Map<階層要素, AddressElement> 丁目以降枝番までAsMap() {
		return addressTree.stream()
				.map(TreeNode::get)
				.filter(element -> element.singleOrRange階層要素().isSingle()
						&& element.階層要素().ordinal() <= 階層要素.町域Top4.ordinal())
				.collect(Collectors.toMap(AddressElement::階層要素, element -> element,
						(first, second) -> first, LinkedHashMap::new));
	}

	public void setParsingState(ParsingState parsingState) {
		this.parsingState = parsingState;
	}

	/**
	 * Right with the elements when the parse ran to 解析完了, else Left with the state it stopped in.
	 */
	public Either<ParsingState, AddressElements> results() {
		if (parsingState == ParsingState.解析完了) {
			return Either.right(new AddressElements(addressTree));
		}
		return Either.left(parsingState);
	}
}
