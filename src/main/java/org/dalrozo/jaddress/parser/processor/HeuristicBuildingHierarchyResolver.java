package org.dalrozo.jaddress.parser.processor;

import org.dalrozo.jaddress.parser.AddressProcessor;
import org.dalrozo.jaddress.parser.BuildingHierarchyResolver.BuildingHierarchyResolverResult;
import org.dalrozo.jaddress.parser.IntermediateResult;
import org.dalrozo.jaddress.parser.ParsingState;
import org.dalrozo.jaddress.parser.ParsingTarget;
import org.dalrozo.jaddress.parser.TargetStateAndElement;

/**
 * Handles 都道府県から枝番までで建物階層と建物名をDBを用いて求める: asks the data access context's building
 * resolver for the building levels and names known under the address found so far, and keeps them
 * for the building steps.
 */
public class HeuristicBuildingHierarchyResolver implements AddressProcessor {

	@Override
	public ParsingState targetState() {
		return ParsingState.都道府県から枝番までで建物階層と建物名をDBを用いて求める;
	}

	@Override
	public TargetStateAndElement process(ParsingTarget parsingTarget) {
		BuildingHierarchyResolverResult result = parsingTarget.dataAccessContext()
				.getBuildingHierarchyResolver().get().resolve(parsingTarget.addressContext());

		IntermediateResult intermediateResult = parsingTarget.intermediateResult();
		intermediateResult.setBuildingHierarchyResolverResult(result);
		intermediateResult.setBuidingNames(result.buildingNames);

		return new TargetStateAndElement(ParsingState.建物以降を建物と建物より後に分割する, target階層要素(parsingTarget));
	}
}
