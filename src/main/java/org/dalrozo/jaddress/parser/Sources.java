package org.dalrozo.jaddress.parser;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Optional;
import java.util.Set;

import org.dalrozo.jaddress.entity.standard.SingleOrRangeu968eu5c64u8981u7d20;
import org.dalrozo.jaddress.parser.picker.PickerResult;

/**
 * Holds, per 階層要素, the latest picker result and separate predecessor and successor tokens. Each
 * put replaces the earlier value for that key.
 */
public class Sources {

	Map<SingleOrRangeu968eu5c64u8981u7d20 , AddressToken>	sourcesByKindForPredecessor = new HashMap<>();
	Map<SingleOrRangeu968eu5c64u8981u7d20 , AddressToken>	sourcesByKindForSuccessor = new HashMap<>();

	Map<SingleOrRangeu968eu5c64u8981u7d20 , PickerResult>	pickerResultByKind = new HashMap<>();

	/**
	 * An empty Optional changes nothing. A result without a predecessor or successor keeps any
	 * token already stored for that key.
	 */
	public void add(Optional<PickerResult> parserResult) {

		parserResult.ifPresent(result ->{

			SingleOrRangeu968eu5c64u8981u7d20 _階層要素 = result.SIngleOrRange階層要素();

			pickerResultByKind.put(_階層要素, result);

			result.predecessor().ifPresent(source->{

				sourcesByKindForPredecessor.put(_階層要素,source);
			});

			result.successor().ifPresent(source->{

				sourcesByKindForSuccessor.put(_階層要素,source);
			});

		});
	}
	/**
	 * Returns the backing map itself, so changes made through it go straight into this object.
	 */
	Map<SingleOrRangeu968eu5c64u8981u7d20 , AddressToken> get(PredecessorOrSuccessor predecessorOrSuccessor){

		return predecessorOrSuccessor.isPredecessor() ? sourcesByKindForPredecessor : sourcesByKindForSuccessor;
	}

	public Optional<PickerResult> pickerResult(SingleOrRangeu968eu5c64u8981u7d20 _階層要素){

		return Optional.ofNullable(pickerResultByKind.get(_階層要素));
	}

	public void add(SingleOrRangeu968eu5c64u8981u7d20 _階層要素,PredecessorOrSuccessor predecessorOrSuccessor, AddressToken addressToken) {

		Map<SingleOrRangeu968eu5c64u8981u7d20 , AddressToken>	map = get(predecessorOrSuccessor);
		map.put(_階層要素 , addressToken);
	}

	public enum PredecessorOrSuccessor{
		predecessor,
		successor;

		public boolean isPredecessor(){
			return this == predecessor;
		}

		public boolean isSuccessor(){
			return this == successor;
		}
	}

	public void remove(SingleOrRangeu968eu5c64u8981u7d20 _階層要素 , PredecessorOrSuccessor predecessorOrSuccessor) {

		Map<SingleOrRangeu968eu5c64u8981u7d20 , AddressToken>	map = get(predecessorOrSuccessor);
		map.remove(_階層要素);
	}

	public Optional<AddressToken> get(SingleOrRangeu968eu5c64u8981u7d20 _階層要素,PredecessorOrSuccessor predecessorOrSuccessor) {

		Map<SingleOrRangeu968eu5c64u8981u7d20 , AddressToken>	sourceByKind = get(predecessorOrSuccessor);

		return Optional.ofNullable(sourceByKind.get(_階層要素));
	}

	public Set<Entry<SingleOrRangeu968eu5c64u8981u7d20 , AddressToken>> getAll(PredecessorOrSuccessor predecessorOrSuccessor) {

		// A live view: removing entries removes them from the map. Order follows HashMap, not
		// insertion.
		return get(predecessorOrSuccessor).entrySet();
	}

}
