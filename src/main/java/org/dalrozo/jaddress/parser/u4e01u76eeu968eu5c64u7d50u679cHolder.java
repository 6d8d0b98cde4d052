package org.dalrozo.jaddress.parser;

import java.util.Optional;

import org.dalrozo.jaddress.parser.processor.BlockHierarchyResolver.BlockPatternResolverResult;

/**
 * Holds the block levels the town expects, once they are resolved.
 */
public interface u4e01u76eeu968eu5c64u7d50u679cHolder {

	Optional<BlockPatternResolverResult> blockPatternResolverResult();

	void setBlockPatternResolverResult(BlockPatternResolverResult blockPatternResolverResult);
}
