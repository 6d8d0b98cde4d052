/*
 * Maps an address level to the parse state that follows it, sending a single-or-range value to the
 * overload for a single 階層要素 or the one for a defined range.
 */
package org.dalrozo.jaddress.parser;

import java.util.function.Function;

import org.dalrozo.jaddress.entity.standard.SingleOrRange階層要素;
import org.dalrozo.jaddress.entity.standard.定義済みRange階層要素;
import org.dalrozo.jaddress.entity.standard.階層要素;

public interface NextStateResolverBy階層要素
extends Function<SingleOrRange階層要素, ParsingState> {
	@Override
	default ParsingState apply(SingleOrRange階層要素 _階層要素) {
		
		// The single level is tried first; a value holding neither makes orElseThrow throw
		// NoSuchElementException.
		return _階層要素.階層要素()
		.map(this::apply)
		.orElseGet(() -> _階層要素.定義済みRange階層要素()
				.map(this::apply)
				.orElseThrow());
	}
	ParsingState apply(階層要素 _階層要素);
	ParsingState apply(定義済みRange階層要素 _定義済みRange階層要素);
}
