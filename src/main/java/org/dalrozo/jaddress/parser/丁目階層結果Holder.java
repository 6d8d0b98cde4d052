package org.dalrozo.jaddress.parser;

import java.util.Optional;

import org.dalrozo.jaddress.parser.processor.BlockHierarchyResolver.BlockPatternResolverResult;

/**
 * Holds the block levels the town expects, once they are resolved.
 */
public interface 丁目階層結果Holder {

	Optional<BlockPatternResolverResult> blockPatternResolverResult();

	void setBlockPatternResolverResult(BlockPatternResolverResult blockPatternResolverResult);
}
