/*
 * Wraps a vavr Either whose left side is a single 階層要素 and whose right side is a 定義済みRange階層要素.
 * Each constructor copies the id and level of whichever side is held. The accessors then branch on
 * the side, so a caller can ask for a name, a level or the start and end elements without knowing
 * which kind it holds. Offsets of block and building are optional, can be changed later, and play
 * no part in equality.
 */
package org.dalrozo.jaddress.entity.standard;

import io.vavr.control.Either;

import java.io.Serializable;
import java.util.Optional;

import org.dalrozo.util.collection.ID;

/**
 * holds either a single {@link 階層要素} or a {@link 定義済みRange階層要素}.
 */
public class SingleOrRange階層要素 implements Serializable, IDHolder , LevelHolder , OffsetHolder , NameHolder {

	private static final long serialVersionUID = -566332162216464081L;

	final Either<階層要素, 定義済みRange階層要素> inner;
	final ID id;
	final int level;
	public Optional<OffsetOfBlock>		offsetOfBlock = Optional.empty();
	public Optional<OffsetOfBuilding>	offsetOfBuilding = Optional.empty();

	/**
	 * For a range the level taken is that of the range's start element, as 定義済みRange階層要素.level()
	 * defines it.
	 */
	public SingleOrRange階層要素(Either<階層要素, 定義済みRange階層要素> either) {
		super();
		this.inner = either;
		this.id = either.isRight() ?
				either.get().id() :
					either.getLeft().id() ;
	  this.level = either.isRight() ?
						either.get().level() :
						either.getLeft().level() ;
	}

	public SingleOrRange階層要素(定義済みRange階層要素 _定義済みRange階層要素) {
		super();
		this.inner = Either.right(_定義済みRange階層要素);
		this.id = _定義済みRange階層要素.id();
		this.level = _定義済みRange階層要素.level();
	}

	public SingleOrRange階層要素(階層要素 _階層要素) {
		super();
		this.inner = Either.left(_階層要素);
		this.id = _階層要素.id() ;
	  this.level = _階層要素.level();
	}

	public static SingleOrRange階層要素 of(階層要素 _階層要素) {
		return new SingleOrRange階層要素(_階層要素);
	}

	public static SingleOrRange階層要素 of(定義済みRange階層要素 _定義済みRange階層要素) {
		return new SingleOrRange階層要素(_定義済みRange階層要素);
	}

	public boolean isSingle() {
		return inner.isLeft();
	}

	public boolean isRange() {
		return inner.isRight();
	}

	public Optional<階層要素> 階層要素() {
		return inner.isLeft() ?
				Optional.of(inner.getLeft()) :
				Optional.empty();
	}

	public Optional<定義済みRange階層要素> 定義済みRange階層要素() {
		return inner.isRight() ?
				Optional.of(inner.get()) :
				Optional.empty();
	}

	/**
	 * Equality and the hash depend only on inner, so two wrappers that differ only in their
	 * offsets or in the cached id compare equal.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((inner == null) ? 0 : inner.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		SingleOrRange階層要素 other = (SingleOrRange階層要素) obj;
		if (inner == null) {
			if (other.inner != null)
				return false;
		} else if (!inner.equals(other.inner))
			return false;
		return true;
	}
	/**
	 * The result is the ordinal within whichever enum is held, so a single and a range can return
	 * the same number.
	 */
	public int ordinal() {
		return 階層要素().map( x -> x.ordinal())
				.orElseGet( () -> 定義済みRange階層要素().get().ordinal());
	}

	/**
	 * For a single the start and end are the same element; for 丁目から枝番まで they are 町域Top1 and
	 * 町域Top4.
	 */
	public 階層要素 start階層要素() {
		return isSingle() ? inner.getLeft() : inner.get().range.startInclusive();
	}

	public 階層要素 end階層要素() {
		return isSingle() ? inner.getLeft() : inner.get().range.endInclusive() ;
	}

	@Override
	public ID id() {
		return id;
	}

	@Override
	public int level() {
		return inner.isRight() ? inner.get().level() : inner.getLeft().level() ;
	}

	@Override
	public String name() {
		return inner.isRight() ? inner.get().name() : inner.getLeft().name();
	}

	@Override
	public String toString() {
		return id().getName();
	}


	@Override
	public Optional<OffsetOfBlock> offsetOfBlock() {
		return offsetOfBlock;
	}

	@Override
	public Optional<OffsetOfBuilding> offsetOfBuilding() {
		return offsetOfBuilding;
	}

	public void setOffsetOfBlock(OffsetOfBlock offsetOfBlock) {
		this.offsetOfBlock = Optional.of(offsetOfBlock);
	}

	public void setOffsetOfBuilding(OffsetOfBuilding offsetOfBuilding) {
		this.offsetOfBuilding = Optional.of(offsetOfBuilding);
	}

	/**
	 * These are overloads, not overrides of equals(Object), and are chosen by the argument's
	 * static type; a single never equals a range, and a range never equals a single.
	 */
	public boolean equals(定義済みRange階層要素 _定義済みRange階層要素) {
		if(inner.isLeft()) {
			return false;
		}
		return inner.get().equals(_定義済みRange階層要素);
	}

	public boolean equals(階層要素 _階層要素) {
		if(inner.isRight()) {
			return false;
		}
		return inner.getLeft().equals(_階層要素);
	}
}
