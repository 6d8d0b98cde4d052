/*
 * Holds the block-pattern and building-hierarchy resolvers. The shared defaults are Lazy values,
 * created on the first get() and then reused as the same instance, since interface fields are
 * static.
 */
package org.dalrozo.jaddress.parser;

import io.vavr.Lazy;

import java.util.function.Supplier;

import org.dalrozo.jaddress.parser.processor.BlockHierarchyResolver.BlockPatternResolver;
import org.dalrozo.jaddress.parser.processor.BlockHierarchyResolver.SimpleBlockPatternResolver;

public interface ResolverContext {

	public static Lazy<BlockPatternResolver> blockPatternResolver = 
			Lazy.of(SimpleBlockPatternResolver::new);
	
	public static Lazy<BuildingHierarchyResolver> buildingHierarchyResolver = 
			Lazy.of(SimpleBuildingHierarchyResolver::new);
	
	BlockPatternResolver getBlockPatternResolver();
	void setBlockPatternResolver(BlockPatternResolver resolver);
	
	Supplier<BuildingHierarchyResolver> getBuildingHierarchyResolver();
	void setBuildingHierarchyResolver(Supplier<BuildingHierarchyResolver> supplier);
	
	
}
