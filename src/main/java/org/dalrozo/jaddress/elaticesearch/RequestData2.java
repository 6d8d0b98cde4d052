/*
 * Runs the given AddressParser on one tab-separated line and flattens its result into a sorted
 * string map. The first column becomes a 郵便番号, and the other columns become the address list of a
 * new AddressContext with a generated ID. After parsing, id comes from that ID, and the map holds
 * zip, input and one entry for each parsed element.
 */
package org.dalrozo.jaddress.elaticesearch;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.dalrozo.jaddress.entity.standard.郵便番号;
import org.dalrozo.jaddress.parser.AddressContext;
import org.dalrozo.jaddress.parser.AddressElements;
import org.dalrozo.jaddress.parser.AddressParser;
import org.dalrozo.jaddress.parser.DataAccessContext;
import org.dalrozo.jaddress.parser.ParsingContext;
import org.dalrozo.jaddress.parser.ParsingState;
import org.dalrozo.util.Either;
import org.dalrozo.util.collection.ID;

public class RequestData2 {
	
	public String id;
	public Map<String,String> map;
	
	public RequestData2(
			String input,
			DataAccessContext dataAccessContext,
			AddressParser addressParser) {
		
		parse(input, dataAccessContext, addressParser);
	}

	private void parse(
			String input,
			DataAccessContext dataAccessContext,
			AddressParser addressParser) {
		
		List<String> list = Arrays.asList(input.split("\t"));
		String zip = list.get(0);
		List<String> address = list.subList(1, list.size());
		
		ParsingContext parsingContext = new ParsingContext(
				dataAccessContext,
				new AddressContext(
						ID.generate(),
						new 郵便番号(zip), 
						address));
		addressParser.parse(parsingContext);
		
		AddressContext addressContext2 = parsingContext.addressContext;

		this.id = addressContext2.id.getName();
		
		// A TreeMap orders keys as strings, so the level keys sort by text, not by number,
		// alongside zip and input.
		map = new TreeMap<>();
		map.put("zip",addressContext2.zip.hyphonated);
		map.put("input", input);
		
		Either<ParsingState, AddressElements> results = parsingContext.addressContext.results();
		
		// Only a right result adds elements; otherwise the map keeps just zip and input. Blank
		// values are skipped, and an element whose level repeats an earlier one replaces it.
		results.right.ifPresent(result->{
			result.get().stream().forEach(as->{
				
				as.get().forEach(addressElement->{
				 
					String value = addressElement.asString();			
					if( !(value == null || value.isBlank())) {
						
						map.put(String.valueOf(addressElement.階層要素().level), value);
					}
				});
			});
		});
	}

}
