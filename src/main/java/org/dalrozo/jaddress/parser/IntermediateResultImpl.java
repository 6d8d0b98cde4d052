/*
 * Holds what one parse's steps pass to later steps: each setter stores a value and the matching
 * getter returns it. The building names and the block pattern result are kept in the shapes later
 * steps read, a sorted set and an Optional. The flag stays false until a step sets it.
 */
package org.dalrozo.jaddress.parser;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.dalrozo.jaddress.entity.zip.ZipBasedAddress;
import org.dalrozo.jaddress.parser.BuildingHierarchyResolver.BuildingHierarchyResolverResult;
import org.dalrozo.jaddress.parser.processor.BlockHierarchyResolver.BlockPatternResolverResult;

/**
 * What the steps of one parse hand on to later steps. Everything starts empty.
 */
public class IntermediateResultImpl implements IntermediateResult {

	/**
	 * A TreeSet keeps the names in natural String order with duplicates dropped, so readers always
	 * see them sorted.
	 */
	SortedSet<String> buidingNames = new TreeSet<>();
	List<? extends ZipBasedAddress> zipBasedAddresses = Collections.emptyList();
	Optional<BlockPatternResolverResult> blockPatternResolverResult = Optional.empty();
	BuildingHierarchyResolverResult buildingHierarchyResolverResult;
	boolean has建物以降;

	@Override
	public SortedSet<String> buidingNames() {
		return buidingNames;
	}

	@Override
	public void setBuidingNames(Set<String> buidingNames) {
		// Copies the argument into a new TreeSet, so later changes to the caller's set are not
		// seen here; a null name makes TreeSet throw NullPointerException.
		this.buidingNames = new TreeSet<>(buidingNames);
	}

	@Override
	public List<? extends ZipBasedAddress> zipBasedAddresses() {
		return zipBasedAddresses;
	}

	@Override
	public void setZipBasedAddresses(List<? extends ZipBasedAddress> zipBasedAddresses) {
		// Stores the caller's list itself, so changes made through that list show up here.
		this.zipBasedAddresses = zipBasedAddresses;
	}

	@Override
	public Optional<BlockPatternResolverResult> blockPatternResolverResult() {
		return blockPatternResolverResult;
	}

	@Override
	public void setBlockPatternResolverResult(BlockPatternResolverResult blockPatternResolverResult) {
		// Optional.of throws NullPointerException on null, so this field only ever holds a present
		// result once set.
		this.blockPatternResolverResult = Optional.of(blockPatternResolverResult);
	}

	@Override
	public void setBuildingHierarchyResolverResult(BuildingHierarchyResolverResult buildingHierarchyResolverResult) {
		this.buildingHierarchyResolverResult = buildingHierarchyResolverResult;
	}

	@Override
	public void setHas建物以降(boolean flag) {
		this.has建物以降 = flag;
	}

	@Override
	public boolean has建物以降() {
		return has建物以降;
	}
}
