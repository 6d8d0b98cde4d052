/*
 * Checks the collection helpers: ID equality, TreeNode's child insertion, pre-order stream, lookup
 * by id and subtree removal, and the longerIsFirst comparator.
 */
package org.dalrozo.util.collection;

import static org.dalrozo.jaddress.entity.standard.階層要素.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.dalrozo.jaddress.entity.standard.定義済みRange階層要素;
import org.dalrozo.jaddress.entity.standard.階層要素;
import org.junit.jupiter.api.Test;

class CollectionTest {

	@Test
	void ids() {
		// generate gives a different ID on each call, while ID.of an element equals its id().
		assertNotEquals(ID.generate(), ID.generate());
		assertEquals(ID.of(建物), 建物.id());
		assertNotEquals(ID.of(建物), ID.of(定義済みRange階層要素.建物以降));
	}

	static List<階層要素> values(TreeNode<階層要素> tree) {
		return tree.stream().map(TreeNode::get).toList();
	}

	@Test
	void treeFindsInPreOrderAndRemovesSubtrees() {
		TreeNode<階層要素> tree = new TreeNode<>(国域Top1);
		// addChild returns the new child, so 町域Top2 goes under 町域Top1.
		tree.addChild(町域Top1).addChild(町域Top2);
		TreeNode<階層要素> building = tree.addChild(建物);
		building.addChild(建物Bottom1);
		// The index form inserts at that position, ahead of 町域Top1.
		tree.addChild(0, 都道府県);
		// Pre-order: each node comes before its children, and siblings keep list order.
		assertEquals(List.of(国域Top1, 都道府県, 町域Top1, 町域Top2, 建物, 建物Bottom1), values(tree));
		assertEquals(building, tree.find(建物.id()).orElseThrow());

		// Matching nodes go together with their subtrees, so find no longer reaches 建物Bottom1.
		tree.remove(element -> element.level >= 建物.level);
		assertEquals(List.of(国域Top1, 都道府県, 町域Top1, 町域Top2), values(tree));
		assertTrue(tree.find(建物Bottom1.id()).isEmpty());
	}

	@Test
	void longerIsFirstKeepsEqualLengths() {
		List<String> words = new java.util.ArrayList<>(List.of("番", "号", "番地"));
		// The longer 番地 sorts ahead of the one-character words.
		words.sort(Comparators.longerIsFirst);
		assertEquals(List.of("番地", "号", "番"), words);
	}
}
