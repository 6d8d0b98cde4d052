package org.dalrozo.jaddress.parser.picker;

import io.vavr.Tuple3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import org.dalrozo.jaddress.entity.standard.SingleOrRangeu968eu5c64u8981u7d20;
import org.dalrozo.jaddress.entity.standard.u5b9au7fa9u6e08u307fRangeu968eu5c64u8981u7d20;
import org.dalrozo.jaddress.entity.standard.u968eu5c64u8981u7d20;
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
public class Unconditionalu5efau7269Parser implements PickerParer, ValueAndSuffixPicker {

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
	public u968eu5c64u8981u7d20 output階層要素() {
		return u968eu5c64u8981u7d20.建物;
	}

	@Override
	public SingleOrRangeu968eu5c64u8981u7d20 階層要素() {
		return SingleOrRangeu968eu5c64u8981u7d20.of(u968eu5c64u8981u7d20.建物);
	}

	@Override
	public ValueAndSuffixPicker picker() {
		return this;
	}

	@Override
	public List<String> suffix() {
		return Collections.emptyList();
	}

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
		return true;
	}

	@Override
	public void addChild(AddressContext addressContext,
			TreeNode<AddressElement> target, AddressElement child) {
		// Index 0 puts the building before the levels picked under it.
		addressContext.addChild(0, target, child);
	}

	@Override
	public List<Tuple3<PickerResults.PredecessorOrSuccessor, SingleOrRangeu968eu5c64u8981u7d20, AddressToken>>
		targetTokens(PickerResults pickerResults) {

		List<Tuple3<PickerResults.PredecessorOrSuccessor, SingleOrRangeu968eu5c64u8981u7d20, AddressToken>> results =
				new ArrayList<>();

		pickerResults.get(PickerResults.PredecessorOrSuccessor.successor).forEach( (_階層要素 , addressToken) ->{

				PickerParer.setTokenWithSuccessor(SingleOrRangeu968eu5c64u8981u7d20.of(u5b9au7fa9u6e08u307fRangeu968eu5c64u8981u7d20.建物より後),
						results, _階層要素, addressToken);

				PickerParer.setTokenWithSuccessor(SingleOrRangeu968eu5c64u8981u7d20.of(u5b9au7fa9u6e08u307fRangeu968eu5c64u8981u7d20.建物以降),
						results, _階層要素, addressToken);
		});

		pickerResults.get(PickerResults.PredecessorOrSuccessor.predecessor).forEach( (_階層要素 , addressToken) ->{

				PickerParer.setTokenWithPredecessor(SingleOrRangeu968eu5c64u8981u7d20.of(u968eu5c64u8981u7d20.建物Bottom3),
						results, _階層要素, addressToken);
				PickerParer.setTokenWithPredecessor(SingleOrRangeu968eu5c64u8981u7d20.of(u968eu5c64u8981u7d20.建物Bottom2),
						results, _階層要素, addressToken);
				PickerParer.setTokenWithPredecessor(SingleOrRangeu968eu5c64u8981u7d20.of(u968eu5c64u8981u7d20.建物Bottom1),
						results, _階層要素, addressToken);
				PickerParer.setTokenWithPredecessor(SingleOrRangeu968eu5c64u8981u7d20.of(u968eu5c64u8981u7d20.方書き),
						results, _階層要素, addressToken);
		});

		return results;
	}

	@Override
	public u753au57dforu5efau7269 町域or建物() {
		return u753au57dforu5efau7269.建物;
	}
}
