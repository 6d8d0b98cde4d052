/*
 * Names three ways of splitting. Each constant carries in tupleLenght the tuple size it yields: 3
 * for Tuple3 and 2 for both Tuple2 variants.
 */
package org.dalrozo.jaddress.parser;

public enum SplitStrategy{
	Tuple3(3),
	Tuple2_SeparatorJoinWithLeft(2),
	Tuple2_SeparatorJoinWithRight(2),
	;
	
	public int tupleLenght;
	
	SplitStrategy(int tupleLenght) {
		this.tupleLenght = tupleLenght;
	}
	
	/**
	 * Identity comparison is enough because enum constants are singletons.
	 */
	public boolean isTuple3() {
		return this == Tuple3;
	}
	public boolean isTuple2_SeparatorJoinWithLeft() {
		return this == Tuple2_SeparatorJoinWithLeft;
	}
	public boolean isTuple2_SeparatorJoinWithRight() {
		return this == Tuple2_SeparatorJoinWithRight;
	}
	
}
