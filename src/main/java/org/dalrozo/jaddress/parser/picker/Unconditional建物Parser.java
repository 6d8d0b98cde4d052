/*
 * Acts as both the parser and its own picker for 建物. With no suffixes, pick finds nothing, and
 * only pickWithoutSuffix yields a value. Because the scanner reads every kind and valid accepts
 * everything, any token with non-space text becomes a building. targetTokens chooses which earlier
 * results to read: successor entries for the two 建物 ranges, and predecessor entries for the
 * building levels and 方書き.
 */
package org.dalrozo.jaddress.parser.picker;

import io.vavr.Tuple3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import org.dalrozo.jaddress.entity.standard.SingleOrRange階層要素;
import org.dalrozo.jaddress.entity.standard.定義済みRange階層要素;
import org.dalrozo.jaddress.entity.standard.階層要素;
import org.dalrozo.jaddress.parser.AddressContext;
import org.dalrozo.jaddress.parser.AddressElement;
import org.dalrozo.jaddress.parser.AddressToken;
import org.dalrozo.jaddress.parser.CharacterKind;
import org.dalrozo.jaddress.parser.PickerParer;
import org.dalrozo.jaddress.parser.PickerResults;
import org.dalrozo.jaddress.parser.TripletAddressToken;
import org.dalrozo.util.collection.TreeNode;

/**
 * Produces 建物 from what the other pickers left: the unread text after the block numbers, or the
 * text before the value of a building level. It is its own picker and takes the whole token.
 */
public class Unconditional建物Parser implements PickerParer, ValueAndSuffixPicker {

	/**
	 * Reads every kind, so the value is the whole token without its end spaces.
	 */
	static ReverseScanner scanner = new ReverseScanner() {
		@Override
		public Predicate<CharacterKind> targetKindPredicate() {
			return characterKind -> true;
		}
	};

	@Override
	public 階層要素 output階層要素() {
		return 階層要素.建物;
	}

	@Override
	public SingleOrRange階層要素 階層要素() {
		return SingleOrRange階層要素.of(階層要素.建物);
	}

	@Override
	public ValueAndSuffixPicker picker() {
		return this;
	}

	/**
	 * The empty list makes pick's suffix loop run zero times, so pick always returns empty.
	 */
	@Override
	public List<String> suffix() {
		return Collections.emptyList();
	}

	/**
	 * Empty as well, since with no suffixes there is nothing to exclude.
	 */
	@Override
	public List<String> notSuffix() {
		return Collections.emptyList();
	}

	@Override
	public ReverseScanner scanner() {
		return scanner;
	}

	@Override
	public boolean valid(TripletAddressToken scanned) {
		// Accepts any scan; picked still needs a present match, so a token of only spaces yields
		// no building.
		return true;
	}

	@Override
	public void addChild(AddressContext addressContext,
			TreeNode<AddressElement> target, AddressElement child) {
		// Index 0 puts the building before the levels picked under it.
		addressContext.addChild(0, target, child);
	}

	@Override
	public List<Tuple3<PickerResults.PredecessorOrSuccessor, SingleOrRange階層要素, AddressToken>>
		targetTokens(PickerResults pickerResults) {

		List<Tuple3<PickerResults.PredecessorOrSuccessor, SingleOrRange階層要素, AddressToken>> results =
				new ArrayList<>();

		// Each successor entry is offered to 建物より後 first and then to 建物以降, the levels whose
		// remaining text can hold a building name.
		pickerResults.get(PickerResults.PredecessorOrSuccessor.successor).forEach( (_階層要素 , addressToken) ->{

				PickerParer.setTokenWithSuccessor(SingleOrRange階層要素.of(定義済みRange階層要素.建物より後),
						results, _階層要素, addressToken);

				PickerParer.setTokenWithSuccessor(SingleOrRange階層要素.of(定義済みRange階層要素.建物以降),
						results, _階層要素, addressToken);
		});

		// Each predecessor entry is offered to 建物Bottom3, 建物Bottom2, 建物Bottom1 and then 方書き, so
		// the text before any of these values can become the building.
		pickerResults.get(PickerResults.PredecessorOrSuccessor.predecessor).forEach( (_階層要素 , addressToken) ->{

				PickerParer.setTokenWithPredecessor(SingleOrRange階層要素.of(階層要素.建物Bottom3),
						results, _階層要素, addressToken);
				PickerParer.setTokenWithPredecessor(SingleOrRange階層要素.of(階層要素.建物Bottom2),
						results, _階層要素, addressToken);
				PickerParer.setTokenWithPredecessor(SingleOrRange階層要素.of(階層要素.建物Bottom1),
						results, _階層要素, addressToken);
				PickerParer.setTokenWithPredecessor(SingleOrRange階層要素.of(階層要素.方書き),
						results, _階層要素, addressToken);
		});

		// Entries keep the order of the calls above: all successor entries first, then all
		// predecessor entries.
		return results;
	}

	@Override
	public 町域or建物 町域or建物() {
		return 町域or建物.建物;
	}
}
