/*
 * Registers the address-parsing steps as a map from each processor's target parsing state to that
 * processor, which callers fetch through processorByState to pick the step for a given state. A
 * diagnostic method turns a processor into its simple class name.
 */
package org.dalrozo.jaddress.parser;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.dalrozo.jaddress.parser.processor.BlockHierarchyResolver;
import org.dalrozo.jaddress.parser.processor.BuildingTokenizer;
import org.dalrozo.jaddress.parser.processor.HeuristicBlockTokenizer;
import org.dalrozo.jaddress.parser.processor.HeuristicBuildingHierarchyResolver;
import org.dalrozo.jaddress.parser.processor.PrefectureToTownNameTokenizer;
import org.dalrozo.jaddress.parser.processor.RemainsTokenMapper;
import org.dalrozo.jaddress.parser.processor.ZipToAddressResolver;
import org.dalrozo.jaddress.parser.processor.建物以降Parser;

public class AddressParserImpl implements AddressParser{
	/**
	 * Keyed by targetState(): toMap throws IllegalStateException at construction if two processors
	 * report the same state, and the resulting map keeps no listing order, so step order must come
	 * from the states, not from this list.
	 */
	Map<ParsingState, AddressProcessor> processorByState = 
	Stream.of(
			new ZipToAddressResolver(),
			
			new PrefectureToTownNameTokenizer(),
			new BlockHierarchyResolver(),
			new HeuristicBlockTokenizer(),
			new HeuristicBuildingHierarchyResolver(),
			new BuildingTokenizer(),
			new 建物以降Parser(),
			new RemainsTokenMapper()
	).collect(
			Collectors.toMap(
				AddressProcessor::targetState, Function.identity()));
	static boolean enableBreakPointHolder = true;

	/**
	 * Returns the processor's simple class name when it matches one of the cases, otherwise an
	 * empty string; for example, a BuildingTokenizer yields "BuildingTokenizer".
	 */
	String breakPointHolder( AddressProcessor addressProcessor) {
		String 	className = addressProcessor.getClass().getSimpleName();
		String returning = "";
		switch (className) {
		case "ZipToAddressResolver":
			returning = className;
			break;
		case "PrefectureToTownNameTokenizer":
			returning = className;
			break;
		case "TownNameTokenizer":
			returning = className;
			break;
		case "BlockHierarchyResolver":
			returning = className;
			break;
		case "HeuristicBlockTokenizer":
			returning = className;
			break;
		case "HeuristicBuildingHierarchyResolver":
			returning = className;
			break;
		case "BuildingTokenizer":
			returning = className;
			break;
		case "建物以降Parser":
			returning = className;
			break;
		case "RemainsTokenMapper":
			returning = className;
			break;

		default:
			break;
		}
		return returning;
	}

	/**
	 * Hands out the field itself, so any change a caller makes to the map changes this parser's
	 * dispatch.
	 */
	public Map<ParsingState, AddressProcessor> processorByState(){
		return processorByState;
	}
}
