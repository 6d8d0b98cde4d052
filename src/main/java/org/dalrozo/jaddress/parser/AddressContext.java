package org.dalrozo.jaddress.parser;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.dalrozo.jaddress.entity.standard.SingleOrRangeu968eu5c64u8981u7d20;
import org.dalrozo.jaddress.entity.standard.u5b9au7fa9u6e08u307fRangeu968eu5c64u8981u7d20;
import org.dalrozo.jaddress.entity.standard.u90f5u4fbfu756au53f7;
import org.dalrozo.jaddress.entity.standard.u968eu5c64u8981u7d20;
import org.dalrozo.util.Either;
import org.dalrozo.util.collection.ID;
import org.dalrozo.util.collection.TreeNode;

/**
 * One address being parsed. The columns, joined by a space, are the text of the 全体 root; the steps
 * of a parse hang the elements they find under it.
 */
public class AddressContext {

	public final ID id;
	public final u90f5u4fbfu756au53f7 zip;
	final TreeNode<AddressElement> addressTree;
	final PickerResults pickerResults = new PickerResults();
	ParsingState parsingState;

	public AddressContext(ID id, u90f5u4fbfu756au53f7 zip, List<String> columns) {
		this.id = id;
		this.zip = zip;
		this.addressTree = new TreeNode<>(new AddressElement(
				StringAndCharacterKinds.of(String.join(" ", columns), false),
				SingleOrRangeu968eu5c64u8981u7d20.of(u5b9au7fa9u6e08u307fRangeu968eu5c64u8981u7d20.全体),
				SeparatorKind.terminator, SeparatorKind.terminator));
	}

	public u90f5u4fbfu756au53f7 zip() {
		return zip;
	}

	public TreeNode<AddressElement> addressTree() {
		return addressTree;
	}

	public Optional<TreeNode<AddressElement>> find(u5b9au7fa9u6e08u307fRangeu968eu5c64u8981u7d20 _定義済みRange階層要素) {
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
	public Map<u968eu5c64u8981u7d20, AddressElement> 丁目以降枝番までAsMap() {
		return addressTree.stream()
				.map(TreeNode::get)
				.filter(element -> element.singleOrRange階層要素().isSingle()
						&& element.階層要素().ordinal() <= u968eu5c64u8981u7d20.町域Top4.ordinal())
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
