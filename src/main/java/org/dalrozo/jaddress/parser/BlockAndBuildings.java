/*
 * Parsing code finds runs by kind pattern with indexOf and reads them with subToken or
 * subStringAndCharacterKinds. It then folds each match into one phrase token with replace, so the
 * list shrinks as phrases are recognized; create first lifts out a building name. tokens() and the
 * iterators expose the live list, so edits made through them change this object.
 */
package org.dalrozo.jaddress.parser;

import io.vavr.control.Either;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Optional;
import java.util.SortedSet;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.dalrozo.jaddress.entity.standard.階層要素;

/**
 * Token sequence for one address element. A left value is one run of characters of a kind; a right
 * value is a recognized phrase. The constructors and create put TERMINATOR tokens around the
 * sequence.
 */
public class BlockAndBuildings {

	List<Either<StringAndCharacterKind, PhraseAndStrings>> tokens = new ArrayList<>();

	/**
	 * Names are tried in the set's sort order, and the first one found anywhere in the text wins,
	 * at its first occurrence. For text "AXB" with name "X", the tokens are terminator, runs of
	 * "A", a phrase of "X", runs of "B", terminator. If no name occurs, the element's own runs are
	 * used unchanged.
	 */
	public static BlockAndBuildings create(AddressElement addressElement, SortedSet<String> buidingNames) {
		
		String addressString = addressElement.asString();
		
		for (String buildingName : buidingNames) {
			int indexOf = addressString.indexOf(buildingName);
			if(indexOf != -1) {
				
				StringAndCharacterKinds predecessor = StringAndCharacterKinds.of(addressString.substring(0, indexOf) ,false);			
				PhraseAndStrings building = new PhraseAndStrings(Phrase.建物,
						new StringAndCharacterKinds(addressString.substring(indexOf, indexOf + buildingName.length())));
				StringAndCharacterKinds successor = StringAndCharacterKinds.of(addressString.substring(indexOf + buildingName.length()) ,false);
				return new BlockAndBuildings()
				.add(StringAndCharacterKind.TERMINATOR)
				.add(predecessor)
				.add(building)
				.add(successor)
				.add(StringAndCharacterKind.TERMINATOR)
				;
			}
		}
		return new BlockAndBuildings(addressElement);
	}

	
	BlockAndBuildings(AddressElement addressElement) {
		this(addressElement.stringAndCharacterKinds);
	}

	/**
	 * Leaves the list empty, with no terminators; callers add them.
	 */
	BlockAndBuildings(){
		super();
	}
	
	BlockAndBuildings(StringAndCharacterKinds stringAndCharacterKinds){
		super();
		add(StringAndCharacterKind.TERMINATOR);
		stringAndCharacterKinds.stream().forEach(x->tokens.add(Either.left(x)));
		add(StringAndCharacterKind.TERMINATOR);
	}
	
	public BlockAndBuildings add(StringAndCharacterKind stringAndCharacterKind) {
		tokens.add(Either.left(stringAndCharacterKind));
		return this;
	}

	public BlockAndBuildings add(StringAndCharacterKinds stringAndCharacterKinds) {
		stringAndCharacterKinds.stream().forEach(x->tokens.add(Either.left(x)));
		return this;
	}
	
	public BlockAndBuildings add(PhraseAndStrings phraseAndStrings) {
		tokens.add(Either.right(phraseAndStrings));
		return this;
	}


	
	/**
	 * Removes at most one terminator from each end, the last end before the first, and only when
	 * that end is a left token.
	 */
	public void stripTerminators() {
		Either<StringAndCharacterKind, PhraseAndStrings> either = tokens.get(tokens.size()-1);
		if(either.isLeft()&& either.getLeft().characterKind.isTerminator()) {
			tokens.remove(tokens.size()-1);
		}
		either = tokens.get(0);
		if(either.isLeft()&& either.getLeft().characterKind.isTerminator()) {
			tokens.remove(0);
		}
	}
	
	/**
	 * Returns the first phrase token whose target level is the given one, compared by identity;
	 * phrases without a target never match.
	 */
	public Optional<ListIndex> indexOf(階層要素 _階層要素) {
		
		for (int i = 0; i < tokens.size(); i++) {
			Either<StringAndCharacterKind, PhraseAndStrings> either = tokens.get(i);
			
			if(either.isRight() && either.get().phrase().target階層要素.map(x->x==_階層要素).orElse(false)) {
				return Optional.of(ListIndex.of(i));
			}
		}
		return Optional.empty();
	}
	
	public List<Either<StringAndCharacterKind, PhraseAndStrings>> tokens(){
		return tokens;
	}
	
	public ListIterator<Either<StringAndCharacterKind, PhraseAndStrings>> listIterator() {
		return tokens.listIterator();
	}

	public ListIterator<Either<StringAndCharacterKind, PhraseAndStrings>> listIterator(int index) {
		return tokens.listIterator(index);
	}

	public ListIterator<Either<StringAndCharacterKind, PhraseAndStrings>> listIteratorFromLast() {
		return tokens.listIterator(tokens.size());
	}
	
	
	/**
	 * Returns a view backed by the list, not a copy: it stops working once the list's size
	 * changes, and index.value + size past the end throws.
	 */
	public List<Either<StringAndCharacterKind, PhraseAndStrings>> subToken(ListIndex index, int size) {
		return this.tokens.subList(index.value, index.value + size);
	}

	/**
	 * Copies only the run tokens in the range and drops phrases, so the result may be shorter than
	 * size.
	 */
	public List<StringAndCharacterKind> subStringAndCharacterKinds(ListIndex index, int size) {
		return this.tokens.subList(index.value, index.value + size).stream()
		.filter(Either::isLeft)
		.map(Either::getLeft)
		.collect(Collectors.toList());
	}
	
	/**
	 * Removing at the same index size times takes out consecutive tokens, since each removal
	 * shifts the next one down; the phrase then goes in their place. For [T, a, b, c, T],
	 * replace(1, 3, p) gives [T, p, T].
	 */
	public void replace(ListIndex index, int size, PhraseAndStrings phraseAndStrings) {
		for (int i = 0; i < size; i++) {
			tokens.remove(index.value);
		}
		tokens.add(index.value, Either.right(phraseAndStrings));
	}
	
	/**
	 * Returns the lowest token index of every non-overlapping run of consecutive run tokens that
	 * satisfy the predicates in order, and a phrase token breaks any partial match. Scanning from
	 * the bottom tries the predicates from last to first while walking down, so the last token
	 * matched is the lowest index.
	 */
	public List<ListIndex> indexOf(List<? extends Predicate<CharacterKind>> predicates,TopOrBottom from) {
		

		int increment = from.isTop() ? 1 : -1;
		
		int start = from.isTop() ? 0 : tokens.size()-1;
		int predicteStart = from.isTop() ? 0 : predicates.size()-1;
		
		Predicate<Integer> breakCondition = from.isTop() ? 
				counter -> counter >= tokens.size() : 
					counter -> counter < 0;
				
		Predicate<Integer> predicateBreakCondition = from.isTop() ? 
				counter -> counter >= predicates.size() : 
					counter -> counter < 0;
		
		List<ListIndex> indexes = new ArrayList<>();
		
		for(int i = start , p = predicteStart ; true ; )  {
			Either<StringAndCharacterKind, PhraseAndStrings> either = tokens.get(i);
			if(either.isRight()) {
				//reset predicate
				p = predicteStart;
				i+=increment;
				if(breakCondition.test(i)) {
					break;
				}
				continue;
			}
			
			StringAndCharacterKind left = either.getLeft();
			
			Predicate<CharacterKind> predicate = predicates.get(p);
			
			if(predicate.test(left.characterKind())) {
				p += increment;
				if(predicateBreakCondition.test(p)) {
					//add and reset predicate
					indexes.add(ListIndex.of(from.isTop()? i-predicates.size()+1 : i ));
					p = predicteStart;
				}
			}else if(p != predicteStart) {
				//reset predicate and retry this token as the start of a new match
				p = predicteStart;
				continue;
			}
			i+=increment;
			if(breakCondition.test(i)) {
				break;
			}
		}
		
		return indexes;
	}

	@Override
	public String toString() {
		
		StringBuilder builder = new StringBuilder();
		
		tokens.stream().forEach(either->{
			either.peek( phrase-> {
				builder.append("[");
				builder.append(phrase.stringAndCharacterKinds().joined());
				builder.append("]");
			});
			either.peekLeft(stringAndCharacterKind -> {
				builder.append("(").append(stringAndCharacterKind.string).append(")");
			});
		});
		
		return builder.toString();
	}
}
