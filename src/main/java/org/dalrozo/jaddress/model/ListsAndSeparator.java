/*
 * Holds a sequence split into a left list, an optional separator element and an optional right
 * list, with its hash computed once at construction. The accessors, all and allAsList give the
 * pieces back in left, separator, right order. create builds a flat instance with no separator by
 * expanding one element into several. Ordering compares the left lists, then the separators, then
 * the right lists, and equals checks the cached hash before it compares fields.
 */
package org.dalrozo.jaddress.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Stream;

import org.dalrozo.jaddress.parser.AddressesIndex;

public class  ListsAndSeparator<T> implements Comparable<ListsAndSeparator<T>> , Serializable {

	private static final long serialVersionUID = 3144911273939060912L;
	final List<T> lefts;
	final T separotr;
	final List<T> rights;
	final int  hashCode;

	/**
	 * Both lists must be non-null because hash iterates over them. The lists are kept by reference
	 * and not copied, so changing them afterwards leaves the cached hash out of step with equals.
	 */
	public ListsAndSeparator(List<T> lefts, T separotr, List<T> rights) {
		this.lefts = lefts;
		this.separotr = separotr;
		this.rights = rights;
		int result = 1;
		// hash folds each element into the running value it is given; with an empty lefts, hash(1,
		// lefts) returns 1 and result becomes 31 * 1 + 1 = 32.
		result = 31 * result + hash(result, lefts);
		result = 31 * result + Objects.hash(separotr);
		result = 31 * result + hash(result, rights);
		this.hashCode = result;
	}
	
	public ListsAndSeparator(List<T> lefts, T separotr) {
		this.lefts = lefts;
		this.separotr = separotr;
		this.rights = null;
		int result = 1;
		result = 31 * result + hash(result, lefts);
		result = 31 * result + Objects.hash(separotr);
		this.hashCode = result;
	}
	
	public ListsAndSeparator(List<T> lefts) {
		this.lefts = lefts;
		this.separotr = null;
		this.rights = null;
		int result = 1;
		result = 31 * result + hash(result, lefts);
		this.hashCode = result;
	}

	public List<T> left() {
		return lefts;
	}

	public Optional<T> separotr() {
		return Optional.ofNullable(separotr);
	}

	public List<T> right() {
		// A missing right list reads as an empty list, so callers need no null check; left() has
		// no such guard.
		return rights == null ? Collections.emptyList() : rights;
	}

	/**
	 * Streams the left elements, then the separator if present, then the right elements, skipping
	 * any part that is null.
	 */
	public Stream<T> all() {
		return Stream.concat(Stream.concat(lefts.stream(), safeStream(separotr)), safeStream(rights));
	}
	
	Stream<T>safeStream(List<T> list){
		return list == null ? Stream.empty() : list.stream();
	}
	
	Stream<T>safeStream(T entity){
		return entity == null ? Stream.empty() : Stream.of(entity);
	}

	/**
	 * Builds a new ArrayList in the same order as all(), so the caller may change it without
	 * affecting this instance's lists.
	 */
	public List<T> allAsList() {
		List<T> result = new ArrayList<>();
		result.addAll(lefts);
		if (separotr != null) {
			result.add(separotr);
		}
		if (rights != null) {
			result.addAll(rights);
		}
		return result;
	}

	public ListsAndSeparator<T> create(AddressesIndex indexOfTarget, Function<T, List<T>> separtorFunction) {

		return create(allAsList(), indexOfTarget, separtorFunction);
	}

	/**
	 * Replaces the element at indexOfTarget.value with the list separtorFunction returns for it:
	 * [a, b, c] with index 1 and b mapped to [x, y] gives [a, x, y, c]. The whole result goes into
	 * lefts, with no separator or right part, and this overload never reads this instance's
	 * fields. An index outside the list throws IndexOutOfBoundsException.
	 */
	public ListsAndSeparator<T> create(List<T> sourceList, AddressesIndex indexOfTarget,
			Function<T, List<T>> separtorFunction) {

		List<T> left = sourceList.subList(0, indexOfTarget.value);
		T target = sourceList.get(indexOfTarget.value);
		List<T> separators = separtorFunction.apply(target);

		List<T> right = sourceList.subList(indexOfTarget.value + 1, sourceList.size());

		List<T> results = new ArrayList<>();
		results.addAll(left);
		results.addAll(separators);
		results.addAll(right);

		return new ListsAndSeparator<>(results);
	}

	/**
	 * Casts both sides to a Comparable element type so elements can be compared; elements that are
	 * not Comparable at run time fail with ClassCastException. A null separator sorts first.
	 */
	private static <U1 extends Comparable<? super U1>> int compareTo(ListsAndSeparator<?> o1, ListsAndSeparator<?> o2) {
		@SuppressWarnings("unchecked")
		ListsAndSeparator<U1> t1 = (ListsAndSeparator<U1>) o1;
		@SuppressWarnings("unchecked")
		ListsAndSeparator<U1> t2 = (ListsAndSeparator<U1>) o2;
		int check1 = compareTo(t1.lefts, t2.lefts);
		if (check1 != 0) {
			return check1;
		}
		int check2 = Comparator.<U1>nullsFirst(Comparator.naturalOrder()).compare(t1.separotr, t2.separotr);
		if (check2 != 0) {
			return check2;
		}
		int check3 = compareTo(t1.rights, t2.rights);
		if (check3 != 0) {
			return check3;
		}
		return 0;
	}

	@Override
	public int compareTo(ListsAndSeparator<T> o) {
		return compareTo(this, o);
	}

	@Override
	public int hashCode() {
		return hashCode;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		// Rejects on a mismatch of the cached hashes before any field is compared, so the list
		// comparisons below run only when the hashes match.
		if (this.hashCode() != obj.hashCode())
			return false;
		@SuppressWarnings("unchecked")
		ListsAndSeparator<T> other = (ListsAndSeparator<T>) obj;
		if (separotr == null) {
			if (other.separotr != null)
				return false;
		} else if (!separotr.equals(other.separotr))
			return false;
		if (hashCode != other.hashCode)
			return false;
		if (lefts == null) {
			if (other.lefts != null)
				return false;
		} else if (!lefts.equals(other.lefts))
			return false;
		if (rights == null) {
			if (other.rights != null)
				return false;
		} else if (!rights.equals(other.rights))
			return false;
		return true;
	}

	/**
	 * Folds the list's elements into currentHash in order with the 31 multiplier. Each element
	 * goes through Objects.hash, so null elements are accepted.
	 */
	int hash(int currentHash, List<T> list) {
		for (T t : list) {
			currentHash = 31 * currentHash + Objects.hash(t);
		}
		return currentHash;
	}

	private static <U extends Comparable<? super U>> int compareTo(List<?> o1, List<?> o2) {
		// Any list sorts after a null one, and two null lists are equal.
		if (o1 == null || o2 == null) {
			return (o1 == null ? 0 : 1) - (o2 == null ? 0 : 1);
		}

		@SuppressWarnings("unchecked")
		List<U> t1 = (List<U>) o1;
		@SuppressWarnings("unchecked")
		List<U> t2 = (List<U>) o2;

		int size1 = o1.size();
		int size2 = o2.size();

		// Lists of different lengths are ordered by length alone, shorter first, before any
		// element is compared: [z] sorts before [a, b]. Sizes are never negative, so this
		// subtraction cannot overflow.
		int sizeCheck = size1 - size2;

		if (sizeCheck != 0) {
			return sizeCheck;
		}

		for (int i = 0; i < t1.size(); i++) {
			U u1 = t1.get(i);
			U u2 = t2.get(i);
			int check = u1.compareTo(u2);
			if (check != 0) {
				return check;
			}
		}

		return 0;
	}
}
