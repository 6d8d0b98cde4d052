/*
 * Keeps, per hierarchy element, the latest PickerResult and the leftover tokens found before it
 * (predecessor) and after it (successor). add(PickerResult) overwrites any earlier entry for the
 * same element. The token maps change only when the result carries that side, so an old token can
 * remain next to a newer result. The map accessors return the live HashMaps, so edits made through
 * them change this store.
 */
package org.dalrozo.jaddress.parser;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.dalrozo.jaddress.entity.standard.SingleOrRange階層要素;
import org.dalrozo.jaddress.parser.picker.PickerResult;

public class PickerResults {

	Map<SingleOrRange階層要素,AddressToken> 	sourcesByKindForPredecessor 	= new HashMap<>();
	Map<SingleOrRange階層要素,AddressToken> 	sourcesByKindForSuccessor 		= new HashMap<>();
	
	Map<SingleOrRange階層要素,PickerResult> 	pickerResultByKind = new HashMap<>();
	
	
	/**
	 * The key is read from the result itself. For a result with a predecessor but no successor,
	 * only the predecessor map and pickerResultByKind are written.
	 */
	public void add(PickerResult result) {
		
		SingleOrRange階層要素 _階層要素 = result.SingleOrRange階層要素();
		
		pickerResultByKind.put(_階層要素, result);
		
		result.predecessor().ifPresent(_source->{
			sourcesByKindForPredecessor.put(_階層要素, _source);
		});
		
		result.successor().ifPresent(_source->{
			sourcesByKindForSuccessor.put(_階層要素, _source);
		});
	}
	
	/**
	 * Does nothing on an empty Optional.
	 */
	public void add(Optional<PickerResult> parserResult) {
		parserResult.ifPresent(this::add);
	}
	
	/**
	 * Returns the internal map itself rather than a copy.
	 */
	public Map<SingleOrRange階層要素,AddressToken> get(PredecessorOrSuccessor predecessorOrSuccessor) {
		return predecessorOrSuccessor.isPredecessor() ? sourcesByKindForPredecessor: sourcesByKindForSuccessor;
	}
	
	public enum PredecessorOrSuccessor{
		predecessor,successor;

		public boolean isPredecessor() {
			return this == predecessor;
		}
		public boolean isSuccessor() {
			return this == successor;
		}
		
	}
	
	/**
	 * Empty when no result has been added for that element.
	 */
	public Optional<PickerResult> pickerResult(SingleOrRange階層要素 _階層要素){
		return Optional.ofNullable(pickerResultByKind.get(_階層要素));
	}
	
	public void add(SingleOrRange階層要素 _階層要素, PredecessorOrSuccessor predecessorOrSuccessor, AddressToken addressToken){
		Map<SingleOrRange階層要素, AddressToken> map = get(predecessorOrSuccessor);
		map.put(_階層要素, addressToken);
	}
	public void remove(SingleOrRange階層要素 _階層要素, PredecessorOrSuccessor predecessorOrSuccessor){
		Map<SingleOrRange階層要素, AddressToken> map = get(predecessorOrSuccessor);
		map.remove(_階層要素);
	}
	public Optional<AddressToken> get(SingleOrRange階層要素 _階層要素, PredecessorOrSuccessor predecessorOrSuccessor) {
		Map<SingleOrRange階層要素,AddressToken> sourceByKind = get(predecessorOrSuccessor);
		return Optional.ofNullable(sourceByKind.get(_階層要素));
	}
	
	/**
	 * The entry set is a view backed by the map, so removing entries through it removes them from
	 * this store.
	 */
	public Set<Map.Entry<SingleOrRange階層要素, AddressToken>> getAll(PredecessorOrSuccessor predecessorOrSuccessor) {
		return get(predecessorOrSuccessor).entrySet();
	}
}
