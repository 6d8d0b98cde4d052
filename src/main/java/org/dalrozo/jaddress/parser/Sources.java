/*
 * Keeps, for each hierarchy element kind, the latest picker result and the address tokens recorded
 * before and after it, in three hash maps. add(Optional) fills all three from a picker result; the
 * other methods read or edit one of the two token maps, picked by the PredecessorOrSuccessor flag.
 * A later add for the same kind overwrites earlier entries.
 */
package org.dalrozo.jaddress.parser;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Optional;
import java.util.Set;

import org.dalrozo.jaddress.entity.standard.SingleOrRange階層要素;
import org.dalrozo.jaddress.parser.picker.PickerResult;

public class Sources {

	Map<SingleOrRange階層要素 , AddressToken>	sourcesByKindForPredecessor = new HashMap<>();
	Map<SingleOrRange階層要素 , AddressToken>	sourcesByKindForSuccessor = new HashMap<>();

	Map<SingleOrRange階層要素 , PickerResult>	pickerResultByKind = new HashMap<>();

	/**
	 * An empty Optional changes nothing. If the predecessor or successor is absent, any token
	 * already stored for that kind stays, even though the picker result itself is replaced.
	 */
	public void add(Optional<PickerResult> parserResult) {

		parserResult.ifPresent(result ->{

			SingleOrRange階層要素 _階層要素 = result.SIngleOrRange階層要素();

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
	 * Returns the live map rather than a copy, so the callers below edit this object's state
	 * directly.
	 */
	Map<SingleOrRange階層要素 , AddressToken> get(PredecessorOrSuccessor predecessorOrSuccessor){

		return predecessorOrSuccessor.isPredecessor() ? sourcesByKindForPredecessor : sourcesByKindForSuccessor;
	}

	public Optional<PickerResult> pickerResult(SingleOrRange階層要素 _階層要素){

		return Optional.ofNullable(pickerResultByKind.get(_階層要素));
	}

	public void add(SingleOrRange階層要素 _階層要素,PredecessorOrSuccessor predecessorOrSuccessor, AddressToken addressToken) {

		Map<SingleOrRange階層要素 , AddressToken>	map = get(predecessorOrSuccessor);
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

	public void remove(SingleOrRange階層要素 _階層要素 , PredecessorOrSuccessor predecessorOrSuccessor) {

		Map<SingleOrRange階層要素 , AddressToken>	map = get(predecessorOrSuccessor);
		map.remove(_階層要素);
	}

	public Optional<AddressToken> get(SingleOrRange階層要素 _階層要素,PredecessorOrSuccessor predecessorOrSuccessor) {

		Map<SingleOrRange階層要素 , AddressToken>	sourceByKind = get(predecessorOrSuccessor);

		return Optional.ofNullable(sourceByKind.get(_階層要素));
	}

	/**
	 * The entry set is a view of the live map, so removing from it also removes stored tokens.
	 */
	public Set<Entry<SingleOrRange階層要素 , AddressToken>> getAll(PredecessorOrSuccessor predecessorOrSuccessor) {

		return get(predecessorOrSuccessor).entrySet();
	}

}
